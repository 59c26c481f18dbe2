package app.article;

import app.net.ErrorHandler;
import handlers.ErrorAwareConsumer;
import handlers.ConsumerDefaults;

import app.family.LiveRoomFragment3;

/**
 * Only onError is customised, showing the LiveRoomFragment3 error dialog. The other callbacks use
 * ConsumerDefaults.
 */
public final class LoggingObserver implements ErrorAwareConsumer {

    @Override
    public void acceptError(Throwable th) {
        ConsumerDefaults.acceptError(this, th);
    }

    @Override
    public void accept(Object obj) {
        ConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void onSubscribe(ErrorHandler errorHandler) {
        LiveRoomFragment3.showErrorDialog(errorHandler);
    }
}
