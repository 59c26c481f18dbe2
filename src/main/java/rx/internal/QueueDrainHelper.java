/*
 * Serializes onNext and the terminal signal to one Subscriber with a work-in-progress counter.
 * Only the caller that moves the counter from 0 sends the terminal signal, and the counter is
 * never lowered after that, so the signal goes out once.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public final class QueueDrainHelper {

    public static void drain(Subscriber<?> s, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            error.emitTerminalTo(s);
        }
    }

    public static void drainError(Subscriber<?> s, Throwable e, AtomicInteger wip, AtomicThrowable error) {
        if (error.addOrReport(e)) {
            if (wip.getAndIncrement() == 0) {
                error.emitTerminalTo(s);
            }
        }
    }


    /**
     * Emits only when no other emission or drain is running. If a drain arrived during onNext, the
     * counter does not return to 0, so this thread sends the terminal signal and returns false.
     */
    public static <T> boolean tryEmit(Subscriber<? super T> s, T o, AtomicInteger wip, AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(o);
            if (wip.decrementAndGet() == 0) {
                return true;
            }
            error.emitTerminalTo(s);
        }
        return false;
    }
}
