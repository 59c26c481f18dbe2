/*
 * Models one feed post with author details, counters, attachments, comments, like users and
 * collectors, as read from data and then changed locally. Its getters and insert methods create
 * the lists on demand. isLike, isCollected and Comment.isLike compare entries with the current
 * user's index from UserInfoHolder. Attachments give full addresses only after setBaseUrl has
 * passed a base to each of them, and delComment removes a comment together with its chain of
 * replies.
 */
package app.live.model;

import app.resources.BadgeResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 动态状态数据
 */
public class Post {

    private int id;
    private long useridx;       //idx
    private String headPic;              //头像
    private int headId;         //头像框id
    private String nickname;    //昵称
    private String location;    //位置
    private int starLevel;
    private int gradeLevel;
    private int sex;            //用户性别
    private int original;       //是否原创，1:原创
    private String birthday;    //用户生日
    private int vipLevel;       //VIP等级
    private String title;       //标题
    private String content;     //动态内容
    private long familyId;      //家族  id
    private String date;        //时间
    private int likeCount;      //点赞总数
    private int giftCount;      //礼物总数
    private int commentCount;
    private int isTop;          //是否置顶，0:未置顶 1:置顶
    /**
     * A flat list in which a reply points to its parent through Comment.getReplyId; delComment
     * relies on that link.
     */
    private List<Comment> comments;          // 评论
    private List<UserProfile2> likeUsers;          // 点赞的人
    /**
     * Holds user indexes; getCollectCount counts this list rather than reading the collectCount
     * field.
     */
    private List<Long> collects;          // 收藏的人的idx
    private List<Attachment> append;

    /**
     * Local display flags, false by default and changed only through their setters.
     */
    private boolean showLikeAnim = false;
    private boolean isExpandComment = false;
    private int shortGoodsid;
    private int shortIdx;
    private int shortColor;
    private String unreadHead;  //未读头像
    private int unreadCount; //未读消息条数
    private int collectCount;
    private int readCount;      //阅读数

    // Removes the comment and, recursively, all replies to it.
    public void delComment(int id) {
        if (comments == null) return;

        Iterator<Comment> it = comments.iterator();
        // Replies are collected and deleted after the loop, since a recursive call inside it would
        // change the list under the running iterator.
        List<Integer> subIds = new ArrayList<>();
        while (it.hasNext()) {
            Comment comment = it.next();
            // For example, deleting 5 where comment 7 replies to 5 and comment 9 replies to 7
            // removes 5 and 7 here. The recursive call for 7 then removes 9.
            if (comment.getId() == id || comment.getReplyId() == id) {
                it.remove();
                if (comment.getReplyId() == id) subIds.add(comment.getId());
            }
        }

        for (Integer subId : subIds) {
            delComment(subId);
        }
    }

