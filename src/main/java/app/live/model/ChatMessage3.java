/*
 * Carries one chat message decoded from server JSON: type, content, serial number and content type
 * come from capitalised keys, and the other fields use their own names. Sender, receiver and
 * moment details are read-only, and only content and sendTimestamp can be changed after parsing.
 * detailIsLegal tells callers whether the sender block is complete enough to show.
 */
package app.live.model;

import app.util.CommonUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的json消息内容
 */
public class ChatMessage3 {

    /**
     * Unlike the capitalised fields below, these fields carry no annotation and are read from JSON
     * keys spelled exactly as the field names.
     */
    private long userIdx;
    @SerializedName("Type")
    private int type;
    @SerializedName("Content")
    private String content;
    @SerializedName("SerialNumber")
    private int serialNumber;
    /**
     * Has a setter, so callers can stamp the message locally rather than relying on the payload.
     */
    private long sendTimestamp;

    private String time;//消息时间
    @SerializedName("ContentType")
    private int contentType;

    private String userNickname;
    private String userPhoto;
    private String toNickname;//to
    private long toIdx;
    private String fromNickname;//from
    private long fromIdx;
    private String toPhoto;
    private String fromPhoto;

    private int momentId;//圈子内容相关
    private int momentType;//圈子内容相关
    private String momentContent;

    /**
     * True only when fromIdx is positive and both fromPhoto and fromNickname pass
     * CommonUtils.isNotEmptyText; a zero or negative id fails before the text checks run.
     */
    public boolean detailIsLegal() {
        return fromIdx > 0 && CommonUtils.isNotEmptyText(fromPhoto) && CommonUtils.isNotEmptyText(fromNickname);
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getFromPhoto() {
        return fromPhoto;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public int getMomentId() {
        return momentId;
    }

    public int getMomentType() {
        return momentType;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getTime() {
        return time;
    }

    public long getToIdx() {
        return toIdx;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToPhoto() {
        return toPhoto;
    }

    public int getType() {
        return type;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    /**
     * Content is one of only two fields with a setter, so it can be replaced after parsing.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }
}
