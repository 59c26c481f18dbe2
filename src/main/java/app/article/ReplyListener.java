/*
 * Three-argument callback from the post adapter's comment slot. It opens the reply dialog for a
 * post id, a comment index and the name being replied to, through DynamicFragment's static
 * forwardReply bridge.
 */
package app.article;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReplyListener extends Lambda implements Function3 {
    final DynamicFragment fragment;

    ReplyListener(DynamicFragment dynamicFragment) {
        super(3);
        this.fragment = dynamicFragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The two ints arrive boxed and are read through Number.
        invoke(((Number) o).intValue(), ((Number) o1).intValue(), (String) o2);
        return Unit.INSTANCE;
    }

    public final void invoke(int dynamicId, int idx, String replyName) {
        // A null name throws NullPointerException here, while an empty name is accepted.
        Intrinsics.checkNotNullParameter(replyName, "replyName");
        DynamicFragment.forwardReply(fragment, dynamicId, idx, replyName);
    }
}
