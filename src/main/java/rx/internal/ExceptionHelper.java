/*
 * Static helpers for RxJava-style error handling. They merge errors into an AtomicReference until
 * a shared TERMINATED marker closes it, and they build the null-argument exceptions that operators
 * throw.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.exceptions.CompositeException;

public final class ExceptionHelper {

    /**
     * Compared by identity only; it marks a field whose errors were already taken.
     */
    public static final Throwable TERMINATED = new TerminatedException();

    static final class TerminatedException extends Throwable {

        private static final long serialVersionUID = -4649703670690200604L;

        TerminatedException() {
            super("No further exceptions");
        }
        // Shared marker instance, so no stack trace is recorded.
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }


    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        for (;;) {
            Throwable current = field.get();

            // Once terminated, the field refuses new errors, and the caller must report them
            // another way.
            if (current == TERMINATED) {
                return false;
            }

            Throwable update;
            if (current == null) {
                update = exception;
            } else {
                // A later error is merged with the current one; for example, adding B to a field
                // holding A stores CompositeException(A, B).
                update = new CompositeException(current, exception);
            }

            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    public static NullPointerException nullPointer(String paramName) {
        return new NullPointerException(nullMessage(paramName));
    }

    public static <T> T requireNonNull(T obj, String paramName) {
        if (obj == null) {
            throw nullPointer(paramName);
        }
        return obj;
    }

    public static String nullMessage(String paramName) {
        return paramName +
                " Null values are generally not allowed in 3.x operators and sources.";
    }

    /**
     * Returns what the field held before: null if no error was added, the collected error on the
     * first call, and TERMINATED on later calls. The first read skips the write when the field is
     * already terminated.
     */
    public static Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }

    /**
     * Errors are thrown, RuntimeExceptions are returned as they are, and any other Throwable is
     * wrapped in a new RuntimeException for the caller to throw.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error)error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException)error;
        }
        return new RuntimeException(error);
    }
}
