/*
 * Success callback for a sent comment. It takes the PostComment delivered by the request and adds
 * it to the fragment's MomentsViewModel, under the post id captured when the callback was built.
 */
package app.article;

import app.live.model.FeedPost;
import app.viewmodel.MomentsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CommentSender extends Lambda implements Function1 {
    final int dynamicId;
    final DynamicFragment fragment;

    CommentSender(DynamicFragment dynamicFragment, int dynamicId) {
        super(1);
        this.fragment = dynamicFragment;
        this.dynamicId = dynamicId;
    }

    @Override
    public Object invoke(Object o) {
        postComment((FeedPost.PostComment) o);
        return Unit.INSTANCE;
    }

    public final void postComment(FeedPost.PostComment postComment) {
        // Goes through the static viewModelOf bridge because getViewModel is private to
        // DynamicFragment.
        MomentsViewModel viewModelOf = DynamicFragment.viewModelOf(fragment);
        // A null comment throws NullPointerException here, before the view model is touched.
        Intrinsics.checkNotNullExpressionValue(postComment, "it");
        viewModelOf.addComment(postComment, dynamicId);
    }
}
