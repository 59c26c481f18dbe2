/*
 * Shows a sliding entry banner for a user. bindRoomUser styles the views by level (34, 35 or 39),
 * fills in the nickname, levels and short id, then starts playEnterAnimation. The animation runs
 * three steps in order: a 500 ms slide in from the right, a group of level-dependent fades and
 * star moves played together, and a 500 ms slide out to the left. When the sequence ends,
 * dismissView clears the parent and reports the stored roomUser to the listener. Call
 * setOnVipEnterEnd before bindRoomUser, because the level-39 blink target is read from the
 * listener when the animation is built.
 */
package app.barrage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.VipEnterBinding
import app.widget.VipEnterLayout.VipEnterListener
import app.navigation.ImageLoader
import app.util.DeviceUtils2
import app.live.model.UserInfo
import jx.lv.gt.R

class VipEnterView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Views of the vip_enter_view layout, inflated once at construction; every styling and
     * animation step works on these.
     */
    private val binding: VipEnterBinding = ImageLoader.inflateBinding(this, R.layout.vip_enter_view)
    /**
     * Holds the whole enter, level and exit sequence so cancelAnimation can stop it; each
     * playEnterAnimation call replaces it.
     */
    private var starAnimator: AnimatorSet? = null
    /**
     * Set by bindRoomUser and handed back through onEnterEnd when the banner is dismissed.
     */
    private var roomUser: UserInfo? = null
    /**
     * Read in playEnterAnimation for getEnterView and read again at dismissal for onEnterEnd.
     */
    private var vipEnterEndListener: VipEnterListener? = null

    /**
     * Posting moves the removal to a later main-thread message, so dismissView runs after the
     * AnimatorSet has dispatched its end callback, not inside it.
     */
    private fun scheduleDismiss() {
        post {
            dismissView(this)
        }
    }

    /**
     * The level effects are played together, so the longest one sets the phase length: 2000 ms
     * (the background fade repeated once, or the level-39 blink). With both slides the sequence
     * lasts about 3000 ms.
     */
    private fun playEnterAnimation(binding: VipEnterBinding, level: Int) {
        val list: MutableList<Animator> =
            ArrayList<Animator>()
        // Only levels 35 and 39 get the flash blink; level 34 sets no flash image in bindRoomUser.
        if (level == 35 || level == 39) {
            // Keyframes 0,1,0,1,0 over 1200 ms give two linear blinks, 300 ms up and 300 ms down
            // each.
            val alphaAniA = ObjectAnimator.ofFloat(binding.flashImage, "alpha", 0f, 1f, 0f, 1f, 0f)
            alphaAniA.setDuration(1200)
            alphaAniA.setInterpolator(LinearInterpolator())
            list.add(alphaAniA)
            if (level == 39) {
                // moveStarG turns the 0 to 1 progress into a horizontal offset; with the 600 ms
                // delay, this star moves from 600 ms to 1600 ms into the level phase.
                val moveStarGAni = ValueAnimator.ofFloat(0.0f, 1.0f)
                moveStarGAni.setDuration(1000)
                moveStarGAni.setStartDelay(600)
                val totalOffG = DeviceUtils2.dpToPx(140f)
                moveStarGAni.addUpdateListener { animation: ValueAnimator ->
                    moveStarG(
                        this,
                        totalOffG,
                        binding,
                        animation
                    )
                }
                moveStarGAni.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.shootingStar1.setVisibility(VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.shootingStar1.setVisibility(GONE)
                    }
                })
                list.add(moveStarGAni)


                // Starts 300 ms in, earlier than the first shooting star, and moves from 300 ms to
                // 1300 ms.
                val moveStarHAni = ValueAnimator.ofFloat(0.0f, 1.0f)
                moveStarHAni.setDuration(1000)
                moveStarHAni.setStartDelay(300)
                val totalOffH = DeviceUtils2.dpToPx(80f)
                val startOffH = DeviceUtils2.dpToPx(100f)
                // totalOffH is passed as moveStarH's startX and startOffH as its offX.
                moveStarHAni.addUpdateListener { animation: ValueAnimator ->
                    moveStarH(
                        this,
                        totalOffH,
                        startOffH,
                        binding,
                        animation
                    )
                }
                moveStarHAni.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.shootingStar2.setVisibility(VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.shootingStar2.setVisibility(GONE)
                    }
                })
                list.add(moveStarHAni)
            }
        }


        //bg fade animation
        val alphaAniY = ObjectAnimator.ofFloat(binding.lightBg, "alpha", 0.0f, 1f, 0.0f, 1f, 0f)
        alphaAniY.setDuration(1000)
        // One RESTART repeat plays the 1000 ms keyframe run twice, giving four blinks in 2000 ms.
        alphaAniY.setRepeatCount(1)
        alphaAniY.setRepeatMode(ValueAnimator.RESTART)
        list.add(alphaAniY)

        //star fade animation
        val fadeStarEFAni = ValueAnimator.ofFloat(0.0f, 1f, 0.0f, 1f, 0.0f)
        fadeStarEFAni.setDuration(870)
        // With the repeat it lasts 1740 ms in all; each of the four keyframe segments takes about
        // 217 ms at a linear rate.
        fadeStarEFAni.setRepeatCount(1)
        fadeStarEFAni.setInterpolator(LinearInterpolator())
        fadeStarEFAni.setRepeatMode(ValueAnimator.RESTART)
        fadeStarEFAni.addUpdateListener { animation: ValueAnimator ->
            fadeStarEF(
                binding,
                animation
            )
        }
        list.add(fadeStarEFAni)

        //star move animation
        val moveStarCDAni = ValueAnimator.ofFloat(0.0f, 1.0f)
        moveStarCDAni.setDuration(1000)
        val totalOffCD = DeviceUtils2.dpToPx(80f)
        moveStarCDAni.addUpdateListener { animation: ValueAnimator ->
            moveStarCAndD(
                this,
                totalOffCD,
                binding,
                animation
            )
        }
        // Only a start hook: the moving stars are made visible but never hidden here; their fade
        // comes from moveStarCAndD.
        moveStarCDAni.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.movingStar1.setVisibility(VISIBLE)
                binding.movingStar2.setVisibility(VISIBLE)
            }
        })
        list.add(moveStarCDAni)

        //Alpha anim
        val listener = vipEnterEndListener
        val anim = listener?.getEnterView()
        // The blink runs only for level 39, and only if the listener returned an enter view.
        if (level == 39 && anim != null) {
            // Twelve keyframes alternating 1 and 0 give eleven segments of about 182 ms across
            // 2000 ms. The end listener forces alpha to 0, so the target stays hidden afterwards.
            val alphaAnim = ObjectAnimator.ofFloat(anim, "alpha", 1f, 0f, 1f, 0f, 1f, 0f, 1f, 0f, 1f, 0f,1f,0f)
            alphaAnim.setDuration(2000)
            alphaAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    anim.setAlpha(0f)
                }
            })
            alphaAnim.setInterpolator(AccelerateDecelerateInterpolator())
            list.add(alphaAnim)
        }

        val levelAnimatorSet = AnimatorSet()
        levelAnimatorSet.playTogether(list)

        // Starts one display width to the right of its resting place and accelerates to 0, so the
        // banner enters from off screen.
        val enterTransA = ObjectAnimator.ofFloat(this, "translationX", DeviceUtils2.getDisplayWidth(context).toFloat(), 0f)
        enterTransA.setDuration(500)
        enterTransA.interpolator = AccelerateInterpolator()

        // Mirrors the entry: moves from 0 to minus one display width, leaving past the left edge.
        val dimissTransA = ObjectAnimator.ofFloat(this, "translationX", 0f, -DeviceUtils2.getDisplayWidth(context).toFloat())
        dimissTransA.setDuration(500)
        dimissTransA.interpolator = AccelerateInterpolator()

        starAnimator = AnimatorSet()
        // Fires after the exit slide and also after cancel(), since Android's Animator calls
        // onAnimationEnd when a running animation is cancelled.
        starAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                scheduleDismiss()
            }
        })
        // The level effects start only after the slide-in ends, and the slide-out starts only
        // after the longest level effect ends.
        starAnimator!!.playSequentially(enterTransA, levelAnimatorSet, dimissTransA)
        starAnimator!!.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    /**
     * Does nothing if no sequence was started or it has already ended. A cancel still triggers the
     * end listener, so dismissal is still posted.
     */
    fun cancelAnimation() {
        if (starAnimator != null && starAnimator!!.isRunning) {
            starAnimator!!.cancel()
        }
    }

    fun bindRoomUser(roomUser: UserInfo) {
        val binding = binding
        this.roomUser = roomUser

        // Levels other than 34, 35 and 39 keep the layout's default colors and images but still
        // run the shared animations.
        when (roomUser.level) {
            35 -> {
                binding.nicknameText.setTextColor(Color.parseColor("#35EEFF"))
                binding.nicknameText.setShadowLayer(3.0f, 1.0f, 1.0f, Color.parseColor("#FFFFFF"))
                binding.flashImage.setImageResource(R.drawable.n0)
                binding.frameImage.setImageResource(R.drawable.n1)
                binding.contentBg.setBackgroundResource(R.drawable.my)
                binding.lightBg.setBackgroundResource(R.drawable.mz)
                binding.movingStar1.setImageResource(R.drawable.n2)
                binding.movingStar2.setImageResource(R.drawable.n2)
                binding.badgeImage.setImageResource(R.drawable.n3)
            }

            34 -> {
                binding.nicknameText.setTextColor(Color.parseColor("#C0000D"))
                binding.nicknameText.setShadowLayer(3.0f, 1.0f, 1.0f, Color.parseColor("#FFEA00"))
                binding.frameImage.setImageResource(R.drawable.mu)
                binding.contentBg.setBackgroundResource(R.drawable.ms)
                binding.lightBg.setBackgroundResource(R.drawable.mt)
                binding.movingStar1.setImageResource(R.drawable.mv)
                binding.movingStar2.setImageResource(R.drawable.mv)
                binding.badgeImage.setImageResource(R.drawable.mw)
            }

            39 -> {
                binding.nicknameText.setTextColor(Color.parseColor("#FFF600"))
                binding.nicknameText.setShadowLayer(3.0f, 1.0f, 1.0f, Color.parseColor("#FF6600"))
                binding.flashImage.setImageResource(R.drawable.n7)
                binding.frameImage.setImageResource(R.drawable.n8)
                binding.contentBg.setBackgroundResource(R.drawable.n6)
                // Level 39 clears the light background, so the lightBg fade has nothing drawn.
                binding.lightBg.background = null
                binding.movingStar1.setImageResource(R.drawable.n9)
                binding.movingStar2.setImageResource(R.drawable.n9)
                binding.badgeImage.setImageResource(R.drawable.n_)
            }
        }
        binding.nicknameText.setText(roomUser.nickname)

        binding.enterTipText.setText(R.string.a4g)
        binding.levelView.setLevel(roomUser.level)
        binding.grandLevelView.setLevel(roomUser.grandLevel)
        // A shortIdx of 0 or less hides the short id view.
        if (roomUser.shortIdx > 0) {
            binding.shortIdView.setVisibility(VISIBLE)
            binding.shortIdView.setShortId(roomUser.shortBg, roomUser.shortIdx, roomUser.shortColor)
        } else {
            binding.shortIdView.setVisibility(GONE)
        }

        playEnterAnimation(binding, roomUser.level)
    }

    fun setOnVipEnterEnd(onVipEnterEnd: VipEnterListener) {
        vipEnterEndListener = onVipEnterEnd
    }

    companion object {

        /**
         * Removes every child of the parent ViewGroup, not just this banner, then passes roomUser
         * to onEnterEnd. If the parent is not a ViewGroup, nothing is removed, but the listener
         * still runs.
         */
        private fun dismissView(component: VipEnterView2) {
            if (component.parent is ViewGroup) {
                (component.parent as ViewGroup).removeAllViews()
            }

            if (component.vipEnterEndListener != null) {
                component.vipEnterEndListener!!.onEnterEnd(component.roomUser)
            }
        }

        /**
         * The value rises and falls between 0 and 1, so the two stars cross-fade: at 0.25,
         * twinkleStar1 has alpha 0.25 and twinkleStar2 has 0.75.
         */
        private fun fadeStarEF(binding: VipEnterBinding, animation: ValueAnimator) {
            val progress = animation.animatedValue as Float
            binding.twinkleStar1.setAlpha(progress)
            binding.twinkleStar2.setAlpha(1f - progress)
        }

        /**
         * Shifts both stars right by (right - offX) * progress, where right is the banner's right
         * edge in its parent; for example, right 1080 px, offX 240 px and progress 0.5 give 420
         * px.
         */
        private fun moveStarCAndD(
            component: VipEnterView2,
            offX: Int,
            binding: VipEnterBinding,
            animation: ValueAnimator,
        ) {
            val progress = animation.animatedValue as Float
            binding.movingStar1.translationX = (component.right - offX) * progress
            binding.movingStar2.translationX = (component.right - offX) * progress
            val alpha = 1f - progress
            // Alpha is only set in the last 30% of progress, scaled to fall from 1 to 0: at
            // progress 0.85, alpha is 0.15 and is set as 0.5.
            if (alpha < 0.3f) {
                binding.movingStar1.setAlpha(alpha / 0.3f)
                binding.movingStar2.setAlpha(alpha / 0.3f)
            }
        }

        /**
         * Same path and tail fade as moveStarCAndD, for the first shooting star alone.
         */
        private fun moveStarG(
            component: VipEnterView2,
            offX: Int,
            binding: VipEnterBinding,
            animation: ValueAnimator,
        ) {
            val progress = animation.animatedValue as Float
            binding.shootingStar1.translationX = (component.right - offX) * progress
            val alpha = 1f - progress
            if (alpha < 0.3f) {
                binding.shootingStar1.setAlpha(alpha / 0.3f)
            }
        }

        /**
         * Like moveStarG but shifted left by offX. With the call's arguments, the star starts at
         * minus 100 dp and ends at right minus 180 dp.
         */
        private fun moveStarH(
            component: VipEnterView2,
            startX: Int,
            offX: Int,
            binding: VipEnterBinding,
            animation: ValueAnimator,
        ) {
            val progress = animation.animatedValue as Float
            binding.shootingStar2.translationX = (component.right - startX) * progress - offX
            val alpha = 1f - progress
            if (alpha < 0.3f) {
                binding.shootingStar2.setAlpha(alpha / 0.3f)
            }
        }
    }
}
