package app.article;

import error.ErrorToaster;

import jx.lv.gt.R;

import mf.l_2;

import nf.m_2;
import nf.o_2;

final class FollowErrorHandler extends o_2 implements l_2 {

    final int type;

    FollowErrorHandler(int i) {
        super(1);
        this.type = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return cf.z_2.a;
    }

    /**
     * Only type 1 failures show a toast; type 2 failures pass silently.
     */
    public final void invoke(Throwable th) {
        if (this.type == 1) {
            m_2.e(th, "it");
            ErrorToaster.show(th, R.string.kr);
        }
    }
}
