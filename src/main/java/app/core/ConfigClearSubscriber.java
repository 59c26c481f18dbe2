/*
 * ErrorAwareConsumer bound to one AppConfig, used as the error consumer in loadConfig. accept and
 * acceptError defer to ConsumerDefaults.
 */
package app.core;

import handlers.ConsumerDefaults;
import handlers.ErrorAwareConsumer;
import app.net.ErrorHandler;

public final class ConfigClearSubscriber implements ErrorAwareConsumer {
    public final AppConfig owner;

    public ConfigClearSubscriber(AppConfig owner) {
        this.owner = owner;
    }

    @Override
    public void acceptError(Throwable e) {
        ConsumerDefaults.acceptError(this, e);
    }

    @Override
    public void accept(Object o) {
        ConsumerDefaults.accept(this, o);
    }

    /**
     * Empties the owner's config items; the handler is passed along but not read by clearItems.
     */
    @Override
    public final void onSubscribe(ErrorHandler handler) {
        AppConfig.clearOnComplete(this.owner, handler);
    }
}
