/*
 * Base for a subscription and disposable that never carries data: its queue is always empty,
 * requests are ignored and offering a value throws. Subclasses supply only cancel, dispose and
 * isDisposed.
 */
package rx.internal2;

import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueSubscription;

public abstract class EmptySubscription<T> implements QueueSubscription<T>, QueueDisposable<T> {

    @Override
    public final int requestFusion(int requestedFusionMode) {
        // Masks the request down to ASYNC (2). Asking for ANY (3) yields 2, and SYNC (1) yields
        // NONE (0).
        return requestedFusionMode & 2;
    }

    @Override
    public final void request(long n) {
        // requests are ignored
    }

    @Override
    public final void clear() {
        // always empty
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final T poll() {
        // always empty
        return null;
    }

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
