/*
 * Decodes a gift chat record from a byte array in the constructor into fixed, final sender and
 * gift fields. The gift name and price are not part of the record. They start null and can be
 * assigned afterward through their setters.
 */
package app.live.model;

import static app.util.ByteUtils.readIntOrZero;
import static app.util.ByteUtils.readLong;
import static app.util.ByteUtils.readString;

import kotlin.jvm.internal.Intrinsics;

public final class GiftChatInfo {
    private final long userId;
    private final String nickname;
    private final int type;
    private final int giftId;
    /**
     * Not read from the byte record; stays null until setGiftName is called.
     */
    private String giftName;
    private Integer giftPrice;

    public final long getUserId() {
        return userId;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getType() {
        return type;
    }

    public final int getGiftId() {
        return giftId;
    }

    public final String getGiftName() {
        return giftName;
    }

    public final void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public final Integer getGiftPrice() {
        return giftPrice;
    }

    public final void setGiftPrice(Integer giftPrice) {
        this.giftPrice = giftPrice;
    }

    public GiftChatInfo(byte[] byteArray) {
        // A null array is rejected with an exception before any read is attempted.
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");

        // Offsets follow one another: the long at 0 ends at 8, the string read from 8 with length
        // 64 ends at 72, and the two ints sit at 72 and 76.
        userId = readLong(byteArray, 0);
        nickname = readString(byteArray, 8, 64);
        type = readIntOrZero(byteArray, 72);
        giftId = readIntOrZero(byteArray, 76);
    }

    @Override
    public String toString() {
        return "BreakEggChat(userId=" + userId + ", nickname='" + nickname + "', type=" + type + ", giftId=" + giftId + ")";
    }
}
