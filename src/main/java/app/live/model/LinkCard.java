/*
 * Plain mutable holder for a link card: a description, link URL, photo, room id, user string and
 * user index, each read and replaced through a matching getter and setter.
 */
package app.live.model;

/**
 * With no constructor of its own, a new card has null strings and zero for roomid and useridx
 * until the setters run.
 */
public class LinkCard {
    private String desc;
    private String linkURL;
    private String photo;
    private long roomid;
    private String user;
    private long useridx;

    public String getDesc() {
        return this.desc;
    }

    public String getLinkURL() {
        return this.linkURL;
    }

    public String getPhoto() {
        return this.photo;
    }

    public long getRoomid() {
        return this.roomid;
    }

    public String getUser() {
        return this.user;
    }

    public long getUseridx() {
        return this.useridx;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }

}
