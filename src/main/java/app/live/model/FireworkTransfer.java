/*
 * Decodes a firework broadcast from a fixed-layout byte buffer into immutable fields describing
 * the sender, the receiver, and the room and server ids. The constructor reads every field at a
 * fixed offset, and toString lists them in that same buffer order.
 */
package app.live.model;

import app.util.ByteUtils;
import app.util.TextFormatUtils;

public final class FireworkTransfer {
    private final long fromIdx;
    private final int fromGreadLevel;
    private final int fromLevel;
    private final int fromSex;
    private final String fromName;
    private final String fromPhoto;
    private final int serverid;
    private final String toPhoto;
    private final int toSex;
    private final long toIdx;
    private final int toGreadLevel;
    private final int toLevel;
    private final String toName;
    private final long roomid;

    /**
     * Layout: sender block at 0–339 (long id, 64-byte name, 256-byte photo, then level, grade
     * level and sex ints), receiver block at 340–679 in the same shape, roomid long at 680 and
     * serverid int at 688, so a full message is 692 bytes.
     */
    public FireworkTransfer(byte[] buffer) {
        this.fromIdx = ByteUtils.readLong(buffer, 0);
        // Names are passed through stripWhitespace but photos are kept as read, so name values may
        // differ from the raw bytes.
        this.fromName = TextFormatUtils.stripWhitespace(ByteUtils.readString(buffer, 8, 64));
        this.fromPhoto = ByteUtils.readString(buffer, 72, 256);
        this.fromLevel = ByteUtils.readInt(buffer, 328);
        this.fromGreadLevel = ByteUtils.readInt(buffer, 332);
        this.fromSex = ByteUtils.readInt(buffer, 336);
        // 340 is 8 + 64 + 256 + 3 × 4, the size of the sender block; the receiver fields repeat
        // the sender offsets shifted by 340.
        this.toIdx = ByteUtils.readLong(buffer, 340);
        this.toName = TextFormatUtils.stripWhitespace(ByteUtils.readString(buffer, 348, 64));
        this.toPhoto = ByteUtils.readString(buffer, 412, 256);
        this.toLevel = ByteUtils.readInt(buffer, 668);
        this.toGreadLevel = ByteUtils.readInt(buffer, 672);
        this.toSex = ByteUtils.readInt(buffer, 676);
        // Offset 680 is the end of the receiver block (340 + 340).
        this.roomid = ByteUtils.readLong(buffer, 680);
        this.serverid = ByteUtils.readInt(buffer, 688);
    }

    public final long getFromIdx() {
        return this.fromIdx;
    }

    public final int getFromGreadLevel() {
        return this.fromGreadLevel;
    }

    public final int getFromLevel() {
        return this.fromLevel;
    }

    public final int getFromSex() {
        return this.fromSex;
    }

    public final String getFromName() {
        return this.fromName;
    }

    public final String getFromPhoto() {
        return this.fromPhoto;
    }

    public final int getServerid() {
        return this.serverid;
    }

    public final String getToPhoto() {
        return this.toPhoto;
    }

    public final int getToSex() {
        return this.toSex;
    }

    public final long getToIdx() {
        return this.toIdx;
    }

    public final int getToGreadLevel() {
        return this.toGreadLevel;
    }

    public final int getToLevel() {
        return this.toLevel;
    }

    public final String getToName() {
        return this.toName;
    }

    public final long getRoomid() {
        return this.roomid;
    }

    @Override
    public String toString() {
        return "FireworkTransfer(fromIdx=" + this.fromIdx + ", fromName='" + this.fromName + "', fromPhoto='" + this.fromPhoto + "', fromLevel=" + this.fromLevel + ", fromGreadLevel=" + this.fromGreadLevel + ", fromSex=" + this.fromSex + ", toIdx=" + this.toIdx + ", toName='" + this.toName + "', toPhoto='" + this.toPhoto + "', toLevel=" + this.toLevel + ", toGreadLevel=" + this.toGreadLevel + ", toSex=" + this.toSex + ", roomid=" + this.roomid + ", serverid=" + this.serverid + ')';
    }
}
