/*
 * Plain mutable record of one message. It holds a type and content type, time and serial number,
 * and three parties (from, to and user), each with an index, nickname and photo. It also holds an
 * attached moment's id, type and content. It is filled either field by field through the setters
 * or in one step from a DetailMessage.
 */
package app.live.model;

public class MessageRecord {
    private int type;
    private int contentType;
    private String time;
    private long serialNumber;
    /**
     * The from, to and user groups each pair an index with a nickname and photo; they are stored
     * independently, and nothing here keeps a group consistent with its index.
     */
    private long fromIdx;
    private String fromNickname;
    private String fromPhoto;
    private long toIdx;
    private String toNickname;
    private String toPhoto;
    private long userIdx;
    private String userNickname;
    private String userPhoto;
    /**
     * The moment fields are stored as given and never checked against type or contentType.
     */
    private int momentId;
    private int momentType;
    private String momentContent;
    /**
     * The DetailMessage constructor does not set id, so it stays 0 until setId is called.
     */
    private int id;

    /**
     * Leaves every number at 0 and every string null, ready to be filled through the setters.
     */
    public MessageRecord() {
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

    public int getId() {
        return id;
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

    public long getSerialNumber() {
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

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromPhoto(String fromPhoto) {
        this.fromPhoto = fromPhoto;
    }

    /**
     * setId is the only place id is given a value, since the copy constructor skips it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMomentContent(String momentContent) {
        this.momentContent = momentContent;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }

    public void setMomentType(int momentType) {
        this.momentType = momentType;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToPhoto(String toPhoto) {
        this.toPhoto = toPhoto;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * Copies every field except id from the message, one getter per field. String fields share the
     * message's references, which is harmless because strings are immutable. A null message throws
     * NullPointerException at the first getter.
     */
    public MessageRecord(DetailMessage message) {
        type = message.getType();
        contentType = message.getContentType();
        time = message.getTime();
        serialNumber = message.getSerialNumber();
        fromIdx = message.getFromIdx();
        fromNickname = message.getFromNickname();
        fromPhoto = message.getFromPhoto();
        toIdx = message.getToIdx();
        toNickname = message.getToNickname();
        toPhoto = message.getToPhoto();
        userIdx = message.getUserIdx();
        userNickname = message.getUserNickname();
        userPhoto = message.getUserPhoto();
        momentId = message.getMomentId();
        momentType = message.getMomentType();
        // After this copy the record no longer follows changes to the message, since every value
        // has been read out once.
        momentContent = message.getMomentContent();
    }
}
