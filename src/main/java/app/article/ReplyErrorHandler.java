/*
 * Error callback for the reply request. It passes the Throwable to ErrorToaster.logError and does
 * nothing else, so this class gives no visible feedback when a reply fails. One shared INSTANCE
 * serves every call.
 */
package app.article;

import app.error.ErrorToaster;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.logError(th);
    }


}
