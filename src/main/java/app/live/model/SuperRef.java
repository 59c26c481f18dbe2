/*
 * Holds one superIdx value, zero until set, with a getter and setter.
 */
package app.live.model;

public class SuperRef {

    private long superIdx;

    public long getSuperIdx() {
        return superIdx;
    }

    public void setSuperIdx(long superIdx) {
        this.superIdx = superIdx;
    }
}
