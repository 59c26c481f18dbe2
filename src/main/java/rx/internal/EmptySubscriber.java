/*
 * A single stateless consumer that fits every RxJava observer type as well as Subscription and
 * Disposable. It cancels or disposes any upstream given to onSubscribe at once. Values and
 * completion are dropped, and errors go to RxJavaPlugins.onError. request, dispose and cancel do
 * nothing.
 */
package rx.internal;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;

public enum EmptySubscriber implements FlowableSubscriber<Object>, Observer<Object>, MaybeObserver<Object>, SingleObserver<Object>, CompletableObserver, Subscription, Disposable {
    INSTANCE;

    @SuppressWarnings("unchecked")
    public static <T> Observer<T> instance() {
        // The unchecked cast cannot fail at use, because the enum ignores each value it gets,
        // whatever T is.
        return (Observer<T>)INSTANCE;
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
    public void onSuccess(Object item) {
    }

    @Override
    public void onError(Throwable t) {
        RxJavaPlugins.onError(t);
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

    @Override
    public boolean isDisposed() {
        // True from the start, so any code that checks isDisposed treats this instance as
        // finished.
        return true;
    }
}
