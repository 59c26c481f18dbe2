package sc;

public interface x_2<T> {

    /**
     * Receives values through b, a io.reactivex.rxjava3.disposables.Disposable handle through c, and failures through onError.
     */
    void b(T data);

    void c(io.reactivex.rxjava3.disposables.Disposable disposable);

    void onError(Throwable e);
}
