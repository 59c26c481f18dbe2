/*
 * Immutable pair of two long indices, fromIdx and kickOutIdx, set by the constructor and exposed
 * only through getters.
 */
package app.event;

public class KickOutInfo {
    private long fromIdx;
    private long kickOutIdx;

    public KickOutInfo(long fromIdx, long kickOutIdx) {
        this.fromIdx = fromIdx;
        this.kickOutIdx = kickOutIdx;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public long getKickOutIdx() {
        return kickOutIdx;
    }
}
