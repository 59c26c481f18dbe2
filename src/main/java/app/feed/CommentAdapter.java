/*
 * Binds post comments into rows with avatar, like state, reply count, two badges, the comment body
 * and a preview of its replies. A comment whose replyId matches another comment in the list shows
 * that comment's author name as a coloured, clickable span built on LinkSpan. selfId is read once
 * at construction, while currentUserId must be set through setCurrentUserId before binding.
 * updateComments swaps the contents through DiffUtil.
 */
package app.feed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.diff.CommentDiffCallback;
import app.live.model.Post;
import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;
import app.util.DateFormatter;
import app.widget.ProgressIndicator;
import app.binding.CommentHolder;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import kotlin.collections.CollectionsKt;
import ui.binding.BindingListAdapter;

public final class CommentAdapter extends BindingListAdapter<Post.Comment, CommentHolder> {

    /**
     * Read once from UserInfoHolder in the constructor. Rows whose user index equals it show
     * selfBadge.
     */
    private final long selfId;
    /**
     * Stays 0 until setCurrentUserId is called. Rows whose user index equals it show authorBadge.
     */
    private long currentUserId;
    
    public CommentAdapter(List<? extends Post.Comment> data) {
		super(data, R.layout.comment_adapter);
        // Taps on the avatar, delete icon and like count are registered with the base adapter as
        // child clicks rather than handled here.
        addChildClickViewIds(R.id.iv_head, R.id.iv_delete, R.id.tv_like_count);
        selfId = UserInfoHolder.get().getIdx();
    }

    @Override
    protected void bindItem(CommentHolder holder, Post.Comment item, int position) {
        holder.avatarView.setImageSquareDp(item.getHeadPic(), 32);
        holder.nicknameText.setText(item.getNickname());
        holder.userIdxText.setText(getString2(holder, R.string.mm, item.getUserIdx()));
        holder.timeText.setText(DateFormatter.format(item.getTime()));
        holder.likeCountText.setText(String.valueOf(item.getLikeCount()));
        // The like state picks both the icon and the text colour: #FF348A when liked, #9CA4AD
        // otherwise.
        int drawable = item.isLike() ? R.drawable.o3 : R.drawable.a0f;
        holder.likeCountText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        holder.likeCountText.setTextColor(Color.parseColor(item.isLike() ? "#FF348A" : "#9CA4AD"));
        holder.replyCountText.setText(String.valueOf(item.getReplySize()));
        holder.selfBadge.setVisibility(item.getUserIdx() == selfId ? View.VISIBLE : View.GONE);
        holder.authorBadge.setVisibility(item.getUserIdx() == currentUserId ? View.VISIBLE : View.GONE);

        // The flag is cleared after the animation loads, so a later rebind of the same row does
        // not replay it.
        if (item.isShowLikeAnim()) {
            ImageLoader.loadImage(holder.likeAnimView, "like.webp");
            item.setShowLikeAnim(false);
        }
        // Linear scan of the whole comment list for the first comment whose id equals this
        // comment's replyId. If none matches, the plain content is shown.
        Post.Comment reply = null;
        for (Post.Comment comment : getData()) {
            if (comment.getId() == item.getReplyId()) {
                reply = comment;
                break;
            }
        }
        if (reply != null) {
            final Post.Comment replyComment = reply;
            String replyName = reply.getNickname();
            String spanContent = getString2(holder, R.string.g_, replyName, item.getContent());
            // indexOf finds the first place the name appears in the formatted text. If it is
            // absent (-1), the text is still shown, just without a link or colour.
            int start = spanContent.indexOf(replyName);
            SpannableString spannableString = new SpannableString(spanContent);
            if (start != -1) {
                // The click span and the colour span cover the same range. Tapping passes the
                // replied-to comment's user index to launchUser.
                spannableString.setSpan(new LinkSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigationKt.launchUser(holder.getRoot().getContext(), replyComment.getUserIdx());
                    }
                }, start, start + replyName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#62A7FF")), start, start + replyName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.contentText.setText(spannableString);
        } else {
            holder.contentText.setText(item.getContent());
        }
        // A movement method on the TextView lets ClickableSpan taps register.
        holder.contentText.setMovementMethod(ProgressIndicator.Companion.movementMethod());
        bindReplyPreview(holder, item.getReplyList());
    }
    
