/*
 * Holds a LiveRoom together with a long fromIdx, both changeable through setters after
 * construction.
 */
package app.event;

import app.live.model.LiveRoom;

public class AnchorCursor {

    private long fromIdx;
    private LiveRoom anchor;

    /**
     * fromIdx keeps its default of 0 with this constructor.
     */
    public AnchorCursor(LiveRoom anchor) {
        this.anchor = anchor;
    }

    public LiveRoom getAnchor() {
        return anchor;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public void setAnchor(LiveRoom anchor) {
        this.anchor = anchor;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public AnchorCursor(long fromIdx, LiveRoom anchor) {
        this.fromIdx = fromIdx;
        this.anchor = anchor;
    }
}
