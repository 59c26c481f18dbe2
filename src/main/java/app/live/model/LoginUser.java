/*
 * Mutable holder for a login's user index, password, login type and login time, filled through
 * setters and read back through getters.
 */
package app.live.model;

public class LoginUser {

    private long idx;
    private String password;
    private int loginType;
    private long loginTime;

    public long getIdx() {
        return idx;
    }

    public String getPassword() {
        return password;
    }

    public int getLoginType() {
        return loginType;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Lists all four fields, password included, inside a SimpleUser{...} text.
     */
    @Override
    public String toString() {
        return "SimpleUser{" +
                "idx=" + idx +
                ", password='" + password + '\'' +
                ", loginType=" + loginType +
                ", loginTime=" + loginTime +
                '}';
    }
}
