/*
 * Brief user summary with no setters; its two id getters differ in how they treat the short id.
 */
package app.live.model;

public class UserBrief2 {
    private long useridx;
    private String smallpic;
    private String nickname;
    private int shortidx;
    private int pklevel;

    public UserBrief2() {}

    public String getHead() {
        return smallpic;
    }

    public long getId() {
        return useridx;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPkLevel() {
        return pklevel;
    }

    public long getUserIdx() {
        // Returns the short id when it is positive and otherwise falls back to the full useridx.
        // Example: shortidx 0 and useridx 123456 returns 123456, whereas getId always returns
        // useridx.
        return shortidx > 0 ? shortidx : useridx;
    }
}
