/*
 * Immutable wrapper around one int status value, which only its constructor sets.
 */
package app.event;

public class CheckHeadInfo {
    private int nCheckHeadStatus;

    public CheckHeadInfo(int nCheckHeadStatus) {
        this.nCheckHeadStatus = nCheckHeadStatus;
    }

    public int getCheckHeadStatus() {
        return nCheckHeadStatus;
    }
}
