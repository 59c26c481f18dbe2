/*
 * Decodes a room id, a user count and that many equal-size user records into a list of UserCard.
 * The record size is not stored in the buffer; it comes from the buffer length.
 */
package app.live.model;

import app.util.ByteUtils;
import java.util.ArrayList;

public final class UpPhoneRequestList {
    private final long roomId;
    private final ArrayList<UserCard> mvRequestUpPhoneList;

    public UpPhoneRequestList(byte[] szBuffer) {
        this.roomId = ByteUtils.readLong(szBuffer, 0);
        this.mvRequestUpPhoneList = new ArrayList<>();
        int nUserCount = ByteUtils.readIntOrZero(szBuffer, 8);
        // An empty list carries no records, so there is no record size to compute
        int nRecordSize = nUserCount > 0 ? (szBuffer.length - 12) / nUserCount : 0;
        // Example: a 312-byte buffer with count 3 gives (312 - 12) / 3 = 100 bytes per record.
        // Bytes left over by the integer division are ignored.
        byte[] bRecord = new byte[nRecordSize];
        int nRecordPosition = 0;
        while (nRecordPosition < nUserCount) {
            // Record i starts after the 12-byte header, at 12 + size × i. If copyBytes reports
            // false, that record is skipped, so the list can end up shorter than the count.
            if (ByteUtils.copyBytes(szBuffer, (nRecordSize * nRecordPosition) + 12, bRecord, 0, bRecord.length)) {
                this.mvRequestUpPhoneList.add(new UserCard(bRecord));
            }
            nRecordPosition++;
        }
    }

    /**
     * Returns the list held by this object, not a copy.
     */
    public final ArrayList<UserCard> getMvRequestUpPhoneList() {
        return this.mvRequestUpPhoneList;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    @Override
    public String toString() {
        return "MvRequestUpPhoneList(roomId=" + this.roomId + ", mvRequestUpPhoneList=" + this.mvRequestUpPhoneList + ")";
    }
}
