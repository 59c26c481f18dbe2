package app.live.model;

/**
 * Gson model of the socket's gift-rank notice (command 2138): the rank count the room shows.
 */
public class PropCount {
    private int count;

    public int getCount() {
        return count;
    }
}
