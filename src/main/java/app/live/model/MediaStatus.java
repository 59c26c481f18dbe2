/*
 * Holds one media stream's state, decoded from a byte buffer. The caller supplies the media type;
 * the index is the int at offset 0 and the mute flag comes from the int at offset 4.
 */
package app.live.model;

import app.util.ByteUtils;

public final class MediaStatus {
    private final int mediaType;
    private final int index;
    private final boolean muted;

    public MediaStatus(byte[] buf, int type) {
        this.mediaType = type;
        this.index = ByteUtils.readIntOrZero(buf, 0);
        // The flag is inverted: a stored 0 means muted, and any other value, such as 1, means not
        // muted.
        this.muted = ByteUtils.readIntOrZero(buf, 4) == 0;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    /**
     * Type 0 is audio and type 1 is video; any other type makes both isAudio and isVideo false.
     */
    public final boolean isAudio() {
        return this.mediaType == 0;
    }

    public final boolean isVideo() {
        return this.mediaType == 1;
    }

    public String toString() {
        return "MvMediaStatus(mediaType=" + this.mediaType + ", index=" + this.index + ", muted=" + this.muted + ")";
    }
}
