/*
 * Holds no state of its own: values and errors go to ConsumerDefaults, and onSubscribe hands its
 * handler on.
 */
package app.article;

import app.net.ErrorHandler;
import handlers.ErrorAwareConsumer;
import handlers.ConsumerDefaults;

import family.LiveRoomFragment;

/**
 * Uses ConsumerDefaults for values and errors, and passes the subscription's ErrorHandler to
 * LiveRoomFragment.showFollowFailure.
 */
public final class SafeObserver implements ErrorAwareConsumer {
    @Override
    public void acceptError(Throwable error) {
        // Passes this consumer along so the shared default can act on it.
        ConsumerDefaults.acceptError(this, error);
    }

    @Override
    public void accept(Object value) {
        ConsumerDefaults.accept(this, value);
    }

    @Override
    public final void onSubscribe(ErrorHandler errorHandler) {
        LiveRoomFragment.showFollowFailure(errorHandler);
    }
}
