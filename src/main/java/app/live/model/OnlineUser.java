/*
 * Holds one online user's room entry as Gson fills it from JSON. It carries a user index, stream
 * address, room and server ids, position, photo, room type, phone type and a deprecated id taken
 * from the lrid key.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class OnlineUser {


    /**
     * 用户索引号
     */
    @SerializedName("useridx")
    private long userIdx;

    /**
     * 直播地址
     */
    private String flv;

    /**
     * 房间号
     */
    @SerializedName("roomid")
    private long roomId;


    /**
     * 直播服务器Id
     */
    @SerializedName("serverid")
    private int serverId;

    /**
     * 直播服务器地址
     */
    private String position;

    /**
     * 图片地址
     */
    private String photo;

    /**
     * 房间类型
     */
    @SerializedName("roomtype")
    private int roomType;

    /**
     * 手机类型
     */
    private int phonetype;

    @Deprecated
    @SerializedName("lrid")
    private int id;

    /**
     * Leaves every field at its Java default until Gson or the setters fill it.
     */
    public OnlineUser() {
    }

    public long getUserIdx() {
        return this.userIdx;
    }

    public String getFlv() {
        return this.flv;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public int getServerId() {
        return this.serverId;
    }

    public String getPosition() {
        return this.position;
    }

    /**
     * photo and roomType have getters but no setters, so only deserialization, which sets fields
     * by reflection, gives them values.
     */
    public String getPhoto() {
        return this.photo;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public int getPhonetype() {
        return this.phonetype;
    }

    public int getId() {
        return this.id;
    }

    /**
     * The parameter is named useridx but sets the userIdx field.
     */
    public void setUserIdx(long useridx) {
        this.userIdx = useridx;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setRoomId(long roomid) {
        this.roomId = roomid;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPhonetype(int phonetype) {
        this.phonetype = phonetype;
    }

    public void setId(int id) {
        this.id = id;
    }

}
