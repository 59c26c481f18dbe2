/*
 * Decodes a binary block into a header and a list of per-user records. The header is a 256-byte
 * string followed by four ints at 256, 260, 264 and 268, and each user record is parsed by
 * MvPhoneUser. Everything is filled once in the constructor. getMvPhoneList returns that same
 * mutable list, so callers share it.
 */
package app.live.model;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import app.util.ByteUtils;

public final class MvPhoneInfo {
    @NonNull
    private final String mergeFlv;
    private final int countDown;
    private final int frame;
    private final int bitrate;
    private final int micCount;
    @NonNull
    private final List<MvPhoneUser> mvPhoneList;

    public MvPhoneInfo(@NonNull byte[] szBuffer) {
        mergeFlv = ByteUtils.readString(szBuffer, 0, 256);
        countDown = ByteUtils.readIntOrZero(szBuffer, 256);
        frame = ByteUtils.readIntOrZero(szBuffer, 260);
        bitrate = ByteUtils.readIntOrZero(szBuffer, 264);
        micCount = ByteUtils.readIntOrZero(szBuffer, 268);
        mvPhoneList = new ArrayList<>();
        // The rest of the buffer holds micCount user records of equal size.
        final int userSize = szBuffer.length - 4 * 4 - 256;
        if (micCount > 0 && userSize >= micCount) {
            final int singleUserSize = userSize / micCount;
            // One scratch array is reused for every record. This works because MvPhoneUser reads
            // all its fields inside its constructor, before the next copy overwrites the bytes.
            byte[] byteArray = new byte[singleUserSize];
            for (int i = 0; i < micCount; ++i) {
                // A user is added only when the copy call returns true, so the list can end up
                // shorter than micCount.
                if (ByteUtils.copyBytes(szBuffer, 256 + 4 * 4 + i * singleUserSize,
                        byteArray, 0, singleUserSize)) {
                    mvPhoneList.add(new MvPhoneUser(byteArray));
                }
            }
        }
    }

    public final int getBitrate() {
        return bitrate;
    }

    public final int getCountDown() {
        return countDown;
    }

    public final int getFrame() {
        return frame;
    }

    @NonNull
    public final String getMergeFlv() {
        return mergeFlv;
    }

    public final int getMicCount() {
        return micCount;
    }

    @NonNull
    public final List<MvPhoneUser> getMvPhoneList() {
        return mvPhoneList;
    }

    @NonNull
    @Override
    public String toString() {
        // micCount is not printed; the list's contents show how many records were parsed.
        return "MvPhoneInfo("
                + "mergeFlv='" + mergeFlv + '\''
                + ", countDown=" + countDown
                + ", frame=" + frame
                + ", bitrate=" + bitrate
                + ", mvPhoneList=" + mvPhoneList
                + ")";
    }
}
