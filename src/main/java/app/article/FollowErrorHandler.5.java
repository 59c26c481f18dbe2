package app.article;

import cf.z_2;

import errors.ErrorToaster;

import jx.lv.gt.R;

import mf.l_2;

import nf.m_2;
import nf.o_2;

/**
 * A single stateless instance used for every follow failure.
 */
final class FollowErrorHandler extends o_2 implements l_2 {
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    FollowErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return z_2.a;
    }

    /**
     * Shows the error through ErrorToaster together with string resource kk.
     */
    public final void invoke(Throwable error) {
        m_2.e(error, "it");
        ErrorToaster.showErrorRes(error, R.string.kk);
    }
}
