/*
 * Decodes one int at offset 0 of a byte buffer through ByteUtils.readInt and keeps it as an
 * immutable times value.
 */
package app.event;

import app.util.ByteUtils;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class TimesInfo {

    private final int times;

    public TimesInfo(byte[] szBuffer) {
        times = ByteUtils.readInt(szBuffer, 0);
    }

    public final int getTimes() {
        return times;
    }
}
