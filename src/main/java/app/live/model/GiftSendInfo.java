/*
 * Decodes a fixed 152-byte record about a gift send into immutable ids, nicknames, type and gift
 * id. drawable and giftName are not in the bytes. A caller sets them afterward through their
 * setters and must not expect them before that.
 */
package app.live.model;

import android.graphics.drawable.Drawable;

import app.util.ByteUtils;

public final class GiftSendInfo {
    /**
     * Stays null until setDrawable is called; the constructor never sets it.
     */
    private Drawable drawable;
    private String giftName;
    private final int giftId;
    private final long anchorId;
    private final String anchorNickname;
    private final int type;
    private final long userId;
    private final String userNickname;

    /**
     * Layout: long userId at 0, 64-byte nickname at 8, long anchorId at 72 (8+64), 64-byte anchor
     * nickname at 80, then ints at 144 (80+64) and 148. The record ends at byte 151.
     */
    public GiftSendInfo(byte[] byteArray) {
        this.userId = ByteUtils.readLong(byteArray, 0);
        this.userNickname = ByteUtils.readString(byteArray, 8, 64);
        this.anchorId = ByteUtils.readLong(byteArray, 72);
        this.anchorNickname = ByteUtils.readString(byteArray, 80, 64);
        this.type = ByteUtils.readIntOrZero(byteArray, 144);
        this.giftId = ByteUtils.readIntOrZero(byteArray, 148);
    }

    public final long getUserId() {
        return this.userId;
    }

    public final String getUserNickname() {
        return this.userNickname;
    }

    public final long getAnchorId() {
        return this.anchorId;
    }

    public final String getAnchorNickname() {
        return this.anchorNickname;
    }

    public final int getType() {
        return this.type;
    }

    public final int getGiftId() {
        return this.giftId;
    }

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public final String getGiftName() {
        return this.giftName;
    }

    public final void setGiftName(String giftName) {
        this.giftName = giftName;
    }

}
