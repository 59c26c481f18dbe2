package app.article;

import cf.Unit;

import ge.ErrorToaster;

import jx.lv.gt.R;

import mf.Function1;

import nf.Lambda;

/**
 * Shared stateless error callback for follow requests; a value that is not a Throwable fails the
 * cast.
 */
final class FollowErrorHandler extends Lambda implements Function1 {
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    FollowErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ErrorToaster.show(th, R.string.kk);
    }
}
