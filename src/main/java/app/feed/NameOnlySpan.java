/*
 * Clickable span placed over the poster's name on a comment that replies to no one; a tap opens
 * the comment author's user page with the row root's context, the same action ItemNameSpan takes.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import app.binding.ContentBinding3;
import app.navigation.ActivityNavigationKt;
import app.live.model.FeedPost.PostComment;
import kotlin.jvm.internal.Intrinsics;

public final class NameOnlySpan extends CommentAdapter2.LinkSpan {
    final ContentBinding3 binding;
    final PostComment item;

    NameOnlySpan(ContentBinding3 contentBinding3, PostComment postComment) {
        this.binding = contentBinding3;
        this.item = postComment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        ActivityNavigationKt.launchUser(context, this.item.getUserIdx());
    }
}
