package app.live.model;

import app.base.LiveApplication;
import app.util.ByteUtils;

public class PkStartInfo {
    private long fromIdx;
    private long toIdx;
    private int id;
    private int effectId;
    private long fromRoomId;
    private long toRoomId;
    private int fromServerId;
    private int toServerId;
    private long fromIncome;
    private long toIncome;
    private int countdown;
    /**
     * The title, photo and nickname strings start empty, but the two flv fields stay null when the
     * object is built with the no-argument constructor.
     */
    private String pkTitle = "";
    private String fromPhoto = "";
    private String fromNick = "";
    private int fromPkLevel;
    private String toPhoto = "";
    private String toNick = "";
    private int toPkLevel;
    private String fromFlv;
    private String toFlv;
    /**
     * The current user; the side whose idx matches it is "our" side, the other one is the opponent.
     */
    private long anchorId = LiveApplication.getInstance().getUserIdx();

    public PkStartInfo() {}

    /**
     * Fixed layout: fromIdx and toIdx are longs at 0 and 8, id and effectId are ints at 16 and 20,
     * the room longs sit at 24 and 32, the server ints at 40 and 44, the income longs at 48 and
     * 56, countdown at 64, and the strings start at 68.
     */
    public PkStartInfo(byte[] buffer) {
        fromIdx = ByteUtils.readLong(buffer, 0);
        toIdx = ByteUtils.readLong(buffer, 8);
        id = ByteUtils.readInt(buffer, 16);
        effectId = ByteUtils.readInt(buffer, 20);
        fromRoomId = ByteUtils.readLong(buffer, 24);
        toRoomId = ByteUtils.readLong(buffer, 32);
        fromServerId = ByteUtils.readInt(buffer, 40);
        toServerId = ByteUtils.readInt(buffer, 44);
        fromIncome = ByteUtils.readLong(buffer, 48);
        toIncome = ByteUtils.readLong(buffer, 56);
        countdown = ByteUtils.readInt(buffer, 64);
        // pkTitle is 64 bytes at 68, fromPhoto 200 at 132, fromNick 64 at 332, fromPkLevel the int
        // at 396, toPhoto 200 at 400, toNick 64 at 600, toPkLevel the int at 664, and fromFlv 200
        // at 668.
        pkTitle = ByteUtils.readString(buffer, 68, 64);
        fromPhoto = ByteUtils.readString(buffer, 68 + 64, 200);
        fromNick = ByteUtils.readString(buffer, 68 + 64 + 200, 64);
        fromPkLevel = ByteUtils.readInt(buffer, 68 + 64 + 200 + 64);
        toPhoto = ByteUtils.readString(buffer, 68 + 64 + 200 + 64 + 4, 200);
        toNick = ByteUtils.readString(buffer, 68 + 64 + 200 + 64 + 4 + 200, 64);
        toPkLevel = ByteUtils.readInt(buffer, 68 + 64 + 200 + 64 + 4 + 200 + 64);
        fromFlv = ByteUtils.readString(buffer, 68 + 64 + 200 + 64 + 4 + 200 + 64 + 4, 200);
        // 870 - 2 is 868, exactly where the 200-byte fromFlv ends, so the whole record spans 1068
        // bytes.
        toFlv = ByteUtils.readString(buffer, 870 - 2, 200);
    }

    public final long getAnchorId() {
        return anchorId;
    }

    public final int getCountdown() {
        return countdown;
    }

    public final int getEffectId() {
        return effectId;
    }

    public final String getFromFlv() {
        return fromFlv;
    }

    public final long getFromIdx() {
        return fromIdx;
    }

    public final long getFromIncome() {
        return fromIncome;
    }

    public final String getFromNick() {
        return fromNick;
    }

    public final String getFromPhoto() {
        return fromPhoto;
    }

    public final int getFromPkLevel() {
        return fromPkLevel;
    }

    public final long getFromRoomId() {
        return fromRoomId;
    }

    public final int getFromServerId() {
        return fromServerId;
    }

    public final int getId() {
        return id;
    }

    /**
     * The Other* getters test anchorId against toIdx: if we are the "to" side they return the
     * "from" values, otherwise the "to" values. Example: with fromIdx 10, toIdx 20 and anchorId
     * 20, getOtherId returns 10.
     */
    public final String getOtherFlv() {
        return anchorId == toIdx ? fromFlv : toFlv;
    }

