/*
 * Decodes a red-packet broadcast from an 84-byte buffer into immutable room, server, sender-name,
 * packet id and countdown values.
 */
package app.live.model;

import app.util.ByteUtils;
import app.util.TextFormatUtils;

public final class RedPacketTransfer {
    private final long roomId;
    private final int serverId;
    private final String nickname;
    private final int id;
    private final int countdown;

    /**
     * Layout: roomId long at 0, serverId at 8, 64-byte nickname at 12–75, id at 76 and countdown
     * at 80; the ints use readIntOrZero while roomId uses readLong.
     */
    public RedPacketTransfer(byte[] buffer) {
        this.roomId = ByteUtils.readLong(buffer, 0);
        this.serverId = ByteUtils.readIntOrZero(buffer, 8);
        // The nickname is whitespace-stripped after reading, in the same way as the names in
        // FireworkTransfer.
        this.nickname = TextFormatUtils.stripWhitespace(ByteUtils.readString(buffer, 12, 64));
        this.id = ByteUtils.readIntOrZero(buffer, 76);
        this.countdown = ByteUtils.readIntOrZero(buffer, 80);
    }

    public final int getCountdown() {
        return this.countdown;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final int getServerId() {
        return this.serverId;
    }

    @Override
    public String toString() {
        return "RedPacketTransfer(roomId=" + this.roomId + ", serverId=" + this.serverId + ", nickname='" + this.nickname + "', id=" + this.id + ", countdown=" + this.countdown + ')';
    }
}
