package app.net;

import app.error.ErrorToaster;

/**
 * A failed request's error, handed to error callbacks: its server code and a toast through
 * ErrorToaster.
 */
public final class ErrorHandler {
    private final Throwable throwable;

    public ErrorHandler(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** The server's code, or -1 when there was no answer. */
    public int getCode() {
        return ErrorToaster.getErrorCode(throwable);
    }

    /** Shows the server's message, else the throwable's. */
    public void handle() {
        ErrorToaster.show(throwable);
    }

    /** Shows the server's message, else the given one. */
    public void showError(int fallbackRes) {
        ErrorToaster.show(throwable, fallbackRes);
    }

    public void showMessage(int fallbackRes) {
        showError(fallbackRes);
    }

    public void setMessage(int fallbackRes) {
        showError(fallbackRes);
    }
}
