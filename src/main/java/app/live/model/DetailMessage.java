package app.live.model;

/**
 * A private or moment message as the chat server sends it (JSON). sendTimestamp is not in the JSON:
 * the receiver fills it from time. It is copied into a MessageRecord (moment notices) or a
 * ChatMessage2 (chat detail row), and into the conversation row by DataRepository.
 */
public class DetailMessage {
    private int type;
    private int contentType;
    private String content;
    private String time;
    private int serialNumber;
    private long fromIdx;
    private String fromNickname;
    private String fromPhoto;
    private long toIdx;
    private String toNickname;
    private String toPhoto;
    private long userIdx;
    private String userNickname;
    private String userPhoto;
    private int momentId;
    private int momentType;
    private String momentContent;
    private long sendTimestamp;

    /** A message names both ends: a sender and a receiver. */
    public boolean detailIsLegal() {
        return fromIdx > 0 && toIdx > 0;
    }

    public int getType() {
        return type;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getSerialNumber() {
        return serialNumber;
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

    public long getToIdx() {
        return toIdx;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToPhoto() {
        return toPhoto;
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

    public int getMomentId() {
        return momentId;
    }

    public int getMomentType() {
        return momentType;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }
}
