/*
 * Shows one feed post, whose id comes from the hosting activity's intent, with its author, text,
 * topics, media, likes and comments, and lets the viewer like, follow, reply, delete comments and
 * open related screens. onCreate starts the load in MomentDetailViewModel, and onViewCreated
 * observes its errorCode and moment LiveData, rebinding the whole layout on each moment emission.
 * onClick reads the view model's current moment and dispatches on the clicked view id. The
 * touchPoint field is written by the details area's down listener and read when the comment menu
 * is placed. Replies sent from the reply dialog go back into the view model through addComment.
 */
package app.article

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.api.FansApi
import app.binding.ConstraintFlowBinding
import app.core.ActionLogger
import app.core.FollowedUserSet
import app.error.ErrorToaster
import app.feed.CommentAdapter2
import app.fragment.BaseFragment
import app.gallery.PhotoViewerFragment
import app.live.model.FeedPost
import app.live.model.Topic
import app.live.model.UserInfoHolder
import app.media.MediaItem
import app.widget.ContextMenuDialog
import app.navigation.ImageLoader
import app.navigation.ActivityNavigationKt.openTopic
import app.navigation.ActivityNavigationKt.openUser
import app.navigation.ActivityNavigationKt.openUserDetail
import app.room.InfoPageActivity as LikeUserActivity
import app.ui2.ReplyFragment
import app.ui2.VideoDialog
import app.util.DateFormatter
import app.util.ToastUtils
import app.viewmodel.MomentDetailViewModel
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import jx.lv.gt.R
import ui.binding.OnItemClickListener
import ui.binding.OnItemLongClickListener

/**
 * The fragment is its own click listener and is handed to the binding as click handler, so the
 * layout's clickable views all reach onClick.
 */
class DynamicDetailFragment : BaseFragment<ConstraintFlowBinding>(), View.OnClickListener {
    private val viewModel: MomentDetailViewModel by viewModels<MomentDetailViewModel>()
    /**
     * Read lazily so requireActivity runs only once the fragment is attached; a missing extra
     * yields 0.
     */
    private val dynamicId: Int by lazy { requireActivity().getIntent().getIntExtra("dynamicId", 0) }

    // Last touch position in the comment area, where the comment menu is placed
    private val touchPoint = Point()

