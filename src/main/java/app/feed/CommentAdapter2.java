/*
 * Renders a post's comments as one styled line each, where the author's name, and for replies the
 * name replied to, are colored clickable spans that open that user's page. The list is capped at
 * ten rows unless showAll is set, with the tenth row replaced by a fixed HTML string. Replies find
 * their target by scanning the whole data list for a matching id.
 */
package app.feed;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import app.binding.ContentBinding3;
import app.widget.ProgressIndicator;
import app.live.model.FeedPost.PostComment;
import jx.lv.gt.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.BindingListAdapter;

public final class CommentAdapter2 extends BindingListAdapter<PostComment, ContentBinding3> {
    /**
     * setShowAll only stores the flag; the row count and the index 9 row change once the list is
     * redrawn.
     */
    private boolean showAll;

    public /* synthetic */ CommentAdapter2(List list, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, (i & 2) != 0 ? true : z);
    }

    @Override // ui.binding.BindingListAdapter
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Example: 25 comments with showAll false gives 10 rows; 7 comments gives 7 whatever
        // showAll is.
        return (itemCount <= 10 || this.showAll) ? itemCount : 10;
    }

    public final boolean isShowAll() {
        return this.showAll;
    }

    @Override // ui.binding.BindingListAdapter
    protected void bindItem(ContentBinding3 contentBinding3, PostComment postComment, int i) {
        PostComment match;
        Intrinsics.checkNotNullParameter(contentBinding3, "<this>");
        Intrinsics.checkNotNullParameter(postComment, "item");
        // Whenever showAll is false, index 9 shows the fixed string in place of its comment, so a
        // capped list has real comments in rows 0 to 8 and the footer in row 9.
        if (!this.showAll && i == 9) {
            contentBinding3.contentView.setText(Html.fromHtml(getString2(contentBinding3, R.string.jj)));
            return;
        }
        // Look up the comment this one replies to
        Iterator iterator = getData().iterator();
        // Takes the first comment in the full data, including rows hidden by the cap, whose id
        // equals this comment's replyId; with none, match stays null and the plain form below is
        // used.
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Object next = iterator.next();
            if (((PostComment) next).getId() == postComment.getReplyId()) {
                match = (PostComment) next;
                break;
            }
        }
        PostComment replyTarget = match;
        TextView textView = contentBinding3.contentView;
        if (replyTarget != null) {
            String nickname = replyTarget.getNickname();
            String text = getString2(contentBinding3, R.string.g9, postComment.getNickname(), nickname, postComment.getContent());
            SpannableString spannableString = new SpannableString(text);
            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE; the click span and the color both cover offsets
            // 0 to the poster's name length, so the format string must place that name first.
            spannableString.setSpan(new ItemNameSpan(contentBinding3, postComment), 0, postComment.getNickname().length(), 18);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, postComment.getNickname().length(), 18);
            Intrinsics.checkNotNullExpressionValue(nickname, "replyName");
            // The reply name is searched after the poster's name, so a poster name containing it
            // is skipped. If it is not found, no reply span is set.
            int replyStart = StringsKt.indexOf((CharSequence) text, nickname, postComment.getNickname().length(), false);
            if (replyStart != -1) {
                spannableString.setSpan(new ReplyNameSpan(replyTarget, contentBinding3), replyStart, nickname.length() + replyStart, 18);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#62A7FF")), replyStart, nickname.length() + replyStart, 18);
            }
            textView.setText(spannableString);
        } else {
            SpannableString spannableString2 = new SpannableString(getString2(contentBinding3, R.string.g8, postComment.getNickname(), postComment.getContent()));
            spannableString2.setSpan(new NameOnlySpan(contentBinding3, postComment), 0, postComment.getNickname().length(), 18);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, postComment.getNickname().length(), 18);
            textView.setText(spannableString2);
        }
        // Clickable spans react to taps only when the TextView has a movement method; this one
        // comes from ProgressIndicator.LinkMovement.
        contentBinding3.contentView.setMovementMethod(ProgressIndicator.LinkMovement.get());
    }

    public final void setShowAll(boolean z) {
        this.showAll = z;
    }

    public CommentAdapter2(List<? extends PostComment> list, boolean z) {
        super(list, R.layout.bw);
        Intrinsics.checkNotNullParameter(list, "data");
        this.showAll = z;
    }

    /**
     * Base for the name spans: draws text in the paint's link color with no underline.
     */
    public static abstract class LinkSpan extends ClickableSpan {
        @Override // android.text.style.CharacterStyle
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            textPaint.setColor(textPaint.linkColor);
            textPaint.setUnderlineText(false);
        }
    }
}
