package sc;

public interface x_2<T> {

    /**
     * Receives values through b, a tc.d_2 handle through c, and failures through onError.
     */
    void b(T data);

    void c(tc.d_2 disposable);

    void onError(Throwable e);
}
