/*
 * Resizes the first child so it covers this layout at a 9:16 portrait shape and centres it. After
 * each size change a posted task hands the new width and height to fitChildToRatio. That method
 * grows one side of the child, stores the size in the child's layout params and offsets the child
 * by half the overflow.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    private static final void postLayoutChild(AspectRatioFrameLayout aspectRatioFrameLayout, int i, int i2) {
        View childAt = aspectRatioFrameLayout.getChildAt(0);
        aspectRatioFrameLayout.fitChildToRatio(childAt, (float) i, (float) i2);
    }

    // Enlarges the child to a 9:16 ratio and centres whatever overflows this layout.
    private final void fitChildToRatio(View view, float parentWidth, float parentHeight) {
        float ratio = parentWidth < parentHeight ? parentWidth / parentHeight : parentHeight / parentWidth;
        float height;
        float width;
        // Wider than 9:16 grows the height: 1080x1440 gives ratio 0.75, height 0.75 / 0.5625 *
        // 1440 = 1920, and translationY -240.
        if (ratio - 0.5625f > 1e-05) {
            height = (ratio / 0.5625f) * parentHeight;
            width = parentWidth;
        } else {
            // Narrower than 9:16 grows the width: 1080x2400 gives ratio 0.45, width 1.25 * 1080 =
            // 1350, and translationX -135. Within 1e-05 of 0.5625 the parent size is kept as it
            // is.
            if (0.5625f - ratio > 1e-05) {
                width = (0.5625f / ratio) * parentWidth;
            } else {
                width = parentWidth;
            }
            height = parentHeight;
        }
        if (height > parentHeight) {
            view.setTranslationY((parentHeight - height) / 2.0f);
        } else {
            view.setTranslationY(0.0f);
        }
        if (width > parentWidth) {
            view.setTranslationX((parentWidth - width) / 2.0f);
        } else {
            view.setTranslationX(0.0f);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (getChildCount() != 0) {
            // Posted so the child's layout params change after the current layout pass rather than
            // during it; i and i2 are the new width and height.
            post(() -> postLayoutChild(AspectRatioFrameLayout.this, i, i2));
        }
    }
}
