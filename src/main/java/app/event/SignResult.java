/*
 * Mutable result pair of a success flag and a sign String, false and null until their setters run.
 */
package app.event;

public class SignResult {
    private boolean isSuccess;
    private String sign;

    public String getSign() {
        return sign;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
