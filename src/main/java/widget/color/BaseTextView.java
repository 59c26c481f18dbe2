/*
 * A single-line, centered tab title that keeps two colors and sets one of them as its text color
 * when the navigator calls onStart or onEnd. The colors are plain int fields that default to 0,
 * and setTextColor(0) is fully transparent. So both colors should be set before the first
 * callback. The progress callbacks do nothing, so the color jumps between the two values with no
 * blend.
 */
package widget.color;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A single-line tab title for the pager navigator: primaryColor while it is the selected tab,
 * secondaryColor otherwise.
 */
public class BaseTextView extends AppCompatTextView implements IPagerTitleView {
    protected int primaryColor;
    protected int secondaryColor;

    public BaseTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Ten density-independent pixels are converted to pixels and truncated by the int cast.
        // Density 2.0 gives 20, and density 1.5 gives 15.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getSelectedColor() {
        return primaryColor;
    }

    public void setSelectedColor(int color) {
        this.primaryColor = color;
    }

    public int getNormalColor() {
        return secondaryColor;
    }

    public void setNormalColor(int color) {
        this.secondaryColor = color;
    }

    @Override
    public void onStart(int index, int totalCount) {
        setTextColor(primaryColor);
    }

    @Override
    public void onEnd(int index, int totalCount) {
        setTextColor(secondaryColor);
    }

    /**
     * This is empty, like onProgressBackward, so the text color changes only in onStart and onEnd.
     */
    @Override
    public void onProgressForward(int index, int totalCount, float progress, boolean leftToRight) {
    }

    @Override
    public void onProgressBackward(int index, int totalCount, float progress, boolean leftToRight) {
    }
}
