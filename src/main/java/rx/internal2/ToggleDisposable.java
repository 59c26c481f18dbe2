package rx.internal2;

public final class ToggleDisposable<T> extends EmptySubscription<T> {

    /**
     * Set by cancel or dispose. It is volatile so that isDisposed() on other threads sees the change.
     */
    volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void cancel() {
        disposed = true;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
