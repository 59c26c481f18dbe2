/*
 * Holds the sixteen views of a comment detail layout, twelve of them also under second names, plus
 * one click handler. CommentDetailBindingImpl fills the views from its bindings array and
 * implements setClickHandler; its click callbacks read the listener from clickHandler whenever a
 * clickable view is tapped.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.FrescoImageView;

public abstract class CommentDetailBinding extends ViewDataBinding {

	public final EditText etInput;
	public final ImageView ivMore;
	public final ImageView ivSend;
	public final FrescoImageView ivAvatar;
	public final FrescoImageView ivLikeAnim;
	public final ImageView ivWriter;
	public final View line;
	public final LinearLayout llInput;

	public final RecyclerView rvComment;
	public final TextView tvAllCommentCount;
	public final TextView tvLike;
	public final TextView tvContent;
	public final TextView tvId;
	public final TextView tvReply;
	public final TextView tvName;
	public final TextView tvTime;
	// the names the screens read these views under
	public final EditText commentInput;
	public final FrescoImageView avatar;
	public final TextView nickname;
	public final TextView content;
	public final TextView time;
	public final TextView userIdLabel;
	public final TextView likeView;
	public final TextView replyCount;
	public final TextView replyLabel;
	public final RecyclerView replyRecycler;
	public final ImageView authorTag;
	public final ImageView deleteButton;
	/**
	 * Written by the subclass's setClickHandler; while it is null, clicks on the bound views are
	 * ignored.
	 */
	protected View.OnClickListener clickHandler;

	/**
	 * Every argument is stored under its own name, and twelve of them again under a second one;
	 * many share a type, so the subclass must pass views in exactly this order or the wrong views
	 * get bound without a compile error.
	 */
	protected CommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
								   EditText etInput, ImageView ivMore, ImageView ivSend, FrescoImageView ivAvatar, FrescoImageView ivLikeAnim, ImageView ivWriter, View line, LinearLayout llInput, RecyclerView rvComment, TextView tvAllCommentCount, TextView tvLike, TextView tvContent, TextView tvId, TextView tvReply, TextView tvName, TextView tvTime) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etInput = etInput;
		this.ivMore = ivMore;
		this.ivSend = ivSend;
		this.ivAvatar = ivAvatar;
		this.ivLikeAnim = ivLikeAnim;
		this.ivWriter = ivWriter;
		this.line = line;
		this.llInput = llInput;

		this.rvComment = rvComment;
		this.tvAllCommentCount = tvAllCommentCount;
		this.tvLike = tvLike;
		this.tvContent = tvContent;
		this.tvId = tvId;
		this.tvReply = tvReply;
		this.tvName = tvName;
		this.tvTime = tvTime;
		// replyCount is tvReply while replyLabel is tvAllCommentCount, and deleteButton is ivMore;
		// ivSend, ivLikeAnim, line and llInput have no second name.
		this.commentInput = etInput;
		this.avatar = ivAvatar;
		this.nickname = tvName;
		this.content = tvContent;
		this.time = tvTime;
		this.userIdLabel = tvId;
		this.likeView = tvLike;
		this.replyCount = tvReply;
		this.replyLabel = tvAllCommentCount;
		this.replyRecycler = rvComment;
		this.authorTag = ivWriter;
		this.deleteButton = ivMore;
	}

	/**
	 * One listener serves every clickable view, so it has to tell clicks apart by the View it
	 * receives.
	 */
	public abstract void setClickHandler(View.OnClickListener clickListener);

}
