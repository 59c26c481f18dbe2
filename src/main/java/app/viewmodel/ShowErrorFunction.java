/*
 * Error handler that passes the throwable to a new ErrorHandler and calls handle on it. The bridge
 * invoke casts to Throwable and returns Unit. TopicUseViewModel uses it for toggle failures.
 */
package app.viewmodel;

import app.net.ErrorHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ShowErrorFunction extends Lambda implements Function1 {
    public static final ShowErrorFunction INSTANCE = new ShowErrorFunction();

    ShowErrorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        new ErrorHandler(throwable).handle();
    }
}
