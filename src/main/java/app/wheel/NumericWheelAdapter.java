package app.wheel;

import android.content.Context;

/**
 * The numbers from minValue to maxValue as the items of a WheelView.
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private Context context;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /**
     * The text of the item at index, or null outside the range.
     */
    public String getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        return String.valueOf(minValue + index);
    }
}
