package app.article;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import mf.l_2;

import nf.m_2;
import nf.o_2;

/**
 * Shared stateless instance. Shows the failed follow through ErrorToaster with string R.string.kk.
 */
final class FollowErrorAction extends o_2 implements l_2 {
    public static final FollowErrorAction INSTANCE = new FollowErrorAction();

    FollowErrorAction() {
        super(1);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        invoke((Throwable) obj);
        return cf.z_2.a;
    }

    public final void invoke(Throwable th) {
        m_2.e(th, "it");
        ErrorToaster.showError(th, R.string.kk);
    }
}
