package app.article;

import app.net.ErrorHandler;
import app.net.OnError;
import app.net.OnErrorDefaults;

import app.family.LiveRoomFragment3;

/**
 * Only onError is customised, showing the LiveRoomFragment3 error dialog. The other callbacks use
 * OnErrorDefaults.
 */
public final class LoggingObserver implements OnError {

    @Override
    public void onThrowable(Throwable th) {
        OnErrorDefaults.onThrowable(this, th);
    }

    @Override
    public void accept(Object obj) {
        OnErrorDefaults.accept(this, obj);
    }

    @Override
    public final void onError(ErrorHandler errorHandler) {
        LiveRoomFragment3.showErrorDialog(errorHandler);
    }
}
