package app.article;

import app.error.ErrorToaster;

import cf.Unit;

import mf.Function1;

import nf.Intrinsics;
import nf.Lambda;

/**
 * A failed reply is only logged through ErrorToaster.logError. No string resource is passed here,
 * unlike a failed follow.
 */
final class ReplyErrorHandler extends Lambda implements Function1 {
    public static final ReplyErrorHandler INSTANCE = new ReplyErrorHandler();

    ReplyErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.e(th, "it");
        ErrorToaster.logError(th);
    }


}
