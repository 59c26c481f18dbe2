/*
 * Shared error callback for a failed comment submission. It passes the Throwable to
 * ErrorToaster.show with no extra message, and the stateless INSTANCE is created once in the
 * static initializer.
 */
package app.family;

import app.error.ErrorToaster;

final class ShowFetchErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ShowFetchErrorAction INSTANCE;

    ShowFetchErrorAction() {
        super(1);
    }

    public void invoke(Throwable e) {
        ErrorToaster.show(e);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return kotlin.Unit.INSTANCE;
    }

    static {
        ShowFetchErrorAction action = new ShowFetchErrorAction();
        INSTANCE = action;
    }

}
