/*
 * Handles errors from sending a reply. A shared singleton forwards the Throwable to
 * ErrorToaster.logError; the input text stays because only the success path clears it.
 */
package app.family;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LogThrowableAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final LogThrowableAction INSTANCE = new LogThrowableAction();

    LogThrowableAction() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.logError(th);
    }
}