    public final String getOtherHead() {
        return anchorId == toIdx ? fromPhoto : toPhoto;
    }

    public final long getOtherId() {
        return anchorId == toIdx ? fromIdx : toIdx;
    }

    public final long getOtherIncome() {
        return anchorId == toIdx ? fromIncome : toIncome;
    }

    public final String getOtherName() {
        return anchorId == toIdx ? fromNick : toNick;
    }

    public final int getOtherPkLevel() {
        return anchorId == toIdx ? fromPkLevel : toPkLevel;
    }

    public final long getOtherRoomId() {
        return anchorId == toIdx ? fromRoomId : toRoomId;
    }

    public final int getOtherServerId() {
        return anchorId == toIdx ? fromServerId : toServerId;
    }

    /**
     * The Our* getters test anchorId against fromIdx instead. In the same example, anchorId 20
     * differs from 10, so getOurId returns toIdx, which is 20.
     */
    public final String getOurHead() {
        return anchorId == fromIdx ? fromPhoto : toPhoto;
    }

    public final long getOurId() {
        return anchorId == fromIdx ? fromIdx : toIdx;
    }

    public final long getOurIncome() {
        return anchorId == fromIdx ? fromIncome : toIncome;
    }

    public final String getOurName() {
        return anchorId == fromIdx ? fromNick : toNick;
    }

    public final int getOurPkLevel() {
        return anchorId == fromIdx ? fromPkLevel : toPkLevel;
    }

    public final long getOurRoomId() {
        return anchorId == fromIdx ? fromRoomId : toRoomId;
    }

    public final int getOurServerId() {
        return anchorId == fromIdx ? fromServerId : toServerId;
    }

    public final String getPkTitle() {
        return pkTitle;
    }

    public final String getToFlv() {
        return toFlv;
    }

    public final long getToIdx() {
        return toIdx;
    }

    public final long getToIncome() {
        return toIncome;
    }

    public final String getToNick() {
        return toNick;
    }

    public final String getToPhoto() {
        return toPhoto;
    }

    public final int getToPkLevel() {
        return toPkLevel;
    }

    public final long getToRoomId() {
        return toRoomId;
    }

    public final int getToServerId() {
        return toServerId;
    }

    @Override
    public String toString() {
        // Rooms, servers, photos, flv strings, countdown, title and anchorId are left out of this
        // string.
        return "PkStart("
                + "fromIdx=" + fromIdx
                + ", toIdx=" + toIdx
                + ", fromIncome=" + fromIncome
                + ", toIncome=" + toIncome
                + ", fromNick='" + fromNick + '\''
                + ", fromPkLevel=" + fromPkLevel
                + ", toNick='" + toNick + '\''
                + ", toPkLevel=" + toPkLevel
                + ")";
    }

    /**
     * Overrides the current-user default, so a record can be viewed from either side's
     * perspective.
     */
    public final void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public final void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public final void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public final void setFromFlv(String fromFlv) {
        this.fromFlv = fromFlv;
    }

    public final void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public final void setFromIncome(long fromIncome) {
        this.fromIncome = fromIncome;
    }

    public final void setFromNick(String fromNick) { this.fromNick = fromNick; }

    public final void setFromPhoto(String fromPhoto) { this.fromPhoto = fromPhoto; }

    public final void setFromPkLevel(int fromPkLevel) { this.fromPkLevel = fromPkLevel; }

    public final void setFromRoomId(long fromRoomId) {
        this.fromRoomId = fromRoomId;
    }

    public final void setFromServerId(int fromServerId) {
        this.fromServerId = fromServerId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPkTitle(String title) { pkTitle = title; }

    public final void setToFlv(String toFlv) { this.toFlv = toFlv; }

    public final void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public final void setToIncome(long toIncome) {
        this.toIncome = toIncome;
    }

    public final void setToNick(String toNick) { this.toNick = toNick; }

    public final void setToPhoto(String toPhoto) { this.toPhoto = toPhoto; }

    public final void setToPkLevel(int toPkLevel) { this.toPkLevel = toPkLevel; }

    public final void setToRoomId(long toRoomId) {
        this.toRoomId = toRoomId;
    }

    public final void setToServerId(int toServerId) {
        this.toServerId = toServerId;
    }
}
