/*
 * A RecyclerView whose height is fixed at 120 dp plus an adjustable offset, whatever height the
 * parent's measure spec allows.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtils2;

public class ResizableRecyclerView extends RecyclerView {
    private int baseHeight = DeviceUtils2.dpToPx(120), height = baseHeight;

    public ResizableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyHeightOffset(float offset) {
        // The offset is added to the 120 dp base, not to the current height, and the sum is
        // truncated: offset 30.7 on a 360 px base gives 390.
        height = (int) (baseHeight + offset);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The width comes from normal measurement, but the height is forced to the stored value.
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
