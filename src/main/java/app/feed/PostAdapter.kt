/*
 * Renders a feed of posts in two row kinds: a compact row for posts with unread entries, and a
 * full post row with author details, topics, up to six images, up to five liker portraits and a
 * nested comment list. getItemViewType picks the kind, and bindItem dispatches on the generated
 * binding class to bindUnread or bindPost. Clicks and long-presses on nested comments go through
 * CommentClickHandler and onCommentTouch, which call back into the listeners set on this adapter.
 * A down-point listener on the comment area writes into the shared touchPoint, which
 * onCommentTouch then hands to the long-press listener.
 */
package app.feed

import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.FullProfileBinding
import app.binding.ItemNameBinding
import app.core.FollowedUserSet
import app.live.model.FeedPost
import app.live.model.FeedPost.PostComment
import app.live.model.UserInfoHolder
import app.navigation.ImageLoader
import app.util.DateFormatter
import jx.lv.gt.R
import ui.binding.OnItemClickListener
import ui.binding.ViewTypeBindingAdapter

class PostAdapter(data: List<FeedPost>) :
    ViewTypeBindingAdapter<FeedPost>(data) {
    /**
     * Called from onCommentTouch with the post id, the comment id, the long-pressed view and the
     * shared touchPoint.
     */
    private var likeListener: ((Int?, Int?, View?, Point?) -> Unit)? = null
    /**
     * Called from CommentClickHandler with the post id, the comment id and the comment's nickname.
     */
    private var commentListener: ((Int?, Int?, String?) -> Unit)? = null
    /**
     * One Point shared by every row; it holds the latest down position recorded by
     * updateTouchPoint.
     */
    private val touchPoint = Point()
    /**
     * Read once at construction, so own-post checks in bindPost keep this value for the adapter's
     * lifetime.
     */
    private val currentUserIdx = UserInfoHolder.get().getIdx()

    init {
        putLayoutId(0, R.layout.hm)
        putLayoutId(1, R.layout.dynamic_adapter)
        // Registers these view ids with the base adapter's child-click handling.
        addChildClickViewIds(
            R.id.iv_head, R.id.iv_follow, R.id.iv_report_or_delete,
            R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3,
            R.id.iv_photo4, R.id.iv_photo5, R.id.iv_photo6,
            R.id.tv_comment_count, R.id.tv_like_count,
            R.id.iv_head5, R.id.iv_head4, R.id.iv_head3,
            R.id.iv_head2, R.id.iv_head1, R.id.tv_like_count1,
            R.id.topic_layout1, R.id.topic_layout2, R.id.topic_layout3,
            R.id.topic_layout4, R.id.topic_layout5
        )
    }

    fun setLikeListener(listener: ((Int?, Int?, View?, Point?) -> Unit)?) {
        likeListener = listener
    }

    fun setCommentListener(listener: ((Int?, Int?, String?) -> Unit)?) {
        commentListener = listener
    }

    fun getCommentListener(): ((Int?, Int?, String?) -> Unit)? = commentListener

    /**
     * Type 0 (layout registered under key 0) for posts with a positive unreadCount, otherwise type
     * 1; e.g. unreadCount 3 gives 0, and 0 gives 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position].unreadCount > 0) 0 else 1

    override fun bindItem(binding: ViewDataBinding, item: FeedPost, position: Int) {
        if (binding is ItemNameBinding) {
            bindUnread(binding, item, position)
        } else if (binding is FullProfileBinding) {
            bindPost(binding, item, position)
        }
    }

    private fun bindUnread(binding: ItemNameBinding, item: FeedPost, position: Int) {
        binding.avatarView.setImageSquareDp(item.unreadHead, 26)
        binding.nameText.text = getString3(binding, R.string.ut, item.unreadCount)
    }

    private fun bindPost(binding: FullProfileBinding, item: FeedPost, position: Int) {
        // user info
        binding.statusItem.setImage(item.headPic)
        binding.labelText3.setText(item.nickname)
        binding.titleText.setText(item.content)
        // Shown only when content is non-null and has at least one non-whitespace character.
        binding.titleText.visibility = if (item.content?.isNotBlank() == true && item.content?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.labelText4.text = DateFormatter.format(item.date)
        // Own posts, where useridx equals currentUserIdx, get a different drawable from other
        // users' posts.
        binding.cover2Image.setImageResource(
            if (item.useridx == currentUserIdx) R.drawable.hy else R.drawable.we
        )
        // Text color and start icon both follow isLike.
        binding.labelText1.setTextColor(Color.parseColor(if (item.isLike) "#FF348A" else "#9CA4AD"))
        binding.labelText1.text = item.likeCount.toString()
        binding.labelText1.setCompoundDrawablesWithIntrinsicBounds(if (item.isLike) R.drawable.o3 else R.drawable.a0f, 0, 0, 0)
        val topics = arrayOf(binding.cardA, binding.cardB, binding.cardC, binding.cardD, binding.cardE)
        // Fills up to five topic cards from item.topics; missing or null entries hide their card,
        // and topics past the fifth are not shown.
        for (i in 0..4) {
            val card = topics[i]
            val topic = item.topics?.getOrNull(i)
            if (topic != null) {
                card.setText(topic.topic)
                card.setTopicIconColor("#0FB9FF")
                card.collapse()
                card.visibility = View.VISIBLE
            } else {
                card.visibility = View.GONE
            }
        }
        val cs = arrayOf(binding.giftItem, binding.coinItem, binding.rankItem, binding.extraItem, binding.nameItem, binding.signItem)
        // Requires append to be non-null; a null list throws here.
        val imgCount = item.append!!.size
        if (imgCount == 1) {
            val append = item.append!![0]
            binding.cover1Image.visibility = if (append.isVideo) View.VISIBLE else View.GONE
            // Width-to-height ratio, clamped to 0.5625..2.0. Portrait 1080x1920 gives 0.5625 and
            // guideline 0.4; landscape 1920x1080 gives about 1.78 and guideline about 0.59;
            // 4000x1000 clamps to 2.0 and guideline 0.667; a square image takes the else branch
            // with ratio 1.0 and guideline 0.333.
            var percent = append.oriwidth * 1.0f / append.oriheight
            if (append.oriheight > append.oriwidth) {
                if (percent < 0.5625f) percent = 0.5625f
                binding.startGuideline.setGuidelinePercent(0.400f)
            } else {
                if (percent > 2.0f) percent = 2.0f
                binding.startGuideline.setGuidelinePercent(0.33333f * percent)
            }
            val lp = binding.giftItem.layoutParams as ConstraintLayout.LayoutParams
            // A single number in dimensionRatio is taken by ConstraintLayout as width divided by
            // height.
            lp.dimensionRatio = percent.toString()
            binding.giftItem.layoutParams = lp
        } else {
            binding.cover1Image.visibility = View.GONE
            binding.startGuideline.setGuidelinePercent(0.3333f)
            val lp = binding.giftItem.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = "1"
            binding.giftItem.layoutParams = lp
        }
        // Six image slots; any images beyond the sixth are not displayed.
        for (i in 0..5) {
            if (i < imgCount) {
                cs[i].visibility = View.VISIBLE
                cs[i].setImage(item.append!![i].original)
            } else {
                cs[i].visibility = View.GONE
            }
        }
        binding.headerBinding.bindDate(item.birthday, item.sex)
        binding.extraBinding.setLevel(item.gradeLevel)
        if (item.headId > 0) {
            binding.ivHeadBg.visibility = View.VISIBLE
            val url = item.headBg
            // URLs containing "webp" go through ImageLoader.loadInto, all others are loaded as a
            // 58dp square.
            if (url.contains("webp")) {
                ImageLoader.loadInto(binding.ivHeadBg, url)
            } else {
                binding.ivHeadBg.setImageSquareDp(url, 58)
            }
        } else {
            binding.ivHeadBg.visibility = View.GONE
        }
        // With no positive shortIdx the plain text built from useridx is shown; otherwise the
        // short-id view replaces it.
        if (item.shortIdx <= 0) {
            binding.labelText5.setText(getString3(binding, R.string.mm, item.useridx))
            binding.labelText5.visibility = View.VISIBLE
            binding.avatarBinding.visibility = View.GONE
        } else {
            binding.avatarBinding.setShortId(item.shortGoodsId, item.shortIdx, item.shortColor)
            binding.labelText5.visibility = View.GONE
            binding.avatarBinding.visibility = View.VISIBLE
        }
        // Hidden for the viewer's own posts and for authors already in FollowedUserSet.
        binding.avatarImage.visibility = if (currentUserIdx == item.useridx ||
            FollowedUserSet.getInstance().containsUser(item.useridx)
        ) View.GONE else View.VISIBLE
        binding.coverText.visibility = if (item.isTop) View.VISIBLE else View.GONE
        // Clearing the flag after starting the animation keeps a later rebind of the same post
        // from replaying it.
        if (item.isShowLikeAnim) {
            ImageLoader.loadAnimation(binding.ivLikeAnim, "like.webp")
            item.isShowLikeAnim = false
        }
        // like users
        val ps = arrayOf(binding.levelItem, binding.genderItem, binding.ageItem, binding.followItem, binding.shareItem)
        // Null or empty likeUsers gives 0, so the loop hides all five portraits.
        val likeUserCount = if (item.likeUsers?.isNotEmpty() == true) item.likeUsers?.size else 0
        for (index in 0..4) {
            val followPortrait = ps[index]
            if (index < likeUserCount!!) {
                followPortrait.setImage(item.likeUsers!![index].headPic)
                followPortrait.visibility = View.VISIBLE
            } else {
                followPortrait.visibility = View.GONE
            }
        }
        if (likeUserCount == 0) {
            binding.labelText2.visibility = View.GONE
        } else {
            binding.labelText2.visibility = View.VISIBLE
            // Counts above five pick one string resource, counts of one to five pick the other.
            binding.labelText2.text =
                if (likeUserCount!! > 5) getString3(binding, R.string.a4v, likeUserCount) else getString3(binding, R.string.a4u, likeUserCount)
        }

        // comments
        val comments = item.comments
        // The divider appears only when the post has both likers and comments.
        binding.divider.visibility = if (likeUserCount!= 0 && comments?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.signText.text = item.commentCount.toString()
        // no comments
        if (comments?.isNotEmpty() != true) {
            binding.photoList.visibility = View.GONE
            binding.badgeBinding.visibility = if (item.likeUsers?.isNotEmpty() == true) View.VISIBLE else View.GONE
        } else { // has comments
            // Records each down position into touchPoint so a following long-press can report
            // where it happened.
            binding.badgeBinding.setOnDownPointListener { x, y -> updateTouchPoint(this, x, y) }
            binding.photoList.visibility = View.VISIBLE
            val recyclerView = binding.photoList
            // A new CommentAdapter2 is built on every bind; passing isExpandComment restores an
            // expansion made earlier by CommentClickHandler.
            val postAdapter1 = CommentAdapter2(comments, item.isExpandComment)
            postAdapter1.setOnItemClickListener(CommentClickHandler(item, this))
            postAdapter1.setOnItemLongClickListener { group, view, comment, index -> onCommentTouch(item, this, group, view, comment, index) }
            recyclerView.adapter = postAdapter1
            binding.badgeBinding.visibility = View.VISIBLE
        }
    }

    /**
     * Handles clicks on rows of the nested comment list, either expanding it or forwarding to the
     * outer adapter's comment listener.
     */
    internal class CommentClickHandler(
        private val post: FeedPost,
        private val postAdapter: PostAdapter
    ) :
        OnItemClickListener<PostComment> {
        override fun onItemClick(parent: ViewGroup, view: View, comment: PostComment, position: Int) {
            val rv = parent as? RecyclerView
            val commentAdapter = rv?.adapter as? CommentAdapter2
            if (commentAdapter != null) {
                // A click at position 9 while not showing all expands the list and stops; storing
                // the flag on the post keeps it expanded after rebinding.
                if (!commentAdapter.isShowAll && position == 9) {
                    post.isExpandComment = true
                    commentAdapter.isShowAll = true
                    commentAdapter.notifyDataSetChanged()
                    return
                }
            }
            // Clicks on the viewer's own comments fire no callback.
            if (comment.userIdx != UserInfoHolder.get().getIdx()) {
                val listener = postAdapter.getCommentListener()
                listener?.invoke(post.id,comment.id,comment.nickname)
            }
        }
    }

    companion object {
        /**
         * Calls the long-press listener only when the viewer wrote either the post or the comment,
         * and always returns true, so the long-press counts as handled either way.
         */
        private fun onCommentTouch(
            item: FeedPost,
            adapter: PostAdapter,
            group: ViewGroup,
            view: View,
            comment: PostComment,
            position: Int
        ): Boolean {
            val user = UserInfoHolder.get()
            if (item.useridx == user.getIdx() || comment.userIdx == user.getIdx()) {
                val listener = adapter.likeListener
                // The Point passed is the adapter's own shared instance, so its values change with
                // the next recorded down event.
                listener?.invoke(item.id,comment.id,view,adapter.touchPoint)
            }
            return true
        }

        private fun updateTouchPoint(adapter: PostAdapter, x: Float, y: Float) {
            // Float coordinates are truncated toward zero, e.g. 12.7 becomes 12.
            adapter.touchPoint.x = x.toInt()
            adapter.touchPoint.y = y.toInt()
        }
    }
}
