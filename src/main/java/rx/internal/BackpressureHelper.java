/*
 * Lock-free arithmetic on a count of outstanding requests, where Long.MAX_VALUE means unbounded
 * and stays fixed once reached.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class BackpressureHelper {

    /**
     * Returns the value from before the add, retrying the compare-and-set whenever another thread
     * changed the counter in between.
     */
    public static long addRequested(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCap(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    public static long addCap(long a, long b) {
        // A sum that wraps negative is capped; for example, Long.MAX_VALUE - 1 plus 5 gives
        // Long.MAX_VALUE. Both inputs must be non-negative for this test to catch overflow.
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();

            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            long update = current - n;
            // Producing more than was requested is reported and clamped; for example, 3 requested
            // and 5 produced reports -2 and stores 0.
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }

            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
