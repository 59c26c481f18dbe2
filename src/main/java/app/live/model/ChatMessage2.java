/*
 * Carries one chat message between two users: sender and receiver index, nickname and head
 * picture, its text, its type codes and its timing values. The no-argument constructor serves
 * reflective creation such as Gson's, which takes content and content type from capitalized keys.
 * The second constructor builds a message from a DetailMessage instead.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class ChatMessage2 {
    /**
     * Id and login index are set only through setters; the DetailMessage constructor leaves them
     * 0.
     */
    private long id;
    private long loginIdx;
    private int type;
    private int showTime;
    /**
     * Maps this field to the capitalized JSON key ContentType.
     */
    @SerializedName("ContentType")
    private int contentType;
    @SerializedName("Content")
    private String content;
    private long fromIdx;
    private String fromNickname;
    private String fromHead;
    /**
     * Receiver fields mirror the sender ones: index, nickname and head picture.
     */
    private long toIdx;
    private String toNickname;
    private String toHead;
    /**
     * sendTimestamp and serialNumber are copied from DetailMessage as they are, with no
     * conversion.
     */
    private long sendTimestamp;
    private int serialNumber;
    /**
     * Every field starts at 0 or null until a setter or reflective filling sets it.
     */
    public ChatMessage2() {
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getFromHead() {
        return fromHead;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public long getId() {
        return id;
    }

    public long getLoginIdx() {
        return loginIdx;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getToHead() {
        return toHead;
    }

    public long getToIdx() {
        return toIdx;
    }

    public String getToNickname() {
        return toNickname;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoginIdx(long loginIdx) {
        this.loginIdx = loginIdx;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Copies eleven fields from a DetailMessage; its fromPhoto and toPhoto become fromHead and
     * toHead here. The fields it does not touch, id, loginIdx and showTime, keep their zero
     * defaults.
     */
    public ChatMessage2(DetailMessage momentMessage) {
        this.type = momentMessage.getType();
        this.contentType = momentMessage.getContentType();
        this.content = momentMessage.getContent();
        this.fromIdx = momentMessage.getFromIdx();
        this.fromNickname = momentMessage.getFromNickname();
        this.fromHead = momentMessage.getFromPhoto();
        this.toIdx = momentMessage.getToIdx();
        this.toNickname = momentMessage.getToNickname();
        this.toHead = momentMessage.getToPhoto();
        this.sendTimestamp = momentMessage.getSendTimestamp();
        this.serialNumber = momentMessage.getSerialNumber();
    }
}
