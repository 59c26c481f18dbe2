/*
 * Exposes a user's picture, name, cash and index through getters only.
 */
package app.live.model;

public class UserBrief {

    /**
     * 头像
     */
    private String smallpic;
    /**
     * 昵称
     */
    private String myname;

    private long lscash;

    private long useridx;

    /**
     * 短号, 大于0时优先作为用户索引号
     */
    private int shortidx;


    public String getName() {
        return myname;
    }


    public long getCash() {
        return lscash;
    }

    public long getUserIdx() {
       // shortidx 1234 with useridx 900001 gives 1234, while shortidx 0 gives 900001.
       return shortidx > 0 ? shortidx : useridx;
    }

    public String getHead() {
        return smallpic;
    }
}
