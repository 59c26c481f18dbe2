/*
 * Decodes a task's progress from a 56-byte binary record: six ints at offsets 0 through 20, then a
 * 32-byte message at 24. The id, type, maximum, status and message stay fixed, while curVal and
 * isTake can be changed afterwards through setCurVal, minus and setTake.
 */
package app.live.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.ByteUtils;

public final class TaskProgress {
    private final int id;
    private final int type;
    private final int maxVal;
    private final int status;
    private final String msg;
    private int curVal;
    private int isTake;

    public TaskProgress(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        this.id = ByteUtils.readIntOrZero(byteArray, 0);
        this.type = ByteUtils.readIntOrZero(byteArray, 4);
        this.curVal = ByteUtils.readIntOrZero(byteArray, 8);
        this.maxVal = ByteUtils.readIntOrZero(byteArray, 12);
        this.status = ByteUtils.readIntOrZero(byteArray, 16);
        this.isTake = ByteUtils.readIntOrZero(byteArray, 20);
        this.msg = ByteUtils.readString(byteArray, 24, 32);
    }

    public final int getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final int getMaxVal() {
        return this.maxVal;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean isComplete() {
        return this.status == 1;
    }

    public final boolean isTake() {
        return this.isTake == 1;
    }

    /**
     * With checkComplete true, the answer comes from status; otherwise it comes from isTake. Each
     * is true only when its value is exactly 1.
     */
    public final boolean canTake(boolean checkComplete) {
        return checkComplete ? isComplete() : isTake();
    }

    public final void setTake(int isTake) {
        this.isTake = isTake;
    }

    public final int getCurVal() {
        return this.curVal;
    }

    public final void setCurVal(int curVal) {
        this.curVal = curVal;
    }

    public final void minus(int amount) {
        // No lower bound is kept: curVal 3 minus 5 gives -2.
        this.curVal -= amount;
    }
}
