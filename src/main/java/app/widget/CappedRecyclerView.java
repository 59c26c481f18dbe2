/*
 * Caps the list's measured height at 80 dp. The width is left as the parent measured it, so once
 * the content grows taller than the cap, it scrolls inside that height.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtils2;

public class CappedRecyclerView extends RecyclerView {
    private int maxHeight;

    public CappedRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CappedRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The cap is turned into pixels once, here, and nothing changes it afterward.
        this.maxHeight = DeviceUtils2.dpToPx(80.0f);
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup, android.view.View
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // This only ever lowers the height: a list that measures shorter than the cap keeps its
        // own height.
        if (getMeasuredHeight() > this.maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), this.maxHeight);
        }
    }
}
