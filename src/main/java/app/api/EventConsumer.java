package app.api;

import app.net.ErrorHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error callback of a request: the throwable reaches {@link #onEvent} wrapped in an ErrorHandler
 * (see Consumers).
 */
public interface EventConsumer extends Consumer<Object> {

    void onError(Throwable th);

    void onEvent(ErrorHandler errorHandler);
}
