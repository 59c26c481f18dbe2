/*
 * Read-only record of a user who joined a room. The ids are longs and the join time stays an
 * unparsed string.
 */
package app.live.model;

public class JoinedRoomUser {

    private long roomid;
    private long useridx;
    private String jointime;
    private String nickname;
    private String photo;

    public String getJointime() {
        return jointime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRoomid() {
        return roomid;
    }

    public long getUseridx() {
        return useridx;
    }
}
