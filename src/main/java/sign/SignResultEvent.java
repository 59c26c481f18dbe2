package sign;

/**
 * The answer to a sign-in request: the reward it gave.
 */
public class SignResultEvent {
    private final int num;

    public SignResultEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
