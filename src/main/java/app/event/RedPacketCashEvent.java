package app.event;

/**
 * The cash a red packet gave when it was unpacked (socket notice); the packet dialog adds it up.
 */
public class RedPacketCashEvent {
    private int cash;

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
