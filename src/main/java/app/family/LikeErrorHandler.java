/*
 * Shared error callback for like requests. It shows the Throwable through ErrorToaster with string
 * resource ov, and one stateless INSTANCE from the static initializer serves all calls.
 */
package app.family;

import app.error.ErrorToaster;

import jx.lv.gt.R;

final class LikeErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LikeErrorHandler INSTANCE;

    LikeErrorHandler() {
        super(1);
    }

    public void invoke(Throwable e) {
        ErrorToaster.show(e, R.string.ov);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return kotlin.Unit.INSTANCE;
    }

    static {
        LikeErrorHandler handler = new LikeErrorHandler();
        INSTANCE = handler;
    }

}
