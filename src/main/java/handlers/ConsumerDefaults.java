package handlers;

import app.net.ErrorHandler;

/**
 * The shared bodies of ErrorAwareConsumer's methods.
 */
public final class ConsumerDefaults {

    private ConsumerDefaults() {
    }

    public static void accept(ErrorAwareConsumer consumer, Object value) {
        consumer.acceptError((Throwable) value);
    }

    public static void acceptError(ErrorAwareConsumer consumer, Throwable e) {
        consumer.onSubscribe(new ErrorHandler(e));
    }
}
