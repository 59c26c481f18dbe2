/*
 * Holds a charm ranking reply: an index and an own-cash value for the current user, and the list
 * of ranked users.
 */
package app.live.model;

import java.util.ArrayList;

/**
 * 排行榜魅力榜
 */
public class UserRankInfo {

    private int index;
    private int ownCash;
    /**
     * setRanks stores the given list itself, so later changes to that list show through getRanks.
     */
    private ArrayList<CashRankUser> ranks;

    public int getIndex() {
        return index;
    }

    public int getOwnCash() {
        return ownCash;
    }

    public ArrayList<CashRankUser> getRanks() {
        return ranks;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOwnCash(int ownCash) {
        this.ownCash = ownCash;
    }

    public void setRanks(ArrayList<CashRankUser> ranks) {
        this.ranks = ranks;
    }
}
