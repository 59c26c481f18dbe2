/*
 * Shows an error toast with a fixed string resource when a like request fails, through one shared
 * Function1 instance used as that request's error callback.
 */
package app.article;

import kotlin.Unit;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LikeErrorHandler extends Lambda implements Function1 {
    public static final LikeErrorHandler INSTANCE = new LikeErrorHandler();

    LikeErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped argument is cast to Throwable before the toast is shown.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ErrorToaster.show(th, R.string.ov);
    }
}
