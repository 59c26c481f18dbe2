/*
 * Decodes a fixed-layout binary farm record. A 360-byte header of ids, two fixed-width strings and
 * six ints is followed by a count-driven run of task records, each parsed into a TaskProgress. All
 * fields are final and set in the constructor.
 */
package app.live.model;

import java.util.ArrayList;

import app.util.ByteUtils;

public final class FarmInfo {
	private final int curVal;
	private final long farmId;
	private final int maxTakeNum;
	private final int maxVal;
	private final String nickname;
	private final String photo;
	private final int status;
	private final int takeNum;
	private final ArrayList<TaskProgress> taskArray;
	private final long userId;

	public FarmInfo(byte[] buf) {
		this.userId = ByteUtils.readLong(buf, 0);
		this.farmId = ByteUtils.readLong(buf, 8);
		// The nickname fills bytes 16-79 and the photo bytes 80-335, so status starts at 336.
		this.nickname = ByteUtils.readString(buf, 16, 64);
		this.photo = ByteUtils.readString(buf, 80, 256);
		this.status = ByteUtils.readIntOrZero(buf, 336);
		this.takeNum = ByteUtils.readIntOrZero(buf, 340);
		this.maxTakeNum = ByteUtils.readIntOrZero(buf, 344);
		this.curVal = ByteUtils.readIntOrZero(buf, 348);
		this.maxVal = ByteUtils.readIntOrZero(buf, 352);
		this.taskArray = new ArrayList();
		int taskCount = ByteUtils.readIntOrZero(buf, 356);
		// The count must be positive and no larger than the bytes left after the header. This
		// keeps taskSize at least 1 and the division safe from zero.
		if (taskCount > 0 && taskCount <= buf.length - 360) {
			int taskStartOffset = 360;
			// the bytes after the header are split evenly between the task records
			int taskSize = (buf.length - 360) / taskCount;

			// With a 500-byte buffer and 3 tasks, taskSize is 140 / 3 = 46 and the last 2 bytes
			// are ignored. The same scratch buffer is overwritten for each record.
			byte[] taskBuf = new byte[taskSize];
			for (int i = 0; i < taskCount; ++i) {
				// A record whose copy fails is skipped, so the list can end up shorter than
				// taskCount.
				if (!ByteUtils.copyBytes(buf,
						taskStartOffset + taskSize * i, taskBuf, 0, taskSize)) {
					continue;
				}
				this.taskArray.add(new TaskProgress(taskBuf));
			}
		}

	}

	public final int getCurVal() {
		return this.curVal;
	}

	public final long getFarmId() {
		return this.farmId;
	}

	public final int getMaxTakeNum() {
		return this.maxTakeNum;
	}

	public final int getMaxVal() {
		return this.maxVal;
	}

	public final String getNickname() {
		return this.nickname;
	}

	public final String getPhoto() {
		return this.photo;
	}

	/**
	 * Derived from the header: a maxTakeNum of 5 and a takeNum of 2 give 3.
	 */
	public final int getRemainTakeCount() {
		return this.maxTakeNum - this.takeNum;
	}

	public final int getTakeNum() {
		return this.takeNum;
	}

	public final ArrayList<TaskProgress> getTaskArray() {
		return this.taskArray;
	}

	public final long getUserId() {
		return this.userId;
	}

	public final boolean isOpenFarm() {
		return this.status == 1;
	}
}
