/*
 * Decodes an invite record from a byte array in one pass in the constructor. All fields are final,
 * so after construction the object only exposes them through getters and toString.
 */
package app.live.model;

import static app.util.ByteUtils.readIntOrZero;
import static app.util.ByteUtils.readLong;
import static app.util.ByteUtils.readString;

import kotlin.jvm.internal.Intrinsics;

public final class MvInviteInfo {
    private final long fromId;
    private final long toUserId;
    private final int index;
    private final int showVideo;
    private final int ret;
    private final String rtmpKey;
    private final int rtmpId;

    public MvInviteInfo(byte[] szBuffer) {
        // A null buffer is rejected with an exception before any field is read.
        Intrinsics.checkNotNullParameter(szBuffer, "szBuffer");
        // Offsets give the layout: longs at 0 and 8, ints at 16, 20 and 24, a string read from 28
        // with length 32, then a last int at 60, which is 28 + 32.
        fromId = readLong(szBuffer, 0);
        toUserId = readLong(szBuffer, 8);
        index = readIntOrZero(szBuffer, 16);
        showVideo = readIntOrZero(szBuffer, 20);
        ret = readIntOrZero(szBuffer, 24);

        // The length 32 passed here is why rtmpId must be read at 60 and not at 32.
        rtmpKey = readString(szBuffer, 28, 32);

        rtmpId = readIntOrZero(szBuffer, 60);
    }

    public final long getFromId() {
        return fromId;
    }

    public final long getToUserId() {
        return toUserId;
    }

    public final int getIndex() {
        return index;
    }

    public final int getShowVideo() {
        return showVideo;
    }

    public final int getRet() {
        return ret;
    }

    public final String getRtmpKey() {
        return rtmpKey;
    }

    public final int getRtmpId() {
        return rtmpId;
    }

    @Override
    public String toString() {
        return "MvInviteUpPhone(fromId=" + fromId + ", toUserId=" + toUserId + ", index=" + index + ", showVideo=" + showVideo + ", ret=" + ret + ", rtmpKey='" + rtmpKey + "', rtmpId=" + rtmpId + ")";
    }


}
