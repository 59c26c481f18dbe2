/*
 * Read-only record of one past broadcast. It has no constructor or setters, so its fields keep
 * their defaults (null or 0) unless set by direct field access.
 */
package app.live.model;

public class LiveRecord {
    private String create_at;       //播放时间
    private int duration;           //播放时长
    private int id;                 //编号
    private String myname;          //主播名称
    private long roomid;            //房间号
    private String smallpic;
    private long useridx;           //主播id

    public String getCreate_at() {
        return create_at;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMyname() {
        return myname;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public long getUseridx() {
        return useridx;
    }
}
