/*
 * Mutable record of a transfer, with a count and the source and target user indexes, each zero
 * until set through its setter.
 */
package app.live.model;

public class TransferRecord {

	/**
	 * 数量
	 */
	private int count;

	/**
	 * 来源用户索引号
	 */
	private long fromUserIdx;

	/**
	 * 目标用户索引号
	 */
	private long toUserIdx;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getFromUserIdx() {
		return fromUserIdx;
	}

	public void setFromUserIdx(long fromUserIdx) {
		this.fromUserIdx = fromUserIdx;
	}

	public long getToUserIdx() {
		return toUserIdx;
	}

	public void setToUserIdx(long toUserIdx) {
		this.toUserIdx = toUserIdx;
	}
}
