/*
 * Error handler used when deleting a comment fails. It hands the throwable and a fixed string
 * resource to ErrorToaster through one shared INSTANCE.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ShowFetchErrorFunction extends Lambda implements Function1 {
    public static final ShowFetchErrorFunction INSTANCE = new ShowFetchErrorFunction();

    ShowFetchErrorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        ErrorToaster.show(throwable, R.string.id);
    }
}
