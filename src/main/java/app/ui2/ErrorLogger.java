package app.ui2;

import ge.ErrorToaster;

import cf.Unit;

import mf.Function1;

import nf.Intrinsics;
import nf.Lambda;

/**
 * One shared, stateless instance. It shows the error through ErrorToaster. A null throwable fails
 * the "it" check.
 */
final class ErrorLogger extends Lambda implements Function1<Throwable, Unit> {
    public static final ErrorLogger instance = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    @Override // mf.Function1
    public Unit invoke(Throwable th) {
        onError(th);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable e) {
        Intrinsics.checkNotNullExpressionValue(e, "it");
        ErrorToaster.show(e);
    }
}