    /**
     * The load starts before any view exists; its result reaches the screen through the LiveData
     * observers registered in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActionLogger.INSTANCE.logActionC010105()
        setContentLayout(R.layout.cr)
        viewModel.loadMoment(this.dynamicId)
    }

    override fun ConstraintFlowBinding.onViewCreated(savedInstanceState: Bundle?) {
        val binding = this
        // Wires the layout's click bindings to onClick below.
        binding.setClickHandler(this@DynamicDetailFragment)
        ImageLoader.setupRecycler(binding.recycler)
        // Error code 106 also swaps the footer text, but every error collapses the content through
        // setExpanded(false).
        viewModel.errorCode.observe(this@DynamicDetailFragment.getViewLifecycleOwner(), Observer { errorCode: Int? ->
            if (errorCode == 106) {
                binding.footer.setText(this@DynamicDetailFragment.getString(R.string.ix))
            }
            binding.setExpanded(false)
        })
        // Runs on every moment emission and rebinds everything from scratch; the non-null
        // assertion means a null moment value throws here.
        viewModel.moment.observe(this@DynamicDetailFragment.getViewLifecycleOwner(), Observer { moment: FeedPost? ->
            binding.setExpanded(true)
            binding.slotOne.setImage(moment!!.headPic)
            binding.labelFive.setText(moment.nickname)
            binding.labelTwo.setText(moment.content)
            binding.labelSix.setText(DateFormatter.format(moment.date))
            // The right icon is made visible only for other users' posts, and its image also
            // depends on whether the viewer wrote the post.
            if (moment.useridx != UserInfoHolder.get().idx) {
                binding.iconRight.setVisibility(View.VISIBLE)
            }
            binding.iconRight.setImageResource(if (moment.useridx == UserInfoHolder.get().idx) R.drawable.hy else R.drawable.we)
            val liked = moment.isLike
            // Liked posts get the pink count color and the o3 drawable, others grey and a0f.
            binding.labelThree.setTextColor(Color.parseColor(if (liked) "#FF348A" else "#9CA4AD"))
            binding.labelThree.setText(moment.likeCount.toString())
            val drawableId = if (liked) R.drawable.o3 else R.drawable.a0f
            binding.labelThree.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
            val cards = arrayOf(
                binding.cardOne,
                binding.cardTwo,
                binding.cardThree,
                binding.cardFour,
                binding.cardFive
            )
            // Topics are matched to the five cards by index: with two topics, cards one and two
            // show them and cards three to five are hidden; topics past the fifth are not shown.
            var i = 0
            val cardArray = cards
            val cardCount = cards.size
            while (i < cardCount) {
                val card = cardArray[i]
                // Post-increment, so topicIndex takes the card's own index before i moves on.
                val topicIndex = i++
                val topic = moment.topics.getOrNull(topicIndex)
                if (topic != null) {
                    card!!.setText(topic.topic)
                    card.setTopicIconColor("#0FB9FF")
                    card.collapse()
                    card.setVisibility(View.VISIBLE)
                } else {
                    card!!.setVisibility(View.GONE)
                }
            }
            val slots = arrayOf(
                binding.slotSeven,
                binding.slotEight,
                binding.slotNine,
                binding.slotTen,
                binding.slotEleven,
                binding.slotTwelve
            )
            val mediaCount = moment.append.size
            // A single item sizes the first slot by its own aspect ratio, clamped: a 720x1920
            // portrait gives 0.375, raised to 0.5625 with guideline 0.4; a 1920x720 landscape
            // gives 2.67, cut to 2.0 with guideline 0.66666; a 1000x1000 square is not portrait,
            // so it keeps ratio 1 with guideline 0.33333.
            if (mediaCount == 1) {
                val media = moment.append[0]
                binding.animGuide.setVisibility(if (media.isVideo()) View.VISIBLE else View.GONE)
                var ratio = media.oriwidth.toFloat() / media.oriheight.toFloat()
                if (media.oriheight > media.oriwidth) {
                    if (ratio < 0.5625f) {
                        ratio = 0.5625f
                    }
                    binding.startGuide.setGuidelinePercent(0.4f)
                } else {
                    if (ratio > 2.0f) {
                        ratio = 2.0f
                    }
                    binding.startGuide.setGuidelinePercent(0.33333f * ratio)
                }
                val lp = binding.slotSeven.getLayoutParams() as ConstraintLayout.LayoutParams
                // The float becomes the constraint dimension ratio string, for example "0.5625".
                lp.dimensionRatio = ratio.toString()
                binding.slotSeven.setLayoutParams(lp)
            } else {
                binding.animGuide.setVisibility(View.GONE)
                binding.startGuide.setGuidelinePercent(0.3333f)
                val params = binding.slotSeven.getLayoutParams() as ConstraintLayout.LayoutParams
                params.dimensionRatio = "1"
                binding.slotSeven.setLayoutParams(params)
            }
            var j = 0
            val slotArray = slots
            val slotCount = slots.size
            // The first mediaCount slots show the originals in order and the rest are hidden, so
            // at most six items appear.
            while (j < slotCount) {
                val slot = slotArray[j]
                if (j < mediaCount) {
                    slot!!.setVisibility(View.VISIBLE)
                    slot.setImage(moment.append.get(j).original)
                } else {
                    slot!!.setVisibility(View.GONE)
                }
                ++j
            }
            binding.header.bindDate(moment.birthday, moment.sex)
            binding.footerInfo.setLevel(moment.gradeLevel)
            // A positive headId shows the avatar frame; webp URLs go through ImageLoader, other
            // images are set as a 58 dp square.
            if (moment.headId > 0) {
                binding.infoOne.setVisibility(View.VISIBLE)
                val headPicUrl = moment.headBg
                if (headPicUrl.contains("webp")) {
                    ImageLoader.load(binding.infoOne, headPicUrl)
                } else {
                    binding.infoOne.setImageSquareDp(headPicUrl, 58)
                }
            } else {
                binding.infoOne.setVisibility(View.GONE)
            }
            // With no positive shortIdx the label shows text formatted from useridx and the
            // summary badge is hidden; otherwise the badge gets the short id data.
            if (moment.shortIdx <= 0) {
                binding.labelSeven.setText(this@DynamicDetailFragment.getString(R.string.mm, moment.useridx))
                binding.labelSeven.setVisibility(View.VISIBLE)
                binding.summary.setVisibility(View.GONE)
            } else {
                binding.summary.setShortId(moment.shortGoodsId, moment.shortIdx, moment.shortColor)
                binding.labelSeven.setVisibility(View.GONE)
                binding.summary.setVisibility(View.VISIBLE)
            }
            // Each moment emission replaces the previous observer here with one holding this moment.
            // The banner is rechecked whenever the followed set changes, and shows only for
            // authors who are not followed and are not the viewer.
            FollowedUserSet.getInstance().getFollowedUsers().removeObservers(this@DynamicDetailFragment.getViewLifecycleOwner())
            FollowedUserSet.getInstance().getFollowedUsers().observe(
                this@DynamicDetailFragment.getViewLifecycleOwner(), Observer { users: Set<Long>? ->
                    binding.banner.setVisibility(if (!FollowedUserSet.getInstance()
                            .containsUser(moment.useridx) && moment.useridx != UserInfoHolder.get().idx
                    ) View.VISIBLE else View.GONE
                    )
                })
            // Up to five liker avatars are filled in list order and unused slots hidden.
            val likeUserSlots = arrayOf(
                binding.slotTwo,
                binding.slotThree,
                binding.slotFour,
                binding.slotFive,
                binding.slotSix
            )
            val totalLikes = moment.likeUsers.size
            for (k in likeUserSlots.indices) {
                val slot = likeUserSlots[k]
                if (k < totalLikes) {
                    slot!!.setImage(moment.likeUsers.get(k).headPic)
                    slot.setVisibility(View.VISIBLE)
                } else {
                    slot!!.setVisibility(View.GONE)
                }
            }
            // The flag is cleared on the post object itself, so a later emission of the same
            // object does not replay the animation.
            if (moment.isShowLikeAnim) {
                ImageLoader.loadAnimation(binding.infoTwo, "like.webp")
                moment.isShowLikeAnim = false
            }
            // Above five likers one string resource is used, otherwise another, both formatted
            // with the count.
            if (totalLikes == 0) {
                binding.labelFour.setVisibility(View.GONE)
            } else {
                binding.labelFour.setVisibility(View.VISIBLE)
                binding.labelFour.setText(
                    if (totalLikes > 5) this@DynamicDetailFragment.getString(
                        R.string.a4v,
                        totalLikes
                    ) else this@DynamicDetailFragment.getString(R.string.a4u, totalLikes)
                )
            }
            val comments = moment.comments
            // The separator appears only when there are both likers and comments.
            binding.separator.setVisibility(if (totalLikes == 0 || comments.isNullOrEmpty()) View.GONE else View.VISIBLE)
            binding.labelOne.setText(moment.commentCount.toString())
            // With no comments the list is hidden and the details block shows only if there are
            // likers; returning here skips the adapter setup below.
            if (comments.isNullOrEmpty()) {
                binding.recycler.setVisibility(View.GONE)
                if (moment.likeUsers.isEmpty()) {
                    binding.details.setVisibility(View.GONE)
                } else {
                    binding.details.setVisibility(View.VISIBLE)
                }
                return@Observer
            }
            // Stores the latest touch-down point in the details area so the long-press menu can
            // open where the finger is.
            binding.details.setOnDownPointListener { x: Float, y: Float ->
                touchPoint.x = x.toInt()
                touchPoint.y = y.toInt()
            }
            binding.recycler.setVisibility(View.VISIBLE)
            // A new adapter is built on every emission, replacing the previous one on the
            // recycler.
            val adapter = CommentAdapter2(comments, true)
            adapter.setOnItemClickListener(object : OnItemClickListener<FeedPost.PostComment> {
                // Tapping another user's comment opens a reply to that comment; tapping one's own
                // comment does nothing.
                override fun onItemClick(parent: ViewGroup, item: View, dataItem: FeedPost.PostComment, position: Int) {
                    val userIdx = dataItem.userIdx
                    if (userIdx != UserInfoHolder.get().idx) {
                        this@DynamicDetailFragment.showReplyDialog(
                            this@DynamicDetailFragment.dynamicId,
                            dataItem.id,
                            dataItem.nickname
                        )
                    }
                }
            })
            val finalCommentAdapter = adapter
            // Only the post's author or the comment's author gets the menu; the row is greyed
            // while it is open and its background restored on dismiss, and choosing any menu item
            // deletes the comment. The handler returns true whether or not a menu was shown.
            adapter.setOnItemLongClickListener(OnItemLongClickListener<FeedPost.PostComment> { group: ViewGroup?, item: View?, dataItem: FeedPost.PostComment?, position: Int ->
                val useridx = UserInfoHolder.get().idx
                if (moment.useridx == useridx || dataItem!!.userIdx == useridx) {
                    item!!.setBackgroundColor(Color.parseColor("#DDDDDD"))
                    val menu = ContextMenuDialog(this@DynamicDetailFragment.context, binding.root)
                    menu.setOnDismissListener {
                        item.setBackgroundResource(
                            R.drawable.h2
                        )
                    }
                    menu.setTitle(this@DynamicDetailFragment.getString(R.string.ia))
                    menu.showAt(touchPoint)
                    menu.setOnItemClickListener { menuItem: View?, which: Int ->
                        this@DynamicDetailFragment.viewModel.deleteComment(
                            this@DynamicDetailFragment.dynamicId,
                            dataItem!!.id
                        )
                    }
                }
                true
            })
            binding.recycler.setAdapter(finalCommentAdapter)
            binding.details.setVisibility(View.VISIBLE)
        })
    }

    /**
     * The dialog shows replyName; on submit the reply is posted to the API with lifeOnMain(this)
     * tying the subscription to the fragment and delivering on the main thread. The returned
     * comment is handed to the view model, and failures are shown through ErrorToaster.
     */
    private fun showReplyDialog(dynamicId: Int, commentId: Int, replyName: String?) {
        val replyFragment = ReplyFragment()
        val args = Bundle()
        args.putString("replyName", replyName)
        replyFragment.setArguments(args)
        replyFragment.setReplyListener { content: String ->
            FansApi.reply(dynamicId, commentId, content).lifeOnMain(this).subscribe(
                { comment ->
                    viewModel.addComment(
                        comment,
                        dynamicId
                    )
                }, { error -> ErrorToaster.show(error) })
        }
        // Shown through the child fragment manager, so the dialog is owned by this fragment.
        replyFragment.show(getChildFragmentManager())
    }

