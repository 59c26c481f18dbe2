/*
 * Ties an AppBarLayout's collapse to the bt_more button and snaps the bar fully open or shut when
 * a nested scroll stops. The offset listener keeps offsetRatio, the collapsed fraction of the bar,
 * and moves the button down by that fraction of 65 dp. onStartNestedScroll records the scroll
 * type, and onStopNestedScroll snaps only for a stop of that same type.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import jx.lv.gt.R;

import app.util.DeviceUtils2;

public final class CollapsingOffsetLayout extends CoordinatorLayout {
    private AppBarLayout appBarLayout;
    private View moreButton;
    private float offsetRatio;
    private int scrollType;
    private int scrollRange;

    public CollapsingOffsetLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private static final void onOffsetChanged(CollapsingOffsetLayout collapsingOffsetLayout, AppBarLayout appBarLayout, int i) {
        // For example, a 400 px bar at offset -100 gives ratio 0.25 and a translation of 0.25 * 65
        // dp; a fully collapsed bar gives the full 65 dp.
        collapsingOffsetLayout.offsetRatio = (((float) Math.abs(i)) * 1.0f) / ((float) appBarLayout.getHeight());
        collapsingOffsetLayout.applyButtonTranslation(collapsingOffsetLayout.moreButton, collapsingOffsetLayout.offsetRatio * ((float) collapsingOffsetLayout.scrollRange));
    }

    private final void applyButtonTranslation(View view, float f) {
        if (view != null) {
            view.setTranslationY(f);
        }
    }

    @Override
    public boolean onStartNestedScroll(View view, View view2, int i, int i2) {
        this.scrollType = i2;
        return super.onStartNestedScroll(view, view2, i, i2);
    }

    @Override
    public void onStopNestedScroll(View view, int i) {
        super.onStopNestedScroll(view, i);
        // Snap the app bar open or closed depending on how far it was collapsed.
        if (this.scrollType == i) {
            // A stop whose type differs from the latest start is skipped, so the newer scroll
            // decides the snap. A ratio of 0.25 expands the bar and 0.75 collapses it.
            this.appBarLayout.setExpanded(this.offsetRatio < 0.5f, true);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.moreButton = findViewById(R.id.bt_more);
        this.scrollRange = DeviceUtils2.dpToPx(65);
        View findViewById = findViewById(R.id.appBarLayout);
        this.appBarLayout = (AppBarLayout) findViewById;
        this.appBarLayout.addOnOffsetChangedListener((appBarLayout2, i) -> onOffsetChanged(CollapsingOffsetLayout.this, appBarLayout2, i));
    }
}
