/*
 * Clickable span placed over the poster's name in a reply comment: a tap reads the context of the
 * row's root view from the stored binding and opens the user page for the comment's own author
 * through launchUser.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import app.binding.ContentBinding3;
import app.navigation.ActivityNavigationKt;
import app.live.model.FeedPost.PostComment;
import kotlin.jvm.internal.Intrinsics;

public final class ItemNameSpan extends CommentAdapter2.LinkSpan {
    final ContentBinding3 binding;
    final PostComment item;

    ItemNameSpan(ContentBinding3 contentBinding3, PostComment postComment) {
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
