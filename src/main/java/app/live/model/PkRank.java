/*
 * Holds the ranking scores and avatar lists of both sides of a PK and answers from the local
 * user's point of view. anchorId is read from the application's current user when the object is
 * built, and fromId decides which side is "ours". When fromId equals anchorId, the from side is
 * ours and the to side is the opponent's; otherwise the roles swap. For example, with anchorId 5
 * and fromId 5, getOurCount returns fromCount, while with fromId 7 it returns toCount.
 */
package app.live.model;

import java.util.List;

import app.base.LiveApplication;

public class PkRank {
    /**
     * Evaluated at construction, so the application instance must already be available.
     * setAnchorId can later override it.
     */
    private long anchorId = LiveApplication.getInstance().getUserIdx();
    private int fromCount;          //from排行分数
    private long fromId;
    /**
     * No setter exists for this list or for toRank, so they are filled only by direct field access
     * and stay null otherwise.
     */
    private List<RankHead> fromRank;    //from排行头像
    private int toCount;            //to排行分数
    private List<RankHead> toRank;      //to排行头像

    public int getOtherCount(){
        return fromId != anchorId ? fromCount : toCount;
    }

    //对手头像
    public String getOtherHead(int pos){
        final List<RankHead> head = fromId != anchorId ? fromRank : toRank;
        // pos must be non-negative: a missing list or a pos at or beyond the size gives an empty
        // string, but a negative pos reaches List.get and throws.
        return head != null && head.size() > pos ? head.get(pos).photo : "";
    }

    //对手编号
    public long getOtherId(int pos){
        final List<RankHead> head = fromId != anchorId ? fromRank : toRank;
        // -1 marks "no entry" under the same bounds rules as getOtherHead.
        return head != null && head.size() > pos ? head.get(pos).useridx : -1;
    }

    public int getOurCount(){
        return fromId == anchorId ? fromCount : toCount;
    }

    public String getOurHead(int pos){
        final List<RankHead> head = fromId == anchorId ? fromRank : toRank;
        return head != null && head.size() > pos ? head.get(pos).photo : "";
    }

    public long getOurId(int pos){
        final List<RankHead> head = fromId == anchorId ? fromRank : toRank;
        return head != null && head.size() > pos ? head.get(pos).useridx : -1;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getFromId() {
        return fromId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setFromCount(int fromCount) {
        this.fromCount = fromCount;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setToCount(int toCount) {
        this.toCount = toCount;
    }

    @Override
    public String toString() {
        return "PkRank{" +
                "fromCount=" + fromCount +
                ", fromRank=" + fromRank +
                ", toCount=" + toCount +
                ", toRank=" + toRank +
                '}';
    }

    private static class RankHead {
        String photo;
        long useridx;

        @Override
        public String toString() {
            return "Head{" +
                    "photo='" + photo + '\'' +
                    ", useridx=" + useridx +
                    '}';
        }
    }
}
