/*
 * Runs the two-sided PK battle overlay of a live room: the income split bar, the top-three
 * contributor heads of each side, the countdown, the entry slide, the win, draw and level-up
 * result animations, and the MVP banner. The host must hand in a PkStartInfo through setPkStart
 * before the view is created, because onViewCreated reads it at once. After that the host pushes
 * live updates into updateProgress, bindRank, bindCountDown, bindPunish and bindMvp, each of which
 * needs the view to exist. Each animation kind is kept in its own field so a new run can cancel
 * the one still playing. The countingDown flag links bindCountDown and updateProgress so the
 * RoomActivity host hears a new volume balance whenever the lead changes during the final
 * countdown.
 */
package app.article

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.api.FansApi

import app.base.LiveApplication

import app.binding.HomeBinding

import app.core.FollowedUserSet

import app.error.ErrorToaster

import app.fragment.BaseFragment

import app.navigation.ImageLoader

import app.room.RoomActivity

import app.ui2.PkGridFragment
import app.ui2.RoomUserDialog

import app.util.DateUtils
import app.util.DeviceUtils2
import app.util.ToastUtils

import com.tencent.bugly.crashreport.CrashReport

import app.live.model.CountDownInfo
import app.live.model.FollowStats
import app.live.model.LiveRoom
import app.live.model.PkMatchInfo
import app.live.model.PkMvpInfo
import app.live.model.PkRank
import app.live.model.PkStartInfo
import app.event.AnchorCursor

import jx.lv.gt.R

import jx.soc.BaseSocket
import com.rxjava.rxlife.life

class PkFragment : BaseFragment<HomeBinding>(), View.OnClickListener {
    /**
     * Lateinit, so reading it before setPkStart throws UninitializedPropertyAccessException;
     * onViewCreated, onClick and every bind method read it.
     */
    private lateinit var pkStart: PkStartInfo
    /**
     * Last target percentage of the bar for our side. It starts at 0, so the first update animates
     * up from the far left, and it stays within 5..95 after that.
     */
    private var progress: Int = 0
    private var progressAnim: Animator? = null
    private var enterAnim: Animator? = null
    private var resultAnim: Animator? = null
    private var mvpAnim: Animator? = null
    private var levelAnim: Animator? = null

