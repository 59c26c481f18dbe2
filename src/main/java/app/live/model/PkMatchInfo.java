/*
 * Decodes a PK match packet by pushing each fixed-offset value into the setters inherited from
 * PkStartInfo, and keeps the winner id here. Strings occupy fixed 64- or 200-byte slots. The last
 * slot ends at 876+200 = 1076, so the buffer is read through 1076 bytes.
 */
package app.live.model;

import app.util.ByteUtils;

public final class PkMatchInfo extends PkStartInfo {
    private long winIdx;

    public PkMatchInfo(byte[] byteArray)  {
        super();
        String string;
        setFromIdx(ByteUtils.readLong(byteArray, 0));
        setToIdx(ByteUtils.readLong(byteArray, 8));     //to
        setId(ByteUtils.readInt(byteArray, 16));
        setEffectId(ByteUtils.readInt(byteArray, 20));  //pk动画
        setFromRoomId(ByteUtils.readLong(byteArray, 24));
        setToRoomId(ByteUtils.readLong(byteArray, 32));
        setFromServerId(ByteUtils.readInt(byteArray, 40));
        setToServerId(ByteUtils.readInt(byteArray, 44));
        setFromIncome(ByteUtils.readLong(byteArray, 48));
        setToIncome(ByteUtils.readLong(byteArray, 56));
        setCountdown(ByteUtils.readInt(byteArray, 64));
        string = ByteUtils.readString(byteArray, 68, 64);
        setPkTitle(string);
        // The winner id sits right after the 64-byte title at 68, at 68+64 = 132, and its 8 bytes
        // end where the from-side photo starts at 140.
        winIdx = ByteUtils.readLong(byteArray, 68 + 64);

        string = ByteUtils.readString(byteArray, 140, 200);
        setFromPhoto(string);
        string = ByteUtils.readString(byteArray, 340, 64);
        setFromNick(string);
        setFromPkLevel(ByteUtils.readInt(byteArray, 404));

        // The to-side block mirrors the from side (photo, nick, level) shifted by 268 bytes:
        // 140→408, 340→608, 404→672.
        string = ByteUtils.readString(byteArray, 408, 200);
        setToPhoto(string);
        string = ByteUtils.readString(byteArray, 608, 64);
        setToNick(string);
        setToPkLevel(ByteUtils.readInt(byteArray, 672));

        setFromFlv(ByteUtils.readString(byteArray, 676, 200));
        setToFlv(ByteUtils.readString(byteArray, 876, 200));

    }

    public final long getWinIdx() {
        return this.winIdx;
    }

    public final void setWinIdx(long winIdx) {
        this.winIdx = winIdx;
    }
}
