/*
 * Singleton one-argument Kotlin function that shows a failed SMS login as an error toast; the
 * password reset branch of LoginFragment2 passes the same string resource inline.
 */
package app.article;

import kotlin.Unit;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import jx.lv.gt.R;

final class LoginErrorHandler extends Lambda implements Function1 {
    static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

    LoginErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        ErrorToaster.showError(error, R.string.we);
    }
}
