package app.family;

import app.error.ErrorToaster;

import jx.lv.gt.R;

/**
 * Stateless shared like error handler. It shows the throwable with R.string.ov as its message.
 */
final class LikeErrorHandler extends nf.o_2 implements mf.l_2 {
    public static final LikeErrorHandler INSTANCE;

    LikeErrorHandler() {
        super(1);
    }

    public void invoke(Throwable e) {
        ErrorToaster.show(e, R.string.ov);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return cf.z_2.a;
    }

    static {
        LikeErrorHandler handler = new LikeErrorHandler();
        INSTANCE = handler;
    }

}
