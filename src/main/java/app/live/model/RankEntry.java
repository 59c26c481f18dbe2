/*
 * Mutable row of a ranking list, with getters and setters for level, position, rank change, totals
 * and user display data. Two rules stand out: birthday can be read but has no setter, and the
 * online and follow flags are plain ints, not booleans.
 */
package app.live.model;

public final class RankEntry {
    private int level;
    private int pos;
    private int rankChange;
    /**
     * Separate from level; the two have their own getters and setters and are not linked.
     */
    private int anchorlevel;
    /**
     * Has a getter but no setter, so it changes only by some means outside the methods here.
     */
    private String birthday;
    private int grade;
    /**
     * Stored as long, unlike the int counters in this class.
     */
    private long sumprice;
    private long useridx;

    private String smallpic;
    private int gender;
    private String myname;
    private int isOnline;
    private int isFollow;

    public final int getAnchorlevel() {
        return this.anchorlevel;
    }

    public final void setAnchorlevel(int anchorlevel) {
        this.anchorlevel = anchorlevel;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setGrade(int grade) {
        this.grade = grade;
    }

    public final int getGrade() {
        return this.grade;
    }

    public final int getPos() {
        return this.pos;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }

    public final int getRankChange() {
        return this.rankChange;
    }

    public final void setRankChange(int rankChange) {
        this.rankChange = rankChange;
    }

    public final long getSumprice() {
        return this.sumprice;
    }

    public final void setSumprice(long sumprice) {
        this.sumprice = sumprice;
    }

    public final long getUseridx() {
        return this.useridx;
    }

    public final void setUseridx(long useridx) {
        this.useridx = useridx;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }

    public final String getSmallpic() {
        return this.smallpic;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final int getGender() {
        return this.gender;
    }

    public final void setMyname(String myname) {
        this.myname = myname;
    }

    public final String getMyname() {
        return this.myname;
    }

    /**
     * Stores an int flag; the getter for it is isOnline, which returns the int unchanged.
     */
    public final void setOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public final void setFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Returns an int, not a boolean, so callers must compare it with a value themselves.
     */
    public final int isOnline() {
        return this.isOnline;
    }

    /**
     * Returns the stored int as it is, like isOnline.
     */
    public final int isFollow() {
        return this.isFollow;
    }
}
