/*
 * A Serializable record of a room's neighbouring anchors and its share details, decoded from a
 * fixed-offset byte buffer by fillBuffer; the fields keep their defaults until that method runs.
 */
package app.live.model;

import app.util.ByteUtils;
import app.util.TextFormatUtils;

import java.io.Serializable;

public class RoomShareInfo implements Serializable {
    private long nextAnchorId; // 下一个主播ID
    private long previousAnchorId; // 前一个主播ID
    private long roomId;    // 房间ID
    /**
     * -1 means no sharing user was read; it stays -1 when the buffer is shorter than 100 bytes.
     */
    private long shareUserIdx = -1L; // 分享用户ID
    private String shareNickName; // 分享用户昵称
    private long userIdx;

    /**
     * The first 32 bytes hold four longs, in order: room, previous anchor, next anchor and user.
     */
    public void fillBuffer(byte[] buffer) {
        roomId = ByteUtils.readLong(buffer, 0);
        previousAnchorId = ByteUtils.readLong(buffer, 8);
        nextAnchorId = ByteUtils.readLong(buffer, 16);
        userIdx = ByteUtils.readLong(buffer, 24);
        // 只有足够长的数据才带有分享用户信息
        if(buffer.length >= 100){
            shareUserIdx = ByteUtils.readLong(buffer, 32);
            // The name is read as a 64-byte text field starting at offset 40, then
            // whitespace-stripped.
            shareNickName = TextFormatUtils.stripWhitespace(ByteUtils.readString(buffer, 40, 64));
        }
    }

    public long getNextAnchorId() {
        return nextAnchorId;
    }

    public long getPreviousAnchorId() {
        return previousAnchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getShareNickName() {
        return shareNickName;
    }

    public long getShareUserIdx() {
        return shareUserIdx;
    }

    public long getUserIdx() {
        return userIdx;
    }
}
