/*
 * Shared singleton one-argument Kotlin function: it casts its argument to Throwable, shows it
 * through ErrorToaster and returns Unit, as in GiftDialog's request error callback.
 */
package app.ui2;

import kotlin.Unit;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ToastErrorHandler extends Lambda implements Function1 {

    public static final ToastErrorHandler INSTANCE = new ToastErrorHandler();

    ToastErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        ErrorToaster.show(throwable);
    }
}
