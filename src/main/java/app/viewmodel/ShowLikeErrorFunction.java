package app.viewmodel;

import app.error.ErrorToaster;

import cf.z_2;

import jx.lv.gt.R;

import mf.l_2;

import nf.o_2;

final class ShowLikeErrorFunction extends o_2 implements l_2 {
    public static final ShowLikeErrorFunction INSTANCE = new ShowLikeErrorFunction();

    ShowLikeErrorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return z_2.a;
    }

    public final void invoke(Throwable throwable) {
        ErrorToaster.show(throwable, R.string.ov);
    }
}
