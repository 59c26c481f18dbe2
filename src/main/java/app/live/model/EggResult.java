/*
 * Decodes a binary egg-smashing result: a 16-byte header with a user id, a return code and a
 * reward count, followed by reward records. The constructor splits the bytes after the header into
 * equal slices and hands each slice to EggReward, which reads four ints from it. All fields are
 * final, so a result is immutable after construction.
 */
package app.live.model;

import app.util.ByteUtils;

import java.util.ArrayList;

/**
 * 砸蛋结果
 */

public final class EggResult {
    private final ArrayList<EggReward> luckyList;
    private final int ret;
    private final long userId;

    public EggResult(byte[] byteArray) {
        this.userId = ByteUtils.readLong(byteArray, 0);
        this.ret = ByteUtils.readIntOrZero(byteArray, 8);

        this.luckyList = new ArrayList<>();
        int size = ByteUtils.readIntOrZero(byteArray, 12);
        // The header is 16 bytes: an 8-byte id at offset 0, ret at 8 and the count at 12.
        int available = byteArray.length - 16;
        // A count of zero or less, or fewer bytes left than the count, leaves luckyList empty.
        if (size > 0 && available >= size) {
            // Slice length is the remaining bytes divided by the count, so leftover bytes are
            // ignored; e.g. 70 bytes with a count of 4 gives 17-byte slices, reading 68.
            byte[] buf = new byte[available / size];
            for (int i = 0; i < size; i++) {
                // The one buffer is reused for every slice; this works because EggReward copies
                // its values out during construction. A slice whose copy fails is skipped.
                if (ByteUtils.copyBytes(byteArray, (buf.length * i) + 16, buf, 0, buf.length)) {
                    this.luckyList.add(new EggReward(buf));
                }
            }
        }
    }

    public final ArrayList<EggReward> getLuckyList() {
        return this.luckyList;
    }

    public final int getRet() {
        return this.ret;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public String toString() {
        return "BreakEggResult(userId=" + this.userId + ", ret=" + this.ret + ", taskArray=" + this.luckyList + ")";
    }

    public static final class EggReward {
        private final int cash;
        private final int count;
        private final int giftId;
        private final int type;

        /**
         * Reads type, gift id, cash and count from offsets 0, 4, 8 and 12 of the slice.
         */
        public EggReward(byte[] byteArray) {
            this.type = ByteUtils.readIntOrZero(byteArray, 0);
            this.giftId = ByteUtils.readIntOrZero(byteArray, 4);
            this.cash = ByteUtils.readIntOrZero(byteArray, 8);
            this.count = ByteUtils.readIntOrZero(byteArray, 12);
        }

        public final int getCash() {
            return this.cash;
        }

        public final int getCount() {
            return this.count;
        }

        public final int getGiftId() {
            return this.giftId;
        }

        public final int getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return "Result(type=" + this.type + ", giftId=" + this.giftId + ", cash=" + this.cash + ", count=" + this.count + ")";
        }
    }
}
