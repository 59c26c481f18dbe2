package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import app.live.model.BagItem;

/**
 * Horizontal progress bar of the room's gift panel: its progress is the count of the bag item it
 * was last bound to. The room shows it again after a panel closes only while the progress is above
 * zero.
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public int getCurrentProgress() {
        return getProgress();
    }

    public void bindBagItem(BagItem item) {
        setProgress(Math.max(0, item.getGoodsNum()));
    }

    /**
     * Back to zero and hidden.
     */
    public void reset() {
        setProgress(0);
        setVisibility(View.GONE);
    }
}
