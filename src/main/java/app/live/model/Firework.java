/*
 * Decodes one fixed-layout binary record into a mostly immutable object: the constructor reads
 * each field at a fixed byte offset through ByteUtils, and afterwards only cash can change,
 * through setCash. The sender's name is passed through TextFormatUtils.stripWhitespace, while the
 * photo and recipient name are kept as read.
 */
package app.live.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.ByteUtils;
import app.util.TextFormatUtils;

public final class Firework {

	private final long fromIdx;
	private final int index;
	private final int fromLevel;
	private final String fromName;
	private final String fromPhoto;
	private final String toName;
	private final boolean isFirst;
	private int cash;

	/**
	 * The offsets run back to back: an 8-byte long at 0, ints at 8 and 12, strings of 64, 256 and
	 * 64 bytes at 16, 80 and 336, then ints at 400 and 404, so the record spans 408 bytes.
	 */
	public Firework(byte[] buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.fromIdx = ByteUtils.readLong(buffer, 0);
		this.index = ByteUtils.readInt(buffer, 8);
		this.fromLevel = ByteUtils.readInt(buffer, 12);
		this.fromName = TextFormatUtils.stripWhitespace(ByteUtils.readString(buffer, 16, 64));
        this.fromPhoto = ByteUtils.readString(buffer, 80, 256);
		this.toName = ByteUtils.readString(buffer, 336, 64);
		this.isFirst = ByteUtils.readInt(buffer, 400) == 1;
		this.cash = ByteUtils.readInt(buffer, 404);
	}

	public final int getCash() {
		return this.cash;
	}

	public final void setCash(int cash) {
		this.cash = cash;
	}

	public final long getFromIdx() {
		return this.fromIdx;
	}

	public final int getIndex() {
		return this.index;
	}

	public final int getFromLevel() {
		return this.fromLevel;
	}

	public final String getFromName() {
		return this.fromName;
	}

    public final String getFromPhoto() {
        return this.fromPhoto;
    }

	public final String getToName() {
		return this.toName;
	}

	public final boolean isFirst() {
		return this.isFirst;
	}

	@Override
	public String toString() {
		return "Firework(fromIdx=" + this.fromIdx + ", index=" + this.index + ", fromLevel=" + this.fromLevel + ", fromName='" + this.fromName + '\'' + ", fromPhoto='" + this.fromPhoto + '\'' + ", toName='" + this.toName + '\'' + ", isFirst=" + this.isFirst + ')';
	}

}
