/*
 * Collects the errors of one stream in an AtomicReference so they are delivered once. Errors merge
 * until terminate swaps in ExceptionHelper.TERMINATED. After that, addOrReport sends late errors
 * to RxJavaPlugins.onError, and emitTerminalTo or reportPending deliver the collected result at
 * most once.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscriber;

public final class AtomicThrowable extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }

    public boolean addThrowable(Throwable e) {
        return ExceptionHelper.addThrowable(this, e);
    }

    public boolean addOrReport(Throwable e) {
        if (addThrowable(e)) {
            return true;
        }
        RxJavaPlugins.onError(e);
        return false;
    }

    public void reportPending() {
        Throwable ex = terminate();
        if (ex != null && ex != ExceptionHelper.TERMINATED) {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Null means no error was added, so the stream completes. TERMINATED means an earlier
     * terminate already took the errors, so nothing is sent. Two added errors arrive as one
     * CompositeException.
     */
    public void emitTerminalTo(Observer<?> observer) {
        Throwable ex = terminate();
        if (ex == null) {
            observer.onComplete();
        } else if (ex != ExceptionHelper.TERMINATED) {
            observer.onError(ex);
        }
    }

    public void emitTerminalTo(Subscriber<?> s) {
        Throwable ex = terminate();
        if (ex == null) {
            s.onComplete();
        } else if (ex != ExceptionHelper.TERMINATED) {
            s.onError(ex);
        }
    }
}
