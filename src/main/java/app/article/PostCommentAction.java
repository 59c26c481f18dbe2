package app.article;

import api.FansApi;

import cf.z_2;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;

import mf.l_2;

import nf.m_2;
import nf.o_2;

import app.functional.d_2;

/**
 * Sends the text typed in the reply dialog as a comment on dynamicId, replying to commentIdx. On
 * success CommentSender adds the returned comment. Errors are shown by CommentErrorHandler.
 */
final class PostCommentAction extends o_2 implements l_2 {
    final int commentIdx, dynamicId;
    final DynamicFragment fragment;

    PostCommentAction(int dynamicId, int commentIdx, DynamicFragment dynamicFragment) {
        super(1);
        this.dynamicId = dynamicId;
        this.commentIdx = commentIdx;
        this.fragment = dynamicFragment;
    }

    private static final void onPostSuccess(l_2 tmp0, Object p0) {
        m_2.f(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void onPostError(l_2 tmp0, Object p0) {
        m_2.f(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return z_2.a;
    }

    public final void invoke(String content) {
        // content must be non-null.
        m_2.f(content, "content");
        j_2 rxLifeScope = e_2.i(FansApi.Companion.sendComment(dynamicId, commentIdx, content), fragment);
        l_2 commentSender = new CommentSender(fragment, dynamicId);
        d_2 consumer = r1 -> PostCommentAction.onPostSuccess(commentSender, r1);
        l_2 errorHandler = CommentErrorHandler.INSTANCE;
        rxLifeScope.c(consumer, r1 -> PostCommentAction.onPostError(errorHandler, r1));
    }
}
