/*
 * Handles errors from reply deletion. A shared singleton casts the Rx error to Throwable and
 * passes it to ErrorToaster.logError, leaving the reply list and adapter unchanged.
 */
package app.family;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LogDeleteReplyError extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final LogDeleteReplyError INSTANCE = new LogDeleteReplyError();

    LogDeleteReplyError() {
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
