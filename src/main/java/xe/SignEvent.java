package xe;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.util.ArrayList;

import sign.DayStampItem;

/**
 * Today's sign-in state and the calendar, posted on LiveEventBus; status 1 means already signed.
 */
public class SignEvent implements LiveEvent {
    private int signStatus;
    private ArrayList<DayStampItem> data;

    public int getSignStatus() {
        return signStatus;
    }

    public ArrayList<DayStampItem> getData() {
        return data;
    }
}
