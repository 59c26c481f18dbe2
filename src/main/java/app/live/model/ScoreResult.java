/*
 * Fills coin, score and ret from a binary buffer; the getters return zero until fillBuffer runs.
 */
package app.live.model;

import app.util.ByteUtils;

public class ScoreResult {
	private long coin;
	private int ret;
	private long score;

	public void fillBuffer(byte[] buf) {
		this.coin = ByteUtils.readLong(buf, 16);
		// The double is cast to long, which drops the fraction, so 12.9 becomes 12.
		this.score = (long) ByteUtils.readDouble(buf, 24);
		this.ret = ByteUtils.readInt(buf, 36);
	}

	public long getCoin() {
		return this.coin;
	}

	public int getRet() {
		return this.ret;
	}

	public long getScore() {
		return this.score;
	}
}
