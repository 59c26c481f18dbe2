/*
 * Immutable id, result code and current win count, built from 8-byte records by two static
 * factories that go through a Kotlin-style Companion. updateState reads id and ret and leaves
 * curWinCount at 0. updateCount reads id and curWinCount and leaves ret at 0. Both factories use
 * the masked constructor to zero the field they do not read.
 */
package app.live.model;

import app.util.ByteUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WinCountState {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final int id;
    private final int ret;
    private final int curWinCount;

    public final int getId() {
        return this.id;
    }

    public final int getRet() {
        return this.ret;
    }

    public final int getCurWinCount() {
        return this.curWinCount;
    }

    public WinCountState(int id, int ret, int curWinCount) {
        this.id = id;
        this.ret = ret;
        this.curWinCount = curWinCount;
    }

    public static final WinCountState updateCount(byte[] bs) {
        return Companion.updateCount(bs);
    }

    public static final WinCountState updateState(byte[] bs) {
        return Companion.updateState(bs);
    }

    // Mask bit 2 leaves ret at 0, mask bit 4 leaves curWinCount at 0
    public WinCountState(int id, int ret, int curWinCount, int mask, DefaultConstructorMarker marker) {
        // For example, updateCount passes mask 2: 2&2 is non-zero, so ret becomes 0, and 2&4 is
        // zero, so curWinCount keeps the value read from the bytes.
        this(id, (mask & 2) != 0 ? 0 : ret, (mask & 4) != 0 ? 0 : curWinCount);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this just runs the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Reads id from bytes 0 to 3 and ret from bytes 4 to 7; mask 4 keeps curWinCount at 0.
         */
        public final WinCountState updateState(byte[] byteArray) {
            return new WinCountState(ByteUtils.readInt(byteArray, 0), ByteUtils.readInt(byteArray, 4), 0, 4, (DefaultConstructorMarker) null);
        }

        /**
         * Reads the same id, but takes bytes 4 to 7 as curWinCount; mask 2 keeps ret at 0.
         */
        public final WinCountState updateCount(byte[] byteArray) {
            return new WinCountState(ByteUtils.readInt(byteArray, 0), 0, ByteUtils.readInt(byteArray, 4), 2, (DefaultConstructorMarker) null);
        }
    }

}
