package rx.internal;

import disposables.Disposable;
import plugins.ErrorReporter;
import reactive.Cancellable;
import reactive.Emitter;
import reactive.Observer;
import reactive.Observer2;
import reactive.SimpleObserver;
import streams.Subscription;

/**
 * A sink that accepts and drops everything. Incoming subscriptions and disposables are cancelled
 * at once, so nothing flows into it.
 */
public enum EmptySubscriber implements Observer<Object>, SimpleObserver<Object>, Emitter<Object>, Observer2<Object>, Cancellable, Subscription, Disposable {
    INSTANCE;

    @SuppressWarnings("unchecked")
    public static <T> SimpleObserver<T> instance() {
        return (SimpleObserver<T>)INSTANCE;
    }
    @Override
    public void onSubscribe(Subscription s) {
        s.cancel();
    }

    @Override
    public void onSubscribe(Disposable d) {
        d.dispose();
    }

    @Override
    public void onNext(Object t) {
    }

    @Override
    public void onItem(Object item) {
    }

    @Override
    public void onError(Throwable t) {
        ErrorReporter.report(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void request(long n) {
        // deliberately ignoring request
    }

    @Override
    public void dispose() {
        // deliberately ignoring disposal
    }

    @Override
    public void cancel() {
        // deliberately ignoring cancellation
    }

    /**
     * Always reports disposed, so callers treat this sink as already finished.
     */
    @Override
    public boolean isDisposed() {
        return true;
    }
}