    /**
     * True only while bindCountDown is showing the final countdown of type 1 (30 seconds or less).
     * While it is set, updateProgress reports lead changes to the host.
     */
    private var countingDown = false
    /**
     * Never assigned here, so bindPunish passes null to RxLife.isDisposed and its result decides
     * whether the punish state is drawn.
     */
    private var lifecycleToken: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.pk_view_fragment)
    }

    override fun HomeBinding.onViewCreated(savedInstanceState: Bundle?) {
        val binding = this
        // Routes the layout's click targets to onClick, which dispatches by view id.
        binding.setOnClickListener(this@PkFragment)
        binding.labelTen.text = getString(R.string.vj, 0)
        binding.labelFive.text = getString(R.string.vj, 0)
        ImageLoader.playAsset(binding.ivLight, "star.webp")

        // The side order in pkStart is fixed by fromIdx, so the signed-in user's id is stored as
        // anchorId to tell which side is "ours"; onClick and updateProgress refresh it the same
        // way.
        pkStart.anchorId = LiveApplication.getInstance().userIdx
        if (pkStart.anchorId == 0L) {
            // A zero id would make the side checks below go wrong, so it is reported to Bugly as a
            // caught exception with the whole pkStart in the message, and drawing carries on.
            val error = Throwable("anchorId==0 $pkStart")
            CrashReport.postCatchedException(error)
        }
        updateProgress(pkStart.fromIncome, pkStart.toIncome)

        binding.panelThree.showLevelQuiet(pkStart.ourPkLevel)
        binding.panelTwo.showLevelQuiet(pkStart.otherPkLevel)
        binding.panelTwo.adjustLayout()

        // A PkMatchInfo means the battle has already reached its punish phase, so the title and
        // result animation come from bindPunish and the entry animation is skipped.
        if (pkStart is PkMatchInfo) {
            bindPunish(pkStart as PkMatchInfo)
        } else {
            binding.labelFourteen.text =
                getString(R.string.vu, pkStart.pkTitle)
            // Posted so the marquee selection happens after the new text has been laid out.
            binding.labelFourteen.post { selectTitle(binding) }

            binding.tabEleven.setImageSquareDp(pkStart.ourHead, 55)
            binding.labelTwelve.text = pkStart.ourName
            binding.labelEleven.text = getString(R.string.mm, pkStart.ourId)
            binding.tabSeven.setImageSquareDp(pkStart.otherHead, 55)
            binding.labelSeven.text = pkStart.otherName
            binding.labelSix.text = getString(R.string.mm, pkStart.otherId)
            startEnterAnim(binding)
        }
        // Hides the follow button for an opponent who is already in the followed-user set.
        if (FollowedUserSet.getInstance().containsUser(pkStart.otherId)) {
            binding.avatarImage.visibility = View.GONE
        }
        binding.labelThree.text = pkStart.otherName
        binding.tabThree.setImageSquareDp(pkStart.otherHead, 20)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the progress, entry, result and MVP animators so their update listeners no longer
        // write to views of the destroyed layout.
        cancelAnimators(progressAnim, enterAnim, resultAnim, mvpAnim)
    }

    override fun onClick(v: View) {
        pkStart.anchorId = LiveApplication.getInstance().userIdx
        when (v.id) {
            // When the app is active the opponent's user card opens in place. Otherwise a LiveRoom
            // is built from the opponent's room, server, id and head, marked as PKing, and posted
            // on the EventBus as an AnchorCursor for some other subscriber to handle.
            R.id.cl_opposite_info -> if (LiveApplication.getInstance().isActive) {
                openUserCard(pkStart.otherId)
            } else {
                val anchor = LiveRoom()
                anchor.roomId = pkStart.otherRoomId
                anchor.serverId = pkStart.otherServerId
                anchor.userIdx = pkStart.otherId
                anchor.bigPic = pkStart.otherHead
                anchor.isPking = true
                org.greenrobot.eventbus.EventBus.getDefault().post(AnchorCursor(anchor))
            }
            // The request is bound to this fragment's lifecycle through life(this). On success the
            // follow button is hidden and a toast is shown, and any error is shown through
            // ErrorToaster.
            R.id.iv_follow_opposite -> FansApi.follow(pkStart.otherId, 1).life(this)
                    .subscribe({ _ ->
                        requireBinding().avatarImage.visibility = View.GONE
                        ToastUtils.showShortResource(R.string.kn)
                    }) { throwable: Throwable -> ErrorToaster.show(throwable, R.string.kk) }
            // Both rank buttons open the same contributor grid for this PK id, keyed by the side's
            // anchor id.
            R.id.view_other_rank -> openRankDialog(pkStart.otherId, pkStart.id)
            R.id.view_our_rank -> openRankDialog(pkStart.ourId, pkStart.id)
        }
    }

    /**
     * Sends responsePk over the shared socket with the from and to room ids of the current PK.
     */
    fun sendPkResponse() {
        BaseSocket.getInstance()
                .responsePk(4, pkStart.fromRoomId, pkStart.toRoomId)
    }

    /**
     * Switches the panel to the punish phase. It swaps the title, stops any running result
     * animation, pulses the level panel of each side whose level changed, and then plays the draw
     * animation when winIdx is 0 or the win animation otherwise.
     */
    fun bindPunish(pkPunish: PkMatchInfo): HomeBinding {
        val binding = requireBinding()
        if (com.rxjava.rxlife.RxLife.isDisposed(lifecycleToken)) {
            binding.labelFourteen.text =
                getString(R.string.wq, pkPunish.pkTitle)
            binding.labelFourteen.post { selectTitleLater(binding) }
            cancelAnimators(resultAnim)
            // 惩罚升级动画
            val changed = ArrayList<View>()
            // A side's panel is added to the pulse list only when its level differs from the one
            // already shown. If neither level changed, startLevelAnim receives an empty list and
            // does nothing.
            if (pkPunish.ourPkLevel != binding.panelThree.level) {
                binding.panelThree.showLevelQuiet(pkPunish.ourPkLevel)
                changed.add(binding.panelThree)
            }
            if (pkPunish.otherPkLevel != binding.panelTwo.level) {
                binding.panelTwo.showLevelQuiet(pkPunish.otherPkLevel)
                changed.add(binding.panelTwo)
            }
            startLevelAnim(changed)
            if (pkPunish.winIdx == 0L) {
                startPkDrawnAnim(binding)
            } else {
                startPkWinAnim(binding, pkPunish.winIdx)
            }
        }
        return binding
    }

    /** Restarts the title's marquee, as a newly bound panel does. */
    fun refresh() {
        selectTitle(requireBinding())
    }

    private fun selectTitleLater(binding: HomeBinding) {
       binding.labelFourteen.isSelected = true
    }

    private fun selectTitle(binding: HomeBinding) {
        binding.labelFourteen.isSelected = true
    }

    /**
     * Draws both incomes and moves the split bar. With fromIdx equal to our id and values 30 and
     * 70, the labels show 30 and 70 and the bar goes to 30 percent. If fromIdx is the other side,
     * the two labels swap and the bar goes to 70. Both values at 0 give an even 50.
     */
    fun updateProgress(ourProgress: Long, otherProgress: Long): HomeBinding {
        val binding = requireBinding()
        pkStart.anchorId = LiveApplication.getInstance().userIdx
        val percentage: Int
        if (ourProgress == 0L && otherProgress == 0L) {
            percentage = 50
            binding.labelThirteen.text = "0"
            binding.labelEight.text = "0"
        } else {
            val ourIncome: Float
            if (pkStart.fromIdx == pkStart.anchorId) {
                binding.labelThirteen.text = ourProgress.toString()
                binding.labelEight.text = otherProgress.toString()
                ourIncome = ourProgress.toFloat()
            } else {
                binding.labelThirteen.text = otherProgress.toString()
                binding.labelEight.text = ourProgress.toString()
                ourIncome = otherProgress.toFloat()
            }
            // Float math, then truncation: 1 against 99 gives 1 percent, and the clamp below lifts
            // it to 5 so each side keeps a visible sliver.
            percentage = (ourIncome * 100 / (ourProgress + otherProgress)).toInt()
        }
        val padding = 5
        val target =
            percentage.coerceAtLeast(padding).coerceAtMost(100 - padding)
        // The bar animates only when the clamped target changes. It always starts from the last
        // stored target, so a call that arrives mid-animation cancels the old one and jumps to its
        // end value.
        if (progress != target) {
            cancelAnimators(progressAnim)
            val animator = ValueAnimator.ofFloat(progress.toFloat(), target.toFloat())
            animator.duration = 200
            animator.addUpdateListener { a: ValueAnimator ->
                onLightProgressUpdate(
                    this, binding, a
                )
            }
            animator.start()
            this.progressAnim = animator
            // During the final countdown, crossing the midpoint tells the host to favor the new
            // leader. Going from 40 to 60 sends 0.66, and going from 60 to 40 sends 0.33. A move
            // that stays on one side of 50, or goes from 50 to 50, sends nothing.
            if (countingDown) {
                val last = progress
                if (last <= 50 && target > 50) {
                    notifyHostProgress(0.66f)
                } else if (last >= 50 && target < 50) {
                    notifyHostProgress(0.33f)
                }
            }
            // Stored only after the crossing check, which needs the previous value.
            progress = target
        }
        return binding
    }

    fun bindRank(pkRank: PkRank): HomeBinding {
        val binding = requireBinding()
        // Gives the rank object the side order and our user id before its getters are read, so the
        // "our" and "other" lists map to the right side.
        pkRank.fromId = pkStart.fromIdx
        pkRank.anchorId = LiveApplication.getInstance().userIdx
        binding.labelTen.text = getString(R.string.vj, pkRank.ourCount)
        // The first contributor's id on each side is kept in the head view's tag. bindMvp compares
        // against it to decide whether to pin the MVP mark to that head.
        binding.tabEight.tag = pkRank.getOurId(0)
        binding.tabEight.setImageSquareDp(pkRank.getOurHead(0), 30)
        binding.tabNine.setImageSquareDp(pkRank.getOurHead(1), 30)
        binding.tabTen.setImageSquareDp(pkRank.getOurHead(2), 30)
        binding.labelFive.text = getString(R.string.vj, pkRank.otherCount)
        binding.tabFour.tag = pkRank.getOtherId(0)
        binding.tabFour.setImageSquareDp(pkRank.getOtherHead(0), 30)
        binding.tabFive.setImageSquareDp(pkRank.getOtherHead(1), 30)
        binding.tabSix.setImageSquareDp(pkRank.getOtherHead(2), 30)
        return binding
    }

    fun bindCountDown(pkCountDown: CountDownInfo): HomeBinding {
        val binding = requireBinding()
        val time = pkCountDown.countDown
        // Type 1 with 30 seconds or less shows the large countdown panel and starts the host
        // volume balance from the current bar position: 0.5 at exactly 50, 0.66 when we lead and
        // 0.33 when we trail. Any other type hides the panel, ends countingDown and sends 0 to the
        // host.
        if (pkCountDown.type == 1) {
            if (time <= 30) {
                binding.panelOne.visibility = View.VISIBLE
                binding.panelOne.setNum(time)
                countingDown = true
                val last = progress
                notifyHostProgress(
                    if (last == 50) {
                        0.5f
                    } else if (last > 50) {
                        0.66f
                    } else {
                        0.33f
                    }
                )
            }
            // Runs for type 1 at any remaining time, so the small label keeps updating even before
            // the 30-second panel appears.
            binding.labelOne.text = DateUtils.formatDuration(time.toLong(), false)
        } else {
            binding.panelOne.visibility = View.GONE
            countingDown = false
            notifyHostProgress(0f)
            binding.labelOne.text =
                getString(
                    R.string.wp,
                    DateUtils.formatDuration(time.toLong(), false)
                )
        }
        return binding
    }

    /**
     * Applies the animator's current value as both X and Y scale of every view in the list.
     */
    private fun scaleViews(views: ArrayList<View>, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        for (view in views) {
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    private fun scaleMvpAvatar(binding: HomeBinding, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.bannerFrame.scaleX = scale
        binding.bannerFrame.scaleY = scale
    }

    /**
     * 显示PK惩罚平局
     */
    private fun startPkDrawnAnim(binding: HomeBinding) {
        // Shows the draw star. It grows from 0.2 to 1.6 with overshoot over 500 ms, then, after a
        // further 500 ms delay, settles from 1.6 to 1.0 over 500 ms.
        binding.iconOne.visibility = View.VISIBLE
        val drawnAnim = ValueAnimator.ofFloat(0.2f, 1.6f)
        drawnAnim.duration = 500
        drawnAnim.interpolator = OvershootInterpolator()
        drawnAnim.addUpdateListener { animator: ValueAnimator ->
            onDrawnStarScaleStart(
                binding, animator
            )
        }
        val drawnAnim2 = ValueAnimator.ofFloat(1.6f, 1.0f)
        drawnAnim2.startDelay = 500
        drawnAnim2.duration = 500
        drawnAnim2.addUpdateListener { animator: ValueAnimator ->
            onDrawnStarScaleEnd(binding, animator)
        }
        // As the settling stage starts, the star also glides back to a vertical offset of 0.
        drawnAnim2.addListener(DrawnStarAnimListener(binding))

        val drawnAnimSet = AnimatorSet()
        drawnAnimSet.playSequentially(drawnAnim, drawnAnim2)
        drawnAnimSet.start()
        // Stored so a later bindPunish can cancel it before starting a new result.
        resultAnim = drawnAnimSet
    }

    private fun onDrawnStarScaleStart(binding: HomeBinding, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.iconOne.scaleX = scale
        binding.iconOne.scaleY = scale
    }

    private fun onDrawnStarScaleEnd(binding: HomeBinding, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.iconOne.scaleX = scale
        binding.iconOne.scaleY = scale
    }

    private class DrawnStarAnimListener(private val binding: HomeBinding) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            binding.iconOne.animate()
                .translationY(0f)
                .setDuration(500)
                .start()
        }
    }

    private fun startPkWinAnim(binding: HomeBinding, winIdx: Long) {
        // Pushes the two result badges sideways by a quarter of the screen width less 35dp. At a
        // width of 1080px and a density of 3, that is (540 - 210) / 2 = 165px, so iconThree sits
        // 165px to the right and iconTwo 165px to the left.
        binding.iconThree.translationX = (DeviceUtils2.getDisplayWidth(getContext()) / 2
                - DeviceUtils2.dpToPx(70f)) / 2f
        binding.iconTwo.translationX = -(DeviceUtils2.getDisplayWidth(getContext()) / 2
                - DeviceUtils2.dpToPx(70f)) / 2f
        val userIdx = LiveApplication.getInstance().userIdx
        // Which drawable goes on which badge depends on whether the winner is the signed-in user.
        if (winIdx == userIdx) {
            binding.iconThree.setImageResource(R.drawable.uw)
            binding.iconTwo.setImageResource(R.drawable.u8)
        } else {
            binding.iconThree.setImageResource(R.drawable.u8)
            binding.iconTwo.setImageResource(R.drawable.uw)
        }
        // Uses the same two-stage scale as the draw star, applied to both badges together.
        val winAnim = ValueAnimator.ofFloat(0.2f, 1.6f)
        winAnim.duration = 500
        winAnim.interpolator = OvershootInterpolator()
        winAnim.addUpdateListener { animator: ValueAnimator ->
            onWinAvatarScaleStart(
                binding, animator
            )
        }
        val winAnim2 = ValueAnimator.ofFloat(1.6f, 1.0f)
        winAnim2.startDelay = 500
        winAnim2.duration = 500
        winAnim2.addUpdateListener { animator: ValueAnimator ->
            onWinAvatarScaleEnd(binding, animator)
        }
        // As the settling stage starts, the listener hides one of the two badges, picked by
        // whether the winner is this user, and glides both back to translation 0.
        winAnim2.addListener(
            WinAnimListener(
                winIdx,
                userIdx,
                binding
            )
        )
        val winAnimSet = AnimatorSet()
        winAnimSet.playSequentially(winAnim, winAnim2)
        winAnimSet.start()
        resultAnim = winAnimSet
    }

    private fun onWinAvatarScaleStart(binding: HomeBinding, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.iconThree.scaleX = scale
        binding.iconThree.scaleY = scale
        binding.iconTwo.scaleX = scale
        binding.iconTwo.scaleY = scale
    }

    private fun onWinAvatarScaleEnd(binding: HomeBinding, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.iconThree.scaleX = scale
        binding.iconThree.scaleY = scale
        binding.iconTwo.scaleX = scale
        binding.iconTwo.scaleY = scale
    }

    private class WinAnimListener(
        private val winIdx: Long,
        private val userIdx: Long,
        private val binding: HomeBinding
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (winIdx == userIdx) {
                binding.iconTwo.visibility = View.GONE
            } else {
                binding.iconThree.visibility = View.GONE
            }
            binding.iconThree.animate().translationX(0f).setDuration(500).start()
            binding.iconThree.animate().translationY(0f).setDuration(500).start()
            binding.iconTwo.animate().translationX(0f).setDuration(500).start()
            binding.iconTwo.animate().translationY(0f).setDuration(500).start()
        }
    }

    private fun onLightProgressUpdate(
        fragment: PkFragment,
        binding: HomeBinding,
        animator: ValueAnimator
    ) {
        // Moves the light marker along the bar and feeds the same percentage to the progress
        // panel. The marker's offset is the percentage of the screen width less 12dp, minus half
        // of 49dp. At a width of 1080px, a density of 3 and 50 percent, that is 50 percent of
        // 1044px, which is 522px, less about 73px.
        val progress = animator.animatedValue as Float
        val translation = DeviceUtils2.getDisplayWidth(fragment.getContext()) - DeviceUtils2.dpToPx(12f)
        binding.ivLight.translationX =
            (progress / 100f * translation - DeviceUtils2.dpToPx(49f) / 2).toFloat()
        binding.panelFour.setProgress(progress)
    }

    private fun startEnterAnim(binding: HomeBinding) {
        cancelAnimators(enterAnim)
        // Keyframes in pixels: the two layouts start 166dp apart on opposite sides, shoot 150px
        // past the center, come back 20px and settle at 0 over 1200 ms. onEnterTranslateStart
        // negates the value for contentLayout, so the two halves always mirror each other.
        val anim = ValueAnimator.ofFloat(
            DeviceUtils2.dpToPx(166f).toFloat(),
            -150f,
            20f,
            0f
        )
        anim.duration = 1200
        anim.interpolator = DecelerateInterpolator()
        anim.addUpdateListener { animator: ValueAnimator ->
            onEnterTranslateStart(
                binding, animator
            )
        }
        // After a 500 ms hold, both halves slide back out by 166dp over 300 ms.
        val anim2 = ValueAnimator.ofFloat(
            0f,
            DeviceUtils2.dpToPx(166f).toFloat()
        )
        anim2.duration = 300
        anim2.startDelay = 500
        anim2.interpolator = AccelerateInterpolator()
        anim2.addUpdateListener { animator: ValueAnimator ->
            onEnterTranslateEnd(
                binding, animator
            )
        }
        // The VS image is hidden when the slide-out stage starts.
        anim2.addListener(HideVsAnimListener(binding))
        val vsImageView = binding.tabThirteen
        // Starts the VS asset playing at the same moment the slide-in begins.
        ImageLoader.playAsset(vsImageView, "vs.webp")
        val set = AnimatorSet()
        set.playSequentially(anim, anim2)
        set.start()
        enterAnim = set
    }

    private fun onEnterTranslateStart(binding: HomeBinding, animator: ValueAnimator) {
        val translation = animator.animatedValue as Float
        binding.contentLayout.translationX = -translation
        binding.bottomLayout.translationX = translation
    }

    private fun onEnterTranslateEnd(binding: HomeBinding, animator: ValueAnimator) {
        val translation = animator.animatedValue as Float
        binding.contentLayout.translationX = -translation
        binding.bottomLayout.translationX = translation
    }

    private class HideVsAnimListener(private val binding: HomeBinding) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            binding.tabThirteen.visibility = View.GONE
        }

    }

    private fun startLevelAnim(list: ArrayList<View>) {
        // No changed panels means no animator, and the previous level pulse is left untouched.
        if (list.isEmpty()) {
           return
        }
        cancelAnimators(levelAnim)
        // Pulses the scale of the changed panels from 1 up to 1.6 and back to 1 over 500 ms.
        val animator = ValueAnimator.ofFloat(1f, 1.6f, 1f)
        animator.duration = 500
        animator.addUpdateListener { a: ValueAnimator -> scaleViews(list, a) }
        animator.start()
        levelAnim = animator
    }

    /**
     * Accepts nulls and skips animators that are not running, so callers can pass fields that have
     * never been assigned.
     */
    private fun cancelAnimators(vararg animators: Animator?) {
        for (animator in animators) {
            if (animator != null && animator.isRunning) animator.cancel()
        }
    }

    private fun notifyHostProgress(progress: Float) {
        val activity = getActivity()
        // Only a RoomActivity host receives the value, and with any other host the call does
        // nothing.
        if (activity is RoomActivity) activity.setMultiRoomVolume(progress)
    }

    private fun openRankDialog(anchorId: Long, pkId: Int) {
        val fragment = PkGridFragment()
        // PkGridFragment reads the PK id and the side's anchor id from these argument keys.
        fragment.setArguments(Bundle().apply {
            putInt("pkId", pkId)
            putLong("userIdx", anchorId)
        })
        fragment.show(getChildFragmentManager())
    }

    private fun openUserCard(anchorId: Long) {
        val fragment = RoomUserDialog.FACTORY.create(anchorId)
        fragment.show(getChildFragmentManager())
    }

    fun setPkStart(pkStart: PkStartInfo) {
        this.pkStart = pkStart
    }

    private class HideMvpAnimListener(private val binding: HomeBinding) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Runs when the bounce stage ends, which is the end of the whole MVP set, and hides
            // the banner group.
            binding.badgeGroup.visibility = View.GONE
        }
    }

    /**
     * Shows an MVP banner with the user's head and name, and adds an MVP mark to the top layout.
     * Each call creates and adds a new ImageView.
     */
    fun bindMvp(pkMvp: PkMvpInfo): HomeBinding {
        val binding = requireBinding()
        cancelAnimators(mvpAnim)
        val mvpImage = ImageView(getContext())
        mvpImage.setImageResource(R.drawable.uj)

        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        val frameParams = ConstraintLayout.LayoutParams(-2, -2)
        frameParams.bottomMargin = DeviceUtils2.dpToPx(23f)
        // The mark is pinned below the first-rank head of the MVP's side only when that head's
        // tag, set by bindRank, holds a Long equal to the MVP's user id. Otherwise the mark is
        // added with no constraints.
        if (pkMvp.anchorId == pkStart.ourId) {
            val idx = pkMvp.userId
            val tag = binding.tabEight.tag
            if (tag is Long && idx == tag) {
                frameParams.bottomToBottom = R.id.iv_our_head1
                frameParams.leftToLeft = R.id.iv_our_head1
                frameParams.rightToRight = R.id.iv_our_head1
            }
        } else {
            val idx = pkMvp.userId
            val tag = binding.tabFour.tag
            if (tag is Long && idx == tag) {
                frameParams.bottomToBottom = R.id.iv_other_head1
                frameParams.leftToLeft = R.id.iv_other_head1
                frameParams.rightToRight = R.id.iv_other_head1
            }
        }
        mvpImage.layoutParams = frameParams
        binding.topLayout.addView(mvpImage)
        binding.tabTwo.setImageSquareDp(pkMvp.userHead, 61)
        binding.labelTwo.text = pkMvp.userName
        binding.badgeGroup.visibility = View.VISIBLE

        // The banner scales from 0.2 to 1 with overshoot over 500 ms. It then bounces down by 10dp
        // and back up twice, linearly, over 1000 ms before it is hidden.
        val zoomAnim = ValueAnimator.ofFloat(0.2f, 1f)
        zoomAnim.duration = 500
        zoomAnim.interpolator = OvershootInterpolator()
        zoomAnim.addUpdateListener { animator: ValueAnimator ->
            scaleMvpAvatar(
                binding, animator
            )
        }
        val translation = DeviceUtils2.dpToPx(10f).toFloat()
        val moveAnim = ObjectAnimator.ofFloat(
            binding.bannerFrame, "translationY",
            0f, translation, 0f, translation, 0f
        )
        moveAnim.duration = 1000
        moveAnim.interpolator = LinearInterpolator()
        moveAnim.addListener(HideMvpAnimListener(binding))
        val set = AnimatorSet()
        set.playSequentially(zoomAnim, moveAnim)
        set.start()
        mvpAnim = set
        // Plays the MVP asset at the same time the banner animation starts.
        ImageLoader.playAsset(binding.tabTwelve, "pk_mvp.webp")
        return binding
    }

}
