/*
 * Read-only room info (nickname, notice, photo) with no setters, filled only by direct field
 * access.
 */
package app.live.model;

public class RoomInfo3 {
    private String nickname;
    private String notice;      //公告
    private String photo;

    public String getNickname() {
        return nickname;
    }

    public String getNotice() {
        return notice;
    }

    public String getPhoto() {
        return photo;
    }
}
