package app.live.model;

import app.util.ByteUtils;

/**
 * A reward given to a user (socket command 2532); only the current user's is posted. Layout: user
 * id (long) at 0, then the rest of the record as received.
 */
public class UserReward {
    private final long userId;
    private final byte[] buffer;

    public UserReward(byte[] buffer) {
        this.buffer = buffer;
        userId = ByteUtils.readLong(buffer, 0);
    }

    public long getUserId() {
        return userId;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
