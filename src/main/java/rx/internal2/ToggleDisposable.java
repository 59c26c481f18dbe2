package rx.internal2;

public final class ToggleDisposable<T> extends EmptySubscription<T> {

    /**
     * Set by cancel or dispose. It is volatile so that f() on other threads sees the change.
     */
    volatile boolean disposed;

    @Override
    public boolean f() {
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
