package handlers;

import app.net.ErrorHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error callback of a subscription: the throwable reaches {@link #onSubscribe} wrapped in an
 * ErrorHandler (see ConsumerDefaults).
 */
public interface ErrorAwareConsumer extends Consumer<Object> {

    void acceptError(Throwable e);

    void onSubscribe(ErrorHandler handler);
}
