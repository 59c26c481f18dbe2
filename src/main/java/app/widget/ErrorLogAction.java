/*
 * Function object that takes one Throwable and passes it to ErrorToaster.log; it is used through
 * the shared INSTANCE as an Rx error callback.
 */
package app.widget;

import kotlin.Unit;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogAction extends Lambda implements Function1 {

    public static final ErrorLogAction INSTANCE = new ErrorLogAction();

    ErrorLogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        // The untyped entry point casts its argument, so a non-Throwable throws
        // ClassCastException.
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(final Throwable it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ErrorToaster.log(it);
    }
}
