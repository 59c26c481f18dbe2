/*
 * Holds one event entry as three strings: an id, a parameter and a timestamp.
 */
package app.live.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.DateFormatter;

public final class EventLog {
    private String aid;
    private String parame;
    private final String addtime;

    public EventLog(String aid, String parame, String addtime) {
        this.aid = aid;
        this.parame = parame;
        this.addtime = addtime;
    }

    //defaultMask 中置位的参数使用默认值
    public EventLog(String aid, String parame, String addtime, int defaultMask, DefaultConstructorMarker constructorMarker) {
        // Bit 2 replaces parame with an empty string and bit 4 replaces addtime with the current
        // time; bit 1 is never checked. For example, a mask of 6 keeps aid and defaults both of
        // the others.
        this(aid, (defaultMask & 2) != 0 ? "" : parame, (defaultMask & 4) != 0 ? DateFormatter.getCurrentDate("yyyy-MM-dd HH:mm:ss") : addtime);
    }
}
