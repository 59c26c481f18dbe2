/*
 * Decodes a binary reply with the user id at byte 0, a result code at byte 8 and cash at byte 12;
 * the constructor sets each field once.
 */
package app.live.model;

import app.util.ByteUtils;

public final class CashResult {
	private final int cash;
	private final int ret;
	private final long userId;

	public CashResult(byte[] buf) {
		this.userId = ByteUtils.readLong(buf, 0);
		this.ret = ByteUtils.readIntOrZero(buf, 8);
		this.cash = ByteUtils.readIntOrZero(buf, 12);
	}

	public final int getCash() {
		return this.cash;
	}

	public final int getRet() {
		return this.ret;
	}

	public final long getUserId() {
		return this.userId;
	}
}
