/*
 * Mutable holder for a user's nickname, avatar and sumprice, each read and replaced through a
 * matching getter and setter. The class is final, so none of them can be overridden.
 */
package app.live.model;

public final class UserSummary {
    /**
     * 用户昵称
     */
    private String myname;
    /**
     * 用户头像
     */
    private String smallpic;
    private long sumprice;

    public final String getMyname() {
        return myname;
    }

    public final void setMyname(String myname) {
        this.myname = myname;
    }

    public final String getSmallpic() {
        return smallpic;
    }

    public final void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }

    public final long getSumprice() {
        return sumprice;
    }

    public final void setSumprice(long sumprice) {
        this.sumprice = sumprice;
    }
}
