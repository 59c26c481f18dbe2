/*
 * Shows an error toast for a Throwable with a fixed string resource, through one shared Function1
 * instance that can be passed wherever a one-argument Kotlin function is expected.
 */
package app.article;

import kotlin.Unit;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FollowRequestErrorHandler extends Lambda implements Function1 {
    public static final FollowRequestErrorHandler INSTANCE = new FollowRequestErrorHandler();

    FollowRequestErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry point casts its argument, so a value that is not a Throwable throws
        // ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ErrorToaster.show(th, R.string.kk);
    }
}
