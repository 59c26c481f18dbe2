package app.net;

import app.error.ErrorToaster;

/**
 * A failed request's error, handed to error callbacks: its status and a toast through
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

    /** The status the server answered with, or -1 when there was no answer. */
    public int getCode() {
        return ErrorToaster.getErrorCode(throwable);
    }

    /** Shows the throwable's message. */
    public void handle() {
        ErrorToaster.show(throwable);
    }

    /** Shows the given message. */
    public void showError(int messageRes) {
        ErrorToaster.show(throwable, messageRes);
    }

    public void showMessage(int messageRes) {
        showError(messageRes);
    }

    public void setMessage(int messageRes) {
        showError(messageRes);
    }
}
