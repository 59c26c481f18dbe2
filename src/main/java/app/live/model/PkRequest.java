/*
 * Decodes a PK request: the from and to ids are longs at 0 and 8, and the server id and status are
 * ints at 16 and 20, both read with readIntOrZero. All four values are final.
 */
package app.live.model;

import app.util.ByteUtils;

public final class PkRequest {

    private final long fromId;
    private final long toId;
    private final int serverId;
    private final int status;

    public PkRequest(byte[] byteArray) {
        fromId = ByteUtils.readLong(byteArray, 0);
        toId = ByteUtils.readLong(byteArray, 8);
        serverId = ByteUtils.readIntOrZero(byteArray, 16);
        status = ByteUtils.readIntOrZero(byteArray, 20);
    }

    public final long getFromId() {
        return fromId;
    }

    public final int getServerId() {
        return serverId;
    }

    public final int getStatus() {
        return status;
    }

    public final long getToId() {
        return toId;
    }
}
