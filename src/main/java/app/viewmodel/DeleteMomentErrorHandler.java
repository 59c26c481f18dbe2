package app.viewmodel;

import app.error.ErrorToaster;

import cf.Unit;

import jx.lv.gt.R;

import mf.Function1;

import nf.Lambda;

final class DeleteMomentErrorHandler extends Lambda implements Function1<Throwable, Unit> {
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
