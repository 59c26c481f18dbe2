/*
 * Singleton failure callback for the like request: the Object overload casts to Throwable, passes
 * it to ErrorToaster.showError with a fixed string resource, and returns Unit.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LikeErrorHandler extends Lambda implements Function1 {
    public static final LikeErrorHandler INSTANCE = new LikeErrorHandler();

    LikeErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object err) {
        this.invoke((Throwable) err);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable err) {
        ErrorToaster.showError(err, R.string.ov);
    }
}
