/*
 * Reads a single int pid from the first four bytes of a buffer; setPid can replace it afterwards.
 */
package app.live.model;

import androidx.annotation.NonNull;

import app.util.ByteUtils;

public final class PidInfo {
    private int pid;

    public PidInfo(@NonNull byte[] byteArray) {
        final int offset = 0;
        pid = ByteUtils.readIntOrZero(byteArray, offset + 0);
    }

    public final int getPid() {
        return pid;
    }

    public final void setPid(int pid) {
        this.pid = pid;
    }
}
