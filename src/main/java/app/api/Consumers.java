/*
 * Routes a value accepted by an EventConsumer to onError, then wraps it for onEvent.
 */
package app.api;

import app.net.ErrorHandler;

/**
 * The shared bodies of EventConsumer's methods.
 */
public final class Consumers {

    private Consumers() {
    }

    public static void accept(EventConsumer consumer, Object value) {
        // Non-Throwable values throw ClassCastException.
        consumer.onError((Throwable) value);
    }

    public static void onError(EventConsumer consumer, Throwable th) {
        consumer.onEvent(new ErrorHandler(th));
    }
}
