/*
 * Error callback for a follow request. It passes the Throwable, together with a string resource,
 * to ErrorToaster.showError. It keeps no state, so one shared INSTANCE serves every call.
 */
package app.article;

import app.error.ErrorToaster;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FollowFailureHandler extends Lambda implements Function1 {
    public static final FollowFailureHandler INSTANCE = new FollowFailureHandler();

    FollowFailureHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.showError(th, jx.lv.gt.R.string.kk);
    }


}
