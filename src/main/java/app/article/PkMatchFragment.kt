/*
 * Shows a PK matching wait screen and drives it through timer, animation, socket messages and
 * events. When a LaunchPk argument is present, both sides' avatars, names and levels are filled
 * from it; otherwise only the current user's side is shown, and the opponent side is filled later
 * by a BufferPacket event. A shared CountdownViewModel timer, started in onCreate, feeds the
 * footer text. A one-second entry animation plays, and when it ends the fragment may send launchPk
 * over BaseSocket. A click sends responsePk and reports a null result to a TransferFragment
 * parent. EventBus registration in onBindingCreated is paired with unregistration in
 * onDestroyView.
 */
package app.article

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import androidx.fragment.app.activityViewModels
import app.binding.ActionPanelBinding2
import app.fragment.BaseFragment
import app.live.model.BufferPacket
import app.live.model.LaunchPk
import app.live.model.UserInfoHolder
import app.navigation.ImageLoader
import app.ui2.TransferFragment
import app.util.DeviceUtils2
import app.viewmodel.CountdownViewModel
import jx.lv.gt.R
import jx.soc.BaseSocket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * PK 匹配等待
 */
class PkMatchFragment : BaseFragment<ActionPanelBinding2>(),
        View.OnClickListener {

    /**
     * Null when there are no arguments or no "launchPK" entry; null selects the self-only layout
     * and the zeroed opponent fields in the socket request.
     */
    private val launchPk by lazy {
        arguments?.getParcelable<LaunchPk?>("launchPK")
    }

    /**
     * Defaults to true only when the arguments bundle is absent; if a bundle exists without the
     * key, getBoolean returns false and no launch request is sent.
     */
    private val needLaunchPk by lazy {
        arguments?.getBoolean("needLaunchPk") ?: true
    }

    /**
     * Scoped to the activity, so the timer state outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<CountdownViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.pk_matching_fragment)
        // Called on every creation of the fragment, including re-creation, so the timer is
        // restarted each time.
        viewModel.startTimer()
    }

    override fun ActionPanelBinding2.onBindingCreated(savedInstanceState: Bundle?) {
        clickListener = this@PkMatchFragment
        // Registered per view and unregistered in onDestroyView; registering twice without the
        // matching unregister would make EventBus throw.
        EventBus.getDefault().register(this@PkMatchFragment)
        launchPk?.let { pk ->
            // 更新发起双方头像和昵称
            with(firstIcon) {
                setImageSquareDp(pk.fromHead, 71)
            }
            firstLabel.text = pk.fromName
            firstBadge.showLevel(pk.fromPkLevel, false)
            with(iv_head_image) {
                setImageSquareDp(pk.toHead, 71)
            }
            // The button text changes only in the branch where a LaunchPk argument is present.
            primaryButton.setText(R.string.ds)
            tv_game_name_two.text = pk.toName
            secondBadge.showLevel(pk.toPkLevel, false)
            secondBadge.visibility = View.VISIBLE
            tv_game_name_two.visibility = View.VISIBLE
            tv_game_name_three.visibility = View.GONE
        }
        // 本方 PK 信息
        if (null == launchPk) {
            with(firstIcon) {
                setImageSquareDp(UserInfoHolder.get().photo, 71)
            }
            firstLabel.text = UserInfoHolder.get().nickname
            firstBadge.showLevel(UserInfoHolder.get().pkLevel, false)
        }
        // 观察时间变化
        viewModel.elapsed.observe(viewLifecycleOwner) {
            footerLabel.text = getString(
                R.string.a43,
                it
            )
        }
        // 开始匹配动画
        startMatchingAnimation()
    }

    /**
     * 开始匹配动画
     */
    private fun startMatchingAnimation() {
        // Builds one outer AnimatorSet that plays the logo scale (1 → 2 → 1) together with the
        // avatar-margin animation. The duration and interpolator set on the outer set apply to
        // both child animations.
        requireBinding().run {
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(logoView, "scaleX", 1f, 2f, 1f),
                    ObjectAnimator.ofFloat(logoView, "scaleY", 1f, 2f, 1f)
                )
            }.let { scaleAnimator ->
                // 两侧头像移动动画
                with(
                    ValueAnimator.ofFloat(
                        DeviceUtils2.dpToPx(200f) * 1f,
                        DeviceUtils2.dpToPx(22f) * 1f
                    )
                ) {
                    // Each frame converts the animated pixel value to an Int and applies it as the
                    // gap on both avatars; e.g. 111.7f becomes 111 px for firstIcon's end margin
                    // and iv_head_image's start margin. Reassigning layoutParams triggers the
                    // relayout.
                    addUpdateListener { animator ->
                        val remain = (animator.animatedValue as Float).toInt()
                        var lp = firstIcon.layoutParams as ViewGroup.MarginLayoutParams
                        lp.marginEnd = 1 * remain
                        firstIcon.layoutParams = lp
                        lp = iv_head_image.layoutParams as ViewGroup.MarginLayoutParams
                        lp.marginStart = 1 * remain
                        iv_head_image.layoutParams = lp
                    }
                    // This set is the result of with and therefore of let, so the following apply
                    // and start act on this outer set.
                    AnimatorSet().apply {
                        playTogether(scaleAnimator, this@with)
                    }
                }
            }.apply {
                duration = 1000
                interpolator = AnticipateOvershootInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        ImageLoader.setImageAsset(
                            iv_game_icon_three,
                            if (null == launchPk) "pk_matching.webp"
                            else "pk_matching_nopoint.webp"
                        )
                        // When the fragment has no LaunchPk, it sends the current user's data with
                        // a zero opponent id and empty opponent strings.
                        if (needLaunchPk) {
                            launchPk?.let {
                                BaseSocket.getInstance().launchPk(
                                    it.fromId,
                                    it.fromHead,
                                    it.fromName,
                                    it.fromPkLevel,
                                    1,
                                    it.toId,
                                    it.toHead,
                                    it.toName,
                                    it.toPkLevel,
                                    0
                                )
                            } ?: BaseSocket.getInstance().launchPk(
                                UserInfoHolder.get().idx,
                                UserInfoHolder.get().photo,
                                UserInfoHolder.get().nickname,
                                UserInfoHolder.get().pkLevel,
                                1,
                                0L,
                                "",
                                "",
                                0,
                                0
                            )
                        }
                    }
                })
            }.start()
        }
    }

    /**
     * Sends responsePk with code 2 using the LaunchPk ids, or the user's id and 0 when there is
     * none. The parent is notified only when it is a TransferFragment.
     */
    override fun onClick(view: View) {
        launchPk?.let {
            BaseSocket.getInstance().responsePk(2, it.fromId, it.toId)
        } ?: BaseSocket.getInstance().responsePk(2, UserInfoHolder.get().idx, 0)

        val fragment = parentFragment
        if (fragment is TransferFragment) {
            fragment.onTransferResult(null)
        }
    }

    /**
     * 替换对方信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(acceptPK: BufferPacket) {
        requireBinding().run {
            // The packet is read from the current user's side: if the user is the sender, the
            // opponent is the "to" side; otherwise the opponent is the "from" side.
            if (acceptPK.fromId.equals(UserInfoHolder.get().idx)) {
                with(iv_head_image) {
                    setImageSquareDp(acceptPK.toHead, 71)
                }
                tv_game_name_two.text = acceptPK.toName
                secondBadge.showLevel(acceptPK.toPkLevel, false)
            } else {
                with(iv_head_image) {
                    setImageSquareDp(acceptPK.fromHead, 71)
                }
                tv_game_name_two.text = acceptPK.fromName
                secondBadge.showLevel(acceptPK.fromPkLevel, false)
            }
            secondBadge.visibility = View.VISIBLE
            tv_game_name_two.visibility = View.VISIBLE
            tv_game_name_three.visibility = View.GONE
            ImageLoader.setImageAsset(iv_game_icon_three, "pk_matching_nopoint.webp")
        }
    }

    /**
     * Unregisters here rather than in onDestroy, because requireBinding in onEvent needs a live
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}
