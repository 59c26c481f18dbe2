/*
 * Error callback attached to the FansApi subscription made by FollowedUserSet. onError and accept
 * are handed to the Consumers helpers, and onEvent passes the ErrorHandler to the held
 * FollowedUserSet, which empties its cached user ids when the code is 106.
 */
package app.core;

import app.api.EventConsumer;

import app.net.ErrorHandler;

import app.api.Consumers;

public final class FollowEventObserver implements EventConsumer {
    public final FollowedUserSet followSet;

    public FollowEventObserver(FollowedUserSet set) {
        this.followSet = set;
    }

    @Override
    public void onError(Throwable th) {
        Consumers.onError(this, th);
    }

    @Override
    public void accept(Object obj) {
        Consumers.accept(this, obj);
    }

    @Override
    public final void onEvent(ErrorHandler errorHandler) {
        FollowedUserSet.onEvent(this.followSet, errorHandler);
    }
}
