/*
 * ErrorAwareConsumer whose accept and acceptError defer to ConsumerDefaults, and whose
 * onSubscribe(ErrorHandler) passes the handler to UpdateChecker.withFragmentActive.
 */
package app.core;

import handlers.ConsumerDefaults;
import handlers.ErrorAwareConsumer;
import app.net.ErrorHandler;

public final class ClearOnCompleteSubscriber implements ErrorAwareConsumer {
    @Override
    public void acceptError(Throwable e) {
        ConsumerDefaults.acceptError(this, e);
    }

    @Override
    public void accept(Object o) {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(ErrorHandler handler) {
        UpdateChecker.withFragmentActive(handler);
    }
}
