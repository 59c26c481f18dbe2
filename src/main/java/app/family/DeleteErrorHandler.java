/*
 * Shared error callback for comment deletion. It shows the Throwable through ErrorToaster together
 * with string resource ic, and the single stateless INSTANCE is built in the static initializer.
 */
package app.family;

import app.error.ErrorToaster;

import jx.lv.gt.R;

final class DeleteErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DeleteErrorHandler INSTANCE;

    DeleteErrorHandler() {
        super(1);
    }

    public void invoke(Throwable e) {
        ErrorToaster.show(e, R.string.ic);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return kotlin.Unit.INSTANCE;
    }

    static {
        DeleteErrorHandler handler = new DeleteErrorHandler();
        INSTANCE = handler;
    }

}
