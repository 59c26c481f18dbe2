/*
 * Holds follow counts for a user (follows, fans) and a short id, set and read through plain
 * accessors.
 */
package app.live.model;

/**
 * 关注状态
 */
public class FollowStats {

    private int followNum;
    /**
     * The leading underscore is part of the name, so the accessors are get_fansNum and
     * set_fansNum, and a serializer that uses field names would use "_fansNum".
     */
    private int _fansNum;
    private long shortidx;

    public int getFollowNum() {
        return followNum;
    }

    public long getShortidx() {
        return shortidx;
    }

    public int get_fansNum() {
        return _fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setShortidx(long shortidx) {
        this.shortidx = shortidx;
    }

    public void set_fansNum(int _fansNum) {
        this._fansNum = _fansNum;
    }
}
