/*
 * Decodes a binary request naming a user, a target, a type and a source channel.
 */
package app.live.model;

import app.util.ByteUtils;

public class UserTargetRequest {

    private long userIdx;
    private int targetIdx;
    private int type;
    private String fromChannel;

    public UserTargetRequest(byte[] buf) {
        userIdx = ByteUtils.readLong(buf, 0);
        targetIdx = ByteUtils.readInt(buf, 8);
        type = ByteUtils.readInt(buf, 8);
        // The channel string starts at offset 12 and spans up to 256 bytes, so the record is 268
        // bytes long.
        fromChannel = ByteUtils.readString(buf, 12, 256);
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public int getTargetIdx() {
        return targetIdx;
    }

    public int getType() {
        return type;
    }

    public long getUserIdx() {
        return userIdx;
    }
}