    /**
     * Uses four fixed rows: rows 1 to 3 show the first three replies, and row 4 shows the total
     * once a fourth reply exists. For example, 2 replies show rows 1 and 2 and hide 3 and 4. 5
     * replies show three replies plus a line carrying the count 5. A null or empty list hides the
     * whole container.
     */
    private void bindReplyPreview(CommentHolder holder, List<? extends Post.Comment> commentList) {
        if (commentList == null || commentList.isEmpty()) {
            holder.replyContainer.setVisibility(View.GONE);
            return;
        }
        holder.replyContainer.setVisibility(View.VISIBLE);
        List<TextView> textViewList = CollectionsKt.listOf(holder.replyText1, holder.replyText2, holder.replyText3, holder.replyText4);

        for (int index = 0; index < textViewList.size(); index++) {
            TextView textView = textViewList.get(index);
            Post.Comment comment = CollectionsKt.getOrNull(commentList, index);
            if (comment != null) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                continue;
            }
            // the fourth row shows the total reply count instead of a reply
            if (index == 3) {
                holder.replyText4.setText(getString2(holder, R.string.a2e, commentList.size()));
                continue;
			}
			bindReplyText(holder, textView, comment, commentList);
        }
    }

	/**
	 * Looks up the reply target only within this reply list, not the full comment data. With a
	 * target, the line is formatted with the replier's name, the target's name and the content.
	 * The replier's name is linked at offset 0, so the format must begin with that name. Without a
	 * target, only the replier's name is linked.
	 */
	private void bindReplyText(CommentHolder holder, TextView textView, Post.Comment comment, List<? extends Post.Comment> commentList) {
		Post.Comment replyComment = null;
		for (Post.Comment tempComment : commentList) {
			if (tempComment.getId() == comment.getReplyId()) {
				replyComment = tempComment;
				break;
			}
		}
		SpannableString value;
		if (replyComment != null) {
			String replyName = replyComment.getNickname();
			String content = getString2(holder, R.string.g9, comment.getNickname(), replyName, comment.getContent());
			value = new SpannableString(content);
			value.setSpan(new LinkSpan() {
				@Override
				public void onClick(View widget) {
					ActivityNavigationKt.launchUser(holder.getRoot().getContext(), comment.getUserIdx());
				}
			}, 0, comment.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			value.setSpan(new ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, comment.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			final Post.Comment tempComment = replyComment;
			// The search starts after the replier's name, so when both users share a name, such as
			// "Ann", the target link lands on the second occurrence.
			int indexStart = content.indexOf(replyName, comment.getNickname().length());
			if (indexStart != -1) {
				value.setSpan(new LinkSpan() {
					@Override
					public void onClick(View widget) {
						ActivityNavigationKt.launchUser(holder.getRoot().getContext(), tempComment.getUserIdx());
					}
				}, indexStart, indexStart + replyName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				value.setSpan(new ForegroundColorSpan(Color.parseColor("#62A7FF")), indexStart, indexStart + replyName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		} else {
			String content = getString2(holder, R.string.g8, comment.getNickname(), comment.getContent());
			value = new SpannableString(content);
			value.setSpan(new LinkSpan() {
				@Override
				public void onClick(View widget) {
					ActivityNavigationKt.launchUser(holder.getRoot().getContext(), comment.getUserIdx());
				}
			}, 0, comment.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			value.setSpan(new ForegroundColorSpan(Color.parseColor("#62A7FF")), 0, comment.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}

		textView.setText(value);
		textView.setMovementMethod(ProgressIndicator.Companion.movementMethod());
	}

	public void setCurrentUserId(long id) {
        currentUserId = id;
    }

    /**
     * The diff is computed before the clear for the same reason as in the other adapters: the
     * callback holds the live list.
     */
    public void updateComments(List<? extends Post.Comment> items) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommentDiffCallback(getData(), items));
        getData().clear();
        getData().addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    public static abstract class LinkSpan extends ClickableSpan {
        
        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the paint's link colour and drops the underline. Subclasses supply only
            // onClick.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
