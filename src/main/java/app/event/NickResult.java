package app.event;

/**
 * Mutable result holder; isSuccess starts false and nick null until set.
 */
public class NickResult {
    private boolean isSuccess;
    private String nick;

    public String getNick() {
        return nick;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
