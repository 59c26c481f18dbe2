package notice;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Gson model of a notice (socket command 1041), posted on LiveEventBus by its class.
 */
public class NoticeInfo implements LiveEvent {
}
