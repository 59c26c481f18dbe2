/*
 * Shared error callback used when deleting a moment fails; it casts the incoming object to
 * Throwable and shows it through ErrorToaster.showError with a fixed message resource.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DeleteMomentErrorHandler extends Lambda implements Function1 {
    public static final DeleteMomentErrorHandler INSTANCE = new DeleteMomentErrorHandler();

    DeleteMomentErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object err) {
        this.invoke((Throwable) err);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable err) {
        ErrorToaster.showError(err, R.string.ic);
    }
}
