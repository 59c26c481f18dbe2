package app.article;

import kotlin.Unit;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A single stateless instance used for every follow failure.
 */
final class FollowErrorHandler extends Lambda implements Function1 {
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    FollowErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.a;
    }

    /**
     * Shows the error through ErrorToaster together with string resource kk.
     */
    public final void invoke(Throwable error) {
        Intrinsics.e(error, "it");
        ErrorToaster.showErrorRes(error, R.string.kk);
    }
}
