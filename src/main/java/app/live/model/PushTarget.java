/*
 * Holds three values, nSuperIDx, pushNode and len, all given to the constructor and each
 * replaceable afterwards through its own setter.
 */
package app.live.model;

public class PushTarget {
    private int len;
    private long nSuperIDx;
    private String pushNode;

    /**
     * Arguments come in the order nSuperIDx, pushNode, len, which differs from the field
     * declaration order.
     */
    public PushTarget(long nSuperIDx, String pushNode, int len) {
        this.nSuperIDx = nSuperIDx;
        this.pushNode = pushNode;
        this.len = len;
    }

    public int getLen() {
        return this.len;
    }

    public String getPushNode() {
        return this.pushNode;
    }

    public long getnSuperIDx() {
        return this.nSuperIDx;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setPushNode(String pushNode) {
        this.pushNode = pushNode;
    }

    public void setnSuperIDx(long nSuperIDx) {
        this.nSuperIDx = nSuperIDx;
    }

}