    override fun onClick(view: View) {
        // Clicks are ignored until a moment has been loaded.
        val moment: FeedPost? = viewModel.moment.value
        if (moment == null) {
            return
        }
        val id = view.getId()
        // An already liked post only shows a toast; otherwise the like goes through the view
        // model.
        if (id == R.id.tv_like_count) {
            if (moment.isLike) {
                ToastUtils.showShortResource(R.string.ui)
                return
            }
            viewModel.likeMoment(moment)
            return
        }
        if (id == R.id.tv_like_count1) {
            // Opens the liker list screen, passing the post's own id rather than the intent's id.
            val intent = Intent(this.activity, LikeUserActivity::class.java)
            intent.putExtra("dynamicId", moment.id)
            this.startActivity(intent)
            return
        }
        // The five avatar slots map to likeUsers indices 0 to 4, the same order they were filled
        // in.
        if (id == R.id.iv_head1) {
            this.openLikeUser(0, moment)
        } else if (id == R.id.iv_head2) {
            this.openLikeUser(1, moment)
        } else if (id == R.id.iv_head3) {
            this.openLikeUser(2, moment)
        } else if (id == R.id.iv_head4) {
            this.openLikeUser(3, moment)
        } else if (id == R.id.iv_head5) {
            this.openLikeUser(4, moment)
        } else if (id == R.id.iv_follow) {
            // Sends a follow request for the author with the value 1, bound to this fragment's
            // lifecycle; success shows one toast and failure shows the error with a fallback
            // string.
            FansApi.follow(moment.useridx, 1).life(this).subscribe(
                { result -> ToastUtils.showShortResource(R.string.kn) },
                { error -> ErrorToaster.show(error, R.string.kk) })
        } else if (id == R.id.iv_report_or_delete) {
            // This id opens the author's detail page, skipping the viewer's own posts.
            this.openAuthorProfile(moment)
        } else if (id == R.id.tv_comment_count) {
            // Comment id 0 and an empty name make the reply go to the post itself rather than to a
            // comment.
            this.showReplyDialog(moment.id, 0, "")
        } else if (id == R.id.iv_head) {
            openUser(this, moment.useridx)
        } else if (id == R.id.iv_photo1) {
            // For a video post the first tile plays the first media item in VideoDialog instead of
            // opening the photo viewer.
            if (moment.isVideo) {
                val media = moment.append.get(0)
                VideoDialog.FACTORY.newInstance(media.video, media.sec, media.original)
                    .show(getChildFragmentManager())
            } else {
                this.previewPhotos(0, moment)
            }
        } else if (id == R.id.iv_photo2) {
            this.previewPhotos(1, moment)
        } else if (id == R.id.iv_photo3) {
            this.previewPhotos(2, moment)
        } else if (id == R.id.iv_photo4) {
            this.previewPhotos(3, moment)
        } else if (id == R.id.iv_photo5) {
            this.previewPhotos(4, moment)
        } else if (id == R.id.iv_photo6) {
            this.previewPhotos(5, moment)
        } else if (id == R.id.topic_layout1) {
            this.openTopic(moment.topics.getOrNull(0))
        } else if (id == R.id.topic_layout2) {
            this.openTopic(moment.topics.getOrNull(1))
        } else if (id == R.id.topic_layout3) {
            this.openTopic(moment.topics.getOrNull(2))
        } else if (id == R.id.topic_layout4) {
            this.openTopic(moment.topics.getOrNull(3))
        } else if (id == R.id.topic_layout5) {
            this.openTopic(moment.topics.getOrNull(4))
        }
    }

    /**
     * Every media item's original URL goes into the viewer list, which opens on the tapped index.
     */
    private fun previewPhotos(position: Int, moment: FeedPost) {
        val items: ArrayList<MediaItem?> = ArrayList<MediaItem?>()
        for (media in moment.append) {
            items.add(MediaItem(media.original))
        }
        PhotoViewerFragment.newInstance(items, null, position, 6)
            .show(this.getChildFragmentManager(), "")
    }

    /**
     * Returns without navigating when the viewer wrote the post.
     */
    private fun openAuthorProfile(moment: FeedPost) {
        if (moment.useridx == UserInfoHolder.get().idx) {
            return
        }
        openUserDetail(this, moment.useridx)
    }

    /**
     * Topic lookups by slot can yield null when the post has fewer topics, and those clicks are
     * dropped here.
     */
    private fun openTopic(topic: Topic?) {
        if (topic == null) {
            return
        }
        openTopic(this, topic)
    }

    /**
     * Looks up the liker by slot index and opens that user's page.
     */
    private fun openLikeUser(position: Int, moment: FeedPost) {
        val userIdx = moment.likeUsers.get(position).userIdx
        openUser(this, userIdx)
    }
}
