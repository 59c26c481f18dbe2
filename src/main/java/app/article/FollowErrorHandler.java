/*
 * Shared singleton error callback that shows the failure through ErrorToaster with a fixed string
 * resource and returns Unit, so it can serve as a Function1 error consumer.
 */
package app.article;

import app.error.ErrorToaster;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FollowErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    FollowErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        showError(th);
        return Unit.INSTANCE;
    }

    public final void showError(Throwable th) {
        // Throws if the error is null.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.show(th, R.string.kk);
    }
}
