package app.article;

import cf.z_2;

import mf.q_2;

import nf.m_2;
import nf.o_2;

/**
 * Bridges the adapter's three-argument reply callback to the fragment.
 */
final class ReplyListener extends o_2 implements q_2 {
    final DynamicFragment fragment;

    ReplyListener(DynamicFragment dynamicFragment) {
        super(3);
        this.fragment = dynamicFragment;
    }

    @Override
    public Object c(Object o, Object o1, Object o2) {
        invoke(((Number) o).intValue(), ((Number) o1).intValue(), (String) o2);
        return z_2.a;
    }

    /**
     * replyName must be non-null. dynamicId and idx are passed on unchanged to the reply dialog.
     */
    public final void invoke(int dynamicId, int idx, String replyName) {
        m_2.f(replyName, "replyName");
        DynamicFragment.forwardReply(fragment, dynamicId, idx, replyName);
    }
}
