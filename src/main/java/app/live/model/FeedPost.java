/*
 * Model of one feed post with its media, comments and likes, plus nested types for media items and
 * comments. The lists may stay null until data arrives, and insertLikeUser and insertComment
 * create them on first use. Media URLs are stored as relative parts: setBaseUrl must push a prefix
 * into every MediaItem before its URL getters are read. delComment removes a comment and,
 * recursively, its whole reply chain, then resets commentCount. isLike compares the like list
 * against the idx that UserInfoHolder returns.
 */
package app.live.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.resources.BadgeResources;

public class FeedPost {

    private int id;             // post id
    private long useridx;       // 发布者id
    private String nickname;    // 发布者昵称
    private String birthday;    // 生日
    private int sex;            // 性别
    private String headPic;     // 头像
    private int vipLevel;
    private int headId;         // 头像框
    private long familyId;      // 家族id
    private String content;     // 内容
    private String date;        // 发布时间

    /**
     * May be null; isVideo and setBaseUrl both check for that before touching it.
     */
    private List<MediaItem> append;     // 媒体文件
    private String location;            // 发布地点

    /**
     * May be null until insertComment is called; delComment returns early while it is null.
     */
    private List<PostComment> comments;     // 评论列表
    private boolean isExpandComment;
    /**
     * Starts as the stored total. insertComment adds one to it, and delComment overwrites it with
     * the current list size, so after a delete it counts only loaded comments.
     */
    private int commentCount;

    /**
     * May be null until insertLikeUser is called; isLike treats null as not liked.
     */
    private List<UserProfile2> likeUsers;   // 点赞用户列表
    /**
     * Set only through setLikeCount; insertLikeUser does not change it.
     */
    private int likeCount;
    // 点赞动画
    private boolean showLikeAnim;

    // 提醒
    private String unreadHead;
    private int unreadCount;

    private List<Topic> topics;

    private int isTop;

    private int shortColor;

    private int gradeLevel;
    private int starLevel;

    private int shortIdx; // 短号
    private int shortGoodsid; // 短号商品ID

    public int getCommentCount() {
        return commentCount;
    }

    public void setExpandComment(boolean expandComment) {
        isExpandComment = expandComment;
    }

