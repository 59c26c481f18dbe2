/*
 * Shared error callback for follow requests. It shows the Throwable through ErrorToaster with
 * string resource kk, and the stateless INSTANCE made in the static initializer is reused for
 * every call.
 */
package app.family;

import app.error.ErrorToaster;

import jx.lv.gt.R;

final class FollowErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FollowErrorHandler INSTANCE;

    FollowErrorHandler() {
        super(1);
    }

    public void invoke(Throwable e) {
        ErrorToaster.show(e, R.string.kk);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return kotlin.Unit.INSTANCE;
    }

    static {
        FollowErrorHandler handler = new FollowErrorHandler();
        INSTANCE = handler;
    }

}
