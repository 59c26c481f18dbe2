package app.article;

import app.net.ErrorHandler;
import de.ObserverCallbacks;
import de.ObserverDefaults;

/**
 * Uses ObserverDefaults for values and errors, and passes the subscription's ErrorHandler to
 * LiveRoomFragment.showFollowFailure.
 */
public final class SafeObserver implements ObserverCallbacks {
    @Override
    public void onError(Throwable error) {
        ObserverDefaults.onError(this, error);
    }

    @Override
    public void accept(Object value) {
        ObserverDefaults.onNext(this, value);
    }

    @Override
    public final void onSubscribe(ErrorHandler errorHandler) {
        LiveRoomFragment.showFollowFailure(errorHandler);
    }
}
