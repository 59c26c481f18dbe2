/*
 * Scroller whose two startScroll overloads ignore the requested time and use the duration field
 * instead: 800 ms unless setDuration changes it, or 0 when instant is true.
 */
package app.barrage;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private int duration = 800;

    /**
     * 为 true 时不过渡，立即滚动
     */
    private boolean instant;

    public DurationScroller(Context context) {
        super(context);
    }

    public int getScrollDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped; only the field and instant decide how long the scroll
        // takes.
        super.startScroll(startX, startY, dx, dy, instant ? 0 : this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, instant ? 0 : duration);
    }
}
