/*
 * Read-only PK result with no setters, so fields are filled only by direct field access. The
 * getters rename the terse fields: frompic and topic become getFromHead and getToHead, and
 * fromlscash and tolscash become getFromCash and getToCash.
 */
package app.live.model;

public class PkSettlement {
    private long fromlscash;
    private String fromname;
    private String frompic;
    private long fromuseridx;
    private long leaveidx;
    private long tolscash;
    private String topic;
    private String toname;
    private long touseridx;
    private long winuseridx;


    public long getFromCash() {
        return fromlscash;
    }

    public String getFromHead() {
        return frompic;
    }

    public String getFromName() {
        return fromname;
    }

    public long getFromUserIdx() {
        return fromuseridx;
    }

    public long getLeaveIdx() {
        return leaveidx;
    }

    public long getToCash() {
        return tolscash;
    }

    public String getToHead() {
        return topic;
    }

    public String getToName() {
        return toname;
    }

    public long getToUserIdx() {
        return touseridx;
    }

    public long getWinUserIdx() {
        return winuseridx;
    }
}
