/*
 * Mutable holder of a long cash amount and an int type; both constructors leave type at 0, and the
 * empty one also leaves cash at 0.
 */
package app.event;

public class CashInfo {
    private long cash;
    private int type;

    public long getCash() {
        return cash;
    }

    public int getType() {
        return type;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CashInfo(long cash) {
        this.cash = cash;
    }

    public CashInfo() {

    }


}
