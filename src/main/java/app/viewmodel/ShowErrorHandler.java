/*
 * Singleton error callback that wraps each Throwable in a new app.net.ErrorHandler and calls
 * handle, leaving all handling to that class.
 */
package app.viewmodel;

import app.net.ErrorHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ShowErrorHandler extends Lambda implements Function1 {
    public static final ShowErrorHandler INSTANCE = new ShowErrorHandler();

    ShowErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object err) {
        this.invoke((Throwable) err);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable err) {
        (new ErrorHandler(err)).handle();
    }
}
