package app.viewmodel;

import app.net.ErrorHandler;

import cf.z_2;

import mf.l_2;

import nf.o_2;

final class ShowErrorFunction extends o_2 implements l_2 {
    public static final ShowErrorFunction INSTANCE = new ShowErrorFunction();

    ShowErrorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return z_2.a;
    }

    public final void invoke(Throwable throwable) {
        new ErrorHandler(throwable).handle();
    }
}
