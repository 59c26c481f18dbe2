package app.article;

import cf.z_2;

import errors.ErrorToaster;

import mf.l_2;

import nf.m_2;
import nf.o_2;

/**
 * A single stateless instance that shows every comment-sending error through ErrorToaster.
 */
final class CommentErrorHandler extends o_2 implements l_2 {
    public static final CommentErrorHandler INSTANCE = new CommentErrorHandler();

    CommentErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return z_2.a;
    }

    public final void invoke(Throwable error) {
        m_2.e(error, "it");
        ErrorToaster.showError(error);
    }
}
