/*
 * Clickable span over the replied-to name in a reply comment. It holds the target comment found by
 * CommentAdapter2, not the reply itself, so a tap opens the page of the user being replied to,
 * using the context of the row's root view.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import app.binding.ContentBinding3;
import app.navigation.ActivityNavigationKt;
import app.live.model.FeedPost.PostComment;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyNameSpan extends CommentAdapter2.LinkSpan {
    final PostComment replyTarget;
    final ContentBinding3 binding;

    ReplyNameSpan(PostComment postComment, ContentBinding3 contentBinding3) {
        this.replyTarget = postComment;
        this.binding = contentBinding3;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        PostComment postComment = this.replyTarget;
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        ActivityNavigationKt.launchUser(context, postComment.getUserIdx());
    }
}