    public List<Attachment> getAppend() {
        return append;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCollectCount() {
        return collects == null ? 0 : collects.size();
    }

    public List<Long> getCollects() {
        // Creates and keeps an empty list on first call, so callers can add to the returned list
        // directly.
        if (collects == null) collects = new ArrayList<>();
        return collects;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public List<Comment> getComments() {
        // Same lazy creation as getCollects; the returned list is the one delComment and
        // insertComment change.
        if (comments == null) comments = new ArrayList<>();
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public long getFamilyId() {
        return familyId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public String getHeadBg() {
        // The frame background is looked up in BadgeResources by the head frame id.
        return BadgeResources.getBackground(headId);
    }

    public int getHeadId() {
        return headId;
    }

    public String getHeadPic() {
        return headPic;
    }




    public int getId() {
        return id;
    }

    /**
     * True only for the value 1; any other stored value counts as not on top.
     */
    public boolean getIsTop() {
        return isTop == 1;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Unlike getComments, this may return null, since this class creates the list only in
     * insertLikeUser.
     */
    public List<UserProfile2> getLikeUsers() {
        return likeUsers;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOriginal() {
        return original;
    }

    public int getSex() {
        return sex;
    }

    public int getShortColor() {
        return shortColor;
    }

    public int getShortGoodsId() {
        return shortGoodsid;
    }

    public int getShortIdx() {
        return shortIdx;
    }



    public int getStarLevel() {
        return starLevel;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUnreadHead() {
        return unreadHead;
    }

    public long getUseridx() {
        return useridx;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void insertComment(Comment comment) {
        if (comments == null) comments = new ArrayList<>();

        comments.add(comment);
    }

    public void insertLikeUser(UserProfile2 user) {
        if (likeUsers == null) likeUsers = new ArrayList<>();

        likeUsers.add(user);
    }

    public boolean isCollected() {
        if (collects == null) return false;
        // Matches on the current user's index from UserInfoHolder; a null list means not
        // collected.
        long loginIdx = UserInfoHolder.get().getIdx();
        for (long idx : collects) {
            if (idx == loginIdx) return true;
        }
        return false;
    }

    public boolean isExpandComment() {
        return isExpandComment;
    }

    public boolean isLike() {
        if (likeUsers == null) return false;
        // Same check as isCollected, but against the userIdx of each like user.
        long loginIdx = UserInfoHolder.get().getIdx();
        for (UserProfile2 user : likeUsers) {
            if (user.getUserIdx() == loginIdx) return true;
        }
        return false;
    }

    public boolean isOriginal() {
        return original == 1;
    }

    public boolean isShowLikeAnim() {
        return showLikeAnim;
    }

    /**
     * Must run before Attachment.getOriginal is read, since that getter joins baseUrl and path; a
     * null list is skipped.
     */
    public void setBaseUrl(String baseUrl) {
        if (append != null) {
            for (Attachment att : append) {
                att.setBaseUrl(baseUrl);
            }
        }
    }

    public void setExpandComment(boolean expandComment) {
        isExpandComment = expandComment;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setLikeCount(int num) {
        likeCount = num;
    }

    public void setShowLikeAnim(boolean showLikeAnim) {
        this.showLikeAnim = showLikeAnim;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUnreadHead(String unreadHead) {
        this.unreadHead = unreadHead;
    }

    /**
     * One attached file; its full address is its base followed by its relative path.
     */
    public static class Attachment {

        private String baseUrl;
        private String path;

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * Plain string concatenation of base and path. With no base set, Java string joining puts
         * the text null in front of the path.
         */
        public String getOriginal() {
            return baseUrl + path;
        }

    }

    /**
     * One comment of a post; reply holds the id of the comment it answers, which delComment
     * follows.
     */
    public static class Comment {

        private int id;
        private long timestamp;
        private long useridx;
        private String nickname;
        private String headPic;
        private int reply;
        private String content;
        private boolean showLikeAnim;
        /**
         * Not read by getLikeCount, which counts likeUsers instead.
         */
        private int likeCount;

        private List<Comment> replyList;
        private List<Long> likeUsers;

        public String getContent() {
            return content;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getId() {
            return id;
        }

        public int getLikeCount() {
            // Derived from the size of the like list, so it stays in step with setLikeUsers.
            return likeUsers == null ? 0 : likeUsers.size();
        }

        public List<Long> getLikeUsers() {
            if (likeUsers == null) likeUsers = new ArrayList<>();
            return likeUsers;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReplyId() {
            return reply;
        }

        public List<Comment> getReplyList() {
            if (replyList == null) replyList = new ArrayList<>();
            return replyList;
        }

        /**
         * Reports the size without creating the list, unlike getReplyList.
         */
        public int getReplySize() {
            return replyList == null ? 0 : replyList.size();
        }

        public long getTime() {
            return timestamp;
        }

        public long getUserIdx() {
            return useridx;
        }

        public boolean isLike() {
            if (likeUsers == null) return false;

            // Same current-user check as Post.isCollected, over this comment's liker indexes.
            long loginIdx = UserInfoHolder.get().getIdx();
            for (long idx : likeUsers) {
                if (idx == loginIdx) return true;
            }

            return false;
        }

        public boolean isShowLikeAnim() {
            return showLikeAnim;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLikeUsers(List<Long> likeUsers) {
            this.likeUsers = likeUsers;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public void setReplyId(int replyId) {
            this.reply = replyId;
        }

        public void setReplyList(List<Comment> replyList) {
            this.replyList = replyList;
        }

        public void setShowLikeAnim(boolean showLikeAnim) {
            this.showLikeAnim = showLikeAnim;
        }

        public void setTime(long time) {
            this.timestamp = time;
        }

        public void setUserIdx(long userIdx) {
            this.useridx = userIdx;
        }

    }
}
