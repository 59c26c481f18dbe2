/*
 * Success callback for a posted reply. It takes the PostComment returned by the reply request and
 * adds it to the fragment's shared MomentListPresenter under the post id captured at construction.
 * Only the presenter is updated here.
 */
package app.article;

import app.live.model.FeedPost;
import app.viewmodel.MomentListPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReplySuccessHandler extends Lambda implements Function1 {
    final DynamicDetailFragment2 fragment;
    final int dynamicId;
    ReplySuccessHandler(DynamicDetailFragment2 fragment, int dynamicId) {
        super(1);
        this.fragment = fragment;
        this.dynamicId = dynamicId;
    }
    @Override
    public Object invoke(Object p0) {
        invoke((FeedPost.PostComment) p0);
        return Unit.INSTANCE;
    }
    public final void invoke(FeedPost.PostComment comment) {

        // The presenter is looked up when the callback runs, through the static accessor that
        // resolves the lazy, activity-scoped instance.
        MomentListPresenter viewModel = DynamicDetailFragment2.viewModelOf(this.fragment);
        Intrinsics.checkNotNullExpressionValue(comment, "it");
        // The post id comes from the handler, not from the comment, so the comment is filed under
        // the post the reply was sent for.
        viewModel.addComment(comment, this.dynamicId);

    }
}
