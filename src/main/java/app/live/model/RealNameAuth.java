/*
 * Holds a user's real-name verification state, either decoded from a 56-byte binary record or
 * created empty. Only the verified flag and status can be changed afterwards.
 */
package app.live.model;

import app.util.ByteUtils;

public class RealNameAuth {
    /**
     * 是否已实名认证
     */
    private boolean isRealNameAuth;

    /**
     * 身份证号
     */
    private String idCard;

    /**
     * 真实名字
     */
    private String realName;

    private int status;

    /**
     * 1强制实名认证
     */
    private int isForce;

    /**
     * 剩余实名认证次数
     */
    private int residueNum;

    /**
     * An empty instance reads as unverified and not forced, with status and remaining count at 0.
     */
    public RealNameAuth() {
    }

    public String getIdCard() {
        return idCard;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public int getStatus() {
        return status;
    }

    public boolean isForce() {
        return isForce == 1;
    }

    public boolean isRealNameAuth() {
        return isRealNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        isRealNameAuth = realNameAuth;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Layout: an int flag at 0, two 20-byte strings at 4 and 24, then ints at 44, 48 and 52. The
     * flag and isForce count as true only when exactly 1.
     */
    public RealNameAuth(byte[] byteArray) {
        this.isRealNameAuth = ByteUtils.readInt(byteArray,0) == 1;
        this.idCard = ByteUtils.readString(byteArray,4,20);
        this.realName = ByteUtils.readString(byteArray,24,20);
        this.status = ByteUtils.readInt(byteArray,44);
        this.isForce = ByteUtils.readInt(byteArray,48);
        this.residueNum = ByteUtils.readInt(byteArray,52);
    }
}
