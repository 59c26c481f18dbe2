package app.article;

import app.error.ErrorToaster;

import cf.Unit;

import jx.lv.gt.R;

import mf.Function1;

import nf.Intrinsics;
import nf.Lambda;

/**
 * Failure callback for the follow request. It is stateless, so it is shared as a single instance.
 */
final class FollowErrorHandler extends Lambda implements Function1<Throwable, Unit> {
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
        // Throws on a null throwable. Otherwise ErrorToaster receives the error together with the
        // kk string.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.show(th, R.string.kk);
    }
}
