/*
 * Holds two live rooms as a fixed from/to pair; both are set once in the constructor and only read
 * afterwards.
 */
package app.live.model;

public class AnchorPair {

    private LiveRoom fromAnchor;
    private LiveRoom toAnchor;

    public AnchorPair(LiveRoom from, LiveRoom to) {
        this.fromAnchor = from;
        this.toAnchor = to;
    }

    public LiveRoom getFromAnchor() {
        return fromAnchor;
    }

    public LiveRoom getToAnchor() {
        return toAnchor;
    }
}
