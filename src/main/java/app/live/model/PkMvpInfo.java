/*
 * Decodes a PK MVP record from a fixed binary layout into immutable fields for an anchor and a
 * user, each with an id, a head string and a name.
 */
package app.live.model;

import app.util.ByteUtils;

public final class PkMvpInfo {

    private final long anchorId;

    private final String anchorHead;

    private final String anchorName;

    private final long userId;

    private final String userHead;

    private final String userName;


    /**
     * Layout: the anchor id long at 0, a 200-byte head at 8 and a 64-byte name at 208. The user
     * block repeats this at 272 (id), 280 (head) and 480 (name), ending at byte 544.
     */
    public PkMvpInfo(byte[] byteArray) {
        anchorId = ByteUtils.readLong(byteArray, 0);
        anchorHead = ByteUtils.readString(byteArray, 8, 200);
        anchorName = ByteUtils.readString(byteArray, 208, 64);
        userId = ByteUtils.readLong(byteArray, 272);
        userHead = ByteUtils.readString(byteArray, 280, 200);
        userName = ByteUtils.readString(byteArray, 480, 64);
    }

    /**
     * @return anchorHead
     */
    public final String getAnchorHead() {
        return this.anchorHead;
    }

    /**
     * @return anchorId
     */
    public final long getAnchorId() {
        return this.anchorId;
    }

    /**
     * @return anchorName
     */
    public final String getAnchorName() {
        return this.anchorName;
    }

    /**
     * @return userHead
     */
    public final String getUserHead() {
        return this.userHead;
    }

    /**
     * @return userId
     */
    public final long getUserId() {
        return this.userId;
    }

    /**
     * @return userName
     */
    public final String getUserName() {
        return this.userName;
    }

    @Override
    public String toString() {
        // Lists every decoded field, with the strings in single quotes.
        return "PkMvp(anchorId=" + anchorId + ", anchorHead='" + anchorHead + "', anchorName='" + anchorName + "', " +
                "userId=" + userId + ", userHead='" + userHead + "', userName='" + userName + "')";
    }
}