    public boolean isExpandComment() {
        return isExpandComment;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUnreadHead() {
        return unreadHead;
    }

    public void setUnreadHead(String unreadHead) {
        this.unreadHead = unreadHead;
    }

    public boolean isShowLikeAnim() {
        return showLikeAnim;
    }

    public void setShowLikeAnim(boolean showLikeAnim) {
        this.showLikeAnim = showLikeAnim;
    }

    public List<PostComment> getComments() {
        return comments;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Must run before any MediaItem URL getter, because those getters join baseUrl and a path with
     * +. An unset baseUrl therefore shows up as the text "null" at the front of the URL. Does
     * nothing when append is null.
     */
    public void setBaseUrl(String baseUrl) {
        if (append != null) {
            for (MediaItem item : append) {
                item.setBaseUrl(baseUrl);
            }
        }
    }

    public int getId() {
        return id;
    }

    public long getUseridx() {
        return useridx;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getHeadId() {
        return headId;
    }

    /**
     * Maps headId through BadgeResources.headBg each time it is called.
     */
    public String getHeadBg() {
        return BadgeResources.headBg(headId);
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public long getFamilyId() {
        return familyId;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public List<MediaItem> getAppend() {
        return append;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<UserProfile2> getLikeUsers() {
        return likeUsers;
    }

    public void setLikeCount(int likes) {
        this.likeCount = likes;
    }

    /**
     * Appends without checking for duplicates, so the same user added twice is listed twice.
     */
    public void insertLikeUser(UserProfile2 user) {
        if (likeUsers == null) {
            likeUsers = new ArrayList<>();
        }
        likeUsers.add(user);
    }

    /**
     * Returns true as soon as any like entry has the same idx as the user from UserInfoHolder. A
     * null or empty list gives false.
     */
    public boolean isLike() {
        if (likeUsers != null) {
            long idx = UserInfoHolder.get().getIdx();
            for (UserProfile2 u : likeUsers) {
                if (u.getUserIdx() == idx) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds one to commentCount rather than recounting the list, so the count stays in line with
     * the stored total.
     */
    public void insertComment(PostComment comment) {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.add(comment);
        commentCount++;
    }

    /**
     * Removes the comment whose id matches, and every comment whose reply id matches. The ids of
     * those replies are queued so that replies to them are removed by recursion. Example: comments
     * 1, 2 replying to 1, and 3 replying to 2. delComment(1) removes 1 and 2 and queues 2.
     * delComment(2) removes 3 and queues 3. delComment(3) finds nothing, so it sets commentCount
     * to the remaining list size.
     */
    public void delComment(int id) {
        if (comments == null) {
            return;
        }
        // The iterator's remove is used so that entries can be dropped while the list is being
        // walked without breaking the loop.
        Iterator<PostComment> iterator = comments.iterator();
        List<Integer> list = new ArrayList<>();
        while (iterator.hasNext()) {
            PostComment comment = iterator.next();
            if (comment.getId() == id || comment.getReplyId() == id) {
                iterator.remove();
                // Only replies are queued. The comment matched by its own id needs no extra pass,
                // because its replies match on reply id in this same loop.
                if (comment.getReplyId() == id) {
                    list.add(comment.getId());
                }
            }
        }
        // The count is refreshed only by a call that queued nothing. The last nested call runs
        // after every removal before it, so the final value matches the list.
        if (list.isEmpty()) {
            commentCount = comments.size();
        } else {
            for (Integer cid : list) {
                delComment(cid);
            }
        }
    }

    /**
     * Checks only the first media item; a post counts as a video when that item has a non-empty
     * video path.
     */
    public boolean isVideo() {
        return append != null && append.size() > 0 && append.get(0).isVideo();
    }

    /**
     * One attached image or video. Paths are relative, and baseUrl comes from the owning post's
     * setBaseUrl.
     */
    public static class MediaItem {
        private String baseUrl;

        private String thumbnail;
        private String original;
        private String video;

        private int thuwidth;
        private int thuheight;
        private int oriwidth;
        private int oriheight;
        /**
         * Video length in seconds.
         */
        private long sec;  //视频的秒数

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * An empty string counts as no video, the same as null.
         */
        public boolean isVideo() {
            return video != null && !video.isEmpty();
        }

        public String getThumbnail() {
            return baseUrl + thumbnail;
        }

        /**
         * Falls back to the thumbnail path when original is null or empty, so an image-only item
         * still yields a full-size URL.
         */
        public String getOriginal() {
            if (original != null && !original.isEmpty()) {
                return baseUrl + original;
            }
            return baseUrl + thumbnail;
        }

        public String getVideo() {
            return baseUrl + video;
        }

        public int getThuwidth() {
            return thuwidth;
        }

        public int getThuheight() {
            return thuheight;
        }

        public int getOriwidth() {
            return oriwidth;
        }

        public int getOriheight() {
            return oriheight;
        }

        public long getSec() {
            return sec;
        }

    }

    /**
     * One comment on a post. Reply holds the id of the comment it answers, which is what
     * delComment follows when it removes a reply chain.
     */
    public static class PostComment {
        private int Id;
        private long Useridx;
        private String Nickname;
        private String Content;
        private int Reply;

        public int getId() {
            return Id;
        }

        public long getUserIdx() {
            return Useridx;
        }

        public String getNickname() {
            return Nickname;
        }

        public String getContent() {
            return Content;
        }

        public int getReplyId() {
            return Reply;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setUserIdx(long useridx) {
            Useridx = useridx;
        }

        public void setNickname(String nickname) {
            Nickname = nickname;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setReplyId(int replyId) {
            Reply = replyId;
        }
    }

    /**
     * True only when isTop equals exactly 1; any other value, 2 included, reads as false.
     */
    public boolean getIsTop() {
        return isTop == 1;
    }

    public int getShortColor() {
        return shortColor;
    }

    public int getGradeLevel(){
        return gradeLevel;
    }

    public int getStarLevel(){
        return starLevel;
    }

    public List<Topic> getTopics() {
        return topics;
    }
    public int getShortIdx(){
        return shortIdx;
    }
    public int getShortGoodsId(){
        return shortGoodsid;
    }

}
