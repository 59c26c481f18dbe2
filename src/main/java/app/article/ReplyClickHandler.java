/*
 * A three-argument callback that the post adapter calls when a comment's reply control is used. It
 * unboxes the post id and comment id, then asks the fragment to open its reply input dialog
 * through the static showReplyDialog accessor, because the dialog method itself is private.
 */
package app.article;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReplyClickHandler extends Lambda implements Function3 {
    final DynamicDetailFragment2 fragment;

    ReplyClickHandler(DynamicDetailFragment2 fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        onReplyClicked(((Number) p0).intValue(), ((Number) p1).intValue(), (String) p2);
        return Unit.INSTANCE;
    }

    public final void onReplyClicked(int dynamicId, int commentId, String replyName) {
        // replyName must not be null; a null value throws here, before any dialog opens.
        Intrinsics.checkNotNullParameter(replyName, "replyName");
        DynamicDetailFragment2.showReplyDialog(fragment, dynamicId, commentId, replyName);
    }


}
