/*
 * Shows a single level drawable only when the level is positive and the StarLayout attribute read
 * at construction allows it. Otherwise the view is set to GONE, so it takes no space.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import jx.lv.gt.R;

import app.resource.StyleableIds;

public final class LevelIconView2 extends AppCompatImageView {
    private final boolean showWhenPositive;

    public LevelIconView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LevelIconView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.StarLayout);
        // Defaults to false, so without the attribute setLevel always hides the view.
        this.showWhenPositive = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
    }

    public final void setLevel(int i) {
        int resId;
        if (i > 0 && this.showWhenPositive) {
            resId = R.drawable.y9;
        } else {
            // -1 stands for no icon and leads to the GONE branch; setLevel(0), for example, always
            // hides the view.
            resId = -1;
        }
        if (resId == -1) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setImageResource(resId);
    }
}
