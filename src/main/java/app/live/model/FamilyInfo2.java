/*
 * Decodes a family record from a byte buffer. A fixed header gives the id, name and level, then a
 * count is followed by that many anchor records. Each anchor record is copied into its own array
 * and parsed by UserInfo.fillBuffer.
 */
package app.live.model;

import java.util.ArrayList;
import java.util.List;

import app.util.ByteUtils;

public final class FamilyInfo2 {

    private final long familyId;

    private final String familyName;

    private final int familyLevel;

    private final List<UserInfo> anchorList;

    public FamilyInfo2(byte[] szBuffer) {
        familyId = ByteUtils.readLong(szBuffer, 0);
        familyName = ByteUtils.readString(szBuffer, 8, 64);
        familyLevel = ByteUtils.readInt(szBuffer, 72);
        anchorList = new ArrayList<>();
        // The count sits at offset 76, after the 8-byte id, the 64-byte name and the 4-byte level,
        // so the anchor data starts at 80.
        int num = ByteUtils.readInt(szBuffer, 76);
        // 剩余数据按主播数量平分, 每段一个主播信息
        int uint = num > 0 ? (szBuffer.length - 80) / num : 0;
        for (int i = 0; i < num; i++) {
            byte[] buffer = new byte[uint];
            // An anchor is added only when copyBytes reports success, so a failed copy drops that
            // entry and the list can end up shorter than num.
            if (ByteUtils.copyBytes(szBuffer, 80 + i * uint, buffer, 0, uint)) {
                UserInfo userInfo = new UserInfo();
                userInfo.fillBuffer(buffer);
                anchorList.add(userInfo);
            }
        }
    }

    public final List<UserInfo> getAnchorList() {
        return this.anchorList;
    }

    public final long getFamilyId() {
        return this.familyId;
    }

    public final int getFamilyLevel() {
        return this.familyLevel;
    }

    public final String getFamilyName() {
        return this.familyName;
    }
}
