/*
 * Decodes red packet records from byte buffers, one at a time or as a counted list, and tracks
 * each packet's countdown. The constructor turns the countdown seconds into a deadline on the
 * uptime clock, and remainingTime measures against that deadline. The static parseList forwards to
 * Companion.
 */
package app.live.model;

import android.os.SystemClock;

import app.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public final class RedPacket {
    private final long userIdx;
    private final int id;
    private final int type;
    private final int cash;
    private final int winCount;
    private final String word;
    private int curWinCount;
    private int countdown;
    private final String nickname;
    private final String head;
    private int ret;
    /**
     * Deadline in uptime milliseconds, fixed at construction; setCountdown does not move it.
     */
    private final long uptimeMillis;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        // The buffer starts with the record count; equally sized records follow it.
        public final List<RedPacket> parseList(byte[] byteArray) {
            List<RedPacket> result = new ArrayList<>();
            int num = ByteUtils.readIntOrZero(byteArray, 0);
            // A count of zero or below returns an empty list.
            if (num <= 0) {
                return result;
            }
            // The record size comes from splitting the bytes after the 4-byte count evenly. For
            // example, 844 bytes with a count of 2 gives (844 - 4) / 2 = 420, so records start at
            // 4 and 424. Leftover bytes from an uneven split are ignored.
            int recSize = (byteArray.length - 4) / num;
            // When the count exceeds the remaining bytes, the integer division gives 0 and the
            // list stays empty.
            if (recSize <= 0) {
                return result;
            }
            for (int i = 0; i < num; i++) {
                byte[] recb = new byte[recSize];
                // A record is added only when copyBytes returns true; a failed copy skips it
                // without stopping the loop.
                if (ByteUtils.copyBytes(byteArray, (i * recSize) + 4, recb, 0, recSize)) {
                    result.add(new RedPacket(recb));
                }
            }
            return result;
        }
    }

    /**
     * Fields sit at fixed offsets up to the int at 416, so each record spans at least 420 bytes.
     */
    public RedPacket(byte[] byteArray) {
        this.userIdx = ByteUtils.getLong(byteArray, 0);
        this.id = ByteUtils.getInt(byteArray, 8);
        this.type = ByteUtils.getInt(byteArray, 12);
        this.cash = ByteUtils.getInt(byteArray, 16);
        this.winCount = ByteUtils.getInt(byteArray, 20);
        this.curWinCount = ByteUtils.getInt(byteArray, 24);
        this.word = ByteUtils.getString(byteArray, 28, 64);
        this.countdown = ByteUtils.getInt(byteArray, 92);
        this.nickname = ByteUtils.getString(byteArray, 96, 64);
        this.head = ByteUtils.getString(byteArray, 160, 256);
        this.ret = ByteUtils.getInt(byteArray, 416);
        this.uptimeMillis = SystemClock.uptimeMillis() + this.countdown * 1000;
    }

    public final long getUserIdx() {
        return this.userIdx;
    }

    public final int getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final int getCash() {
        return this.cash;
    }

    public final int getWinCount() {
        return this.winCount;
    }

    public final int getCurWinCount() {
        return this.curWinCount;
    }

    public final void setCurWinCount(int curWinCount) {
        this.curWinCount = curWinCount;
    }

    public final String getWord() {
        return this.word;
    }

    public final int getCountdown() {
        return this.countdown;
    }

    public final void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getHead() {
        return this.head;
    }

    public final int getRet() {
        return this.ret;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public static final List<RedPacket> parseList(byte[] bs) {
        return Companion.parseList(bs);
    }

    /**
     * Returns the whole seconds left, never below 0. For example, a countdown of 30 read 12.5 s
     * ago gives (30000 - 12500) / 1000 = 17.
     */
    public final long remainingTime() {
        return kotlin.ranges.RangesKt.coerceAtLeast((this.uptimeMillis - SystemClock.uptimeMillis()) / 1000, 0L);
    }

    @Override
    public String toString() {
        return "RedPacket(userIdx=" + this.userIdx + ", id=" + this.id + ", type=" + this.type + ", cash=" + this.cash + ", winCount=" + this.winCount + ", curWinCount=" + this.curWinCount + ", word='" + this.word + "', countdown=" + this.countdown + ", nickname='" + this.nickname + "', head='" + this.head + "', ret=" + this.ret + ")";
    }
}
