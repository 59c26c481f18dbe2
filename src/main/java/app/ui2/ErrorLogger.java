/*
 * Passes any Throwable from a subscription to ErrorToaster.show; it keeps no state, so the one
 * static instance serves every error path in RoomAdminFragment.
 */
package app.ui2;

import app.error.ErrorToaster;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger instance = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        onError(th);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable e) {
        Intrinsics.checkNotNullExpressionValue(e, "it");
        ErrorToaster.show(e);
    }
}
