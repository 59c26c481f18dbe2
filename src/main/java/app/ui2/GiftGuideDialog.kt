/*
 * Runs a one-time, step-by-step guide over a dimmed, full-width window that shows how to pick and
 * send a gift. onBindContent starts step 0. A click on the gift image moves to step 1, and a click
 * on the send button moves to step 2, which plays an SVGA animation once. The end of that
 * animation, or a failure to load it, posts step 3, the final screen. One shared AnimatorSet
 * bounces the tip text and swings the hand icon; each step that restarts it cancels the old one
 * first, and pause and resume follow the fragment lifecycle. The dialog cannot be cancelled, so it
 * closes only through the OK or skip views.
 */
package app.ui2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding.GiftBinding
import app.gallery.CutoutCompat
import app.util.DeviceUtils2
import app.util.PrefsHelper
import app.fragment.BaseFragment
import app.live.model.UserInfoHolder
import jx.lv.gt.R

class GiftGuideDialog : BaseFragment<GiftBinding>(), View.OnClickListener {

    /**
     * Holds the one running guide animation; step1Anim replaces it, step 2 cancels it, and onPause
     * and onResume pause and resume it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Pixel radii between which the hand circles its anchor: with 70dp and 60dp the hand moves
     * 10dp closer to the anchor and back.
     */
    private val startOffset: Int = DeviceUtils2.dpToPx(70f)
    private val endOffset: Int = DeviceUtils2.dpToPx(60f)
    private val bounceDistance: Int = DeviceUtils2.dpToPx(10f)

    /**
     * Cancels any running set, then bounces the tip and moves the hand together until the set is
     * cancelled.
     */
    private fun step1Anim(binding: GiftBinding) {
        animatorSet?.cancel()

        val animObj = ObjectAnimator.ofFloat(
            binding.tvTip,
            "translationY",
            (-bounceDistance).toFloat(),
            0f
        ).apply {
            // REVERSE with INFINITE makes the tip go from -10dp up to 0 and back without end.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        val animVal = ValueAnimator.ofFloat(startOffset.toFloat(), endOffset.toFloat()).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                updateHandPosition(binding, it)
            }
        }

        animatorSet = AnimatorSet().apply {
            // The duration set on the AnimatorSet applies to each child, so each half of the
            // bounce takes 500ms.
            duration = 500
            interpolator = LinearInterpolator()
            playTogether(animObj, animVal)
            start()
        }
    }

    private fun updateHandPosition(
        binding: GiftBinding,
        animator: ValueAnimator
    ) {
        // Between 70dp and 60dp in pixels, truncated to an Int radius below.
        val value = animator.animatedValue as Float
        (binding.ivHand.layoutParams as ConstraintLayout.LayoutParams).run {
            circleRadius = value.toInt()
            // Reassigning the params makes the view lay out again; changing the field alone would
            // not move the hand.
            binding.ivHand.layoutParams = this
        }
    }

    private fun nextStepGuide(binding: GiftBinding, step: Int) {

        when (step) {
            // Step 0 animates the hand and tip from their positions in the layout XML.
            0 -> step1Anim(binding)
            1 -> {
                binding.run {
                    cancelButton.visibility = View.VISIBLE
                    ivHand.setImageResource(R.drawable.ka)
                    (ivHand.layoutParams as ConstraintLayout.LayoutParams).run {
                        // Re-anchors the hand to the send button at radius startOffset and 285
                        // degrees, so the restarted animation swings it toward that button.
                        circleConstraint = R.id.bt_send_gift
                        circleRadius = startOffset
                        circleAngle = 285f
                        ivHand.layoutParams = this
                    }

                    tvTip.setBackgroundResource(R.drawable.kc)
                    tvTip.text = "Sudah dipilih, kirimkan"
                    (tvTip.layoutParams as ConstraintLayout.LayoutParams).run {
                        // Places the tip above the send button, aligned to its right; leftToLeft
                        // is unset so the left edge is not also pinned.
                        bottomToTop = R.id.bt_send_gift
                        rightToRight = R.id.bt_send_gift
                        leftToLeft = ConstraintLayout.LayoutParams.UNSET
                        width = DeviceUtils2.dpToPx(172f)
                        height = DeviceUtils2.dpToPx(115f)
                        bottomMargin = DeviceUtils2.dpToPx(50f)
                        tvTip.layoutParams = this
                    }

                    step1Anim(this)
                }

            }

            2 -> {
                // Stops the bounce before the views it moves are hidden or rearranged.
                animatorSet?.cancel()
                binding.run {
                    giftImage.visibility = View.GONE
                    // INVISIBLE keeps the cancel button's space in the layout, whereas GONE
                    // removes the other views' space.
                    cancelButton.visibility = View.INVISIBLE
                    ivHand.visibility = View.GONE

                    tvTip.setBackgroundResource(R.drawable.kd)
                    tvTip.text = "Menang!"
                    tvTip.setPadding(0, DeviceUtils2.dpToPx(56f), 0, 0)
                    (tvTip.layoutParams as ConstraintLayout.LayoutParams).run {
                        this.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        this.rightToRight = ConstraintLayout.LayoutParams.UNSET
                        this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        this.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        this.topMargin = DeviceUtils2.dpToPx(145f)
                        this.leftMargin = DeviceUtils2.dpToPx(117f)
                        this.width = DeviceUtils2.dpToPx(86f)
                        this.height = DeviceUtils2.dpToPx(94f)
                        tvTip.layoutParams = this
                    }

                    animationView.setCallback(object : com.opensource.svgaplayer.SVGACallback {
                        override fun onPause() {}
                        override fun onStep(frame: Int, percentage: Double) {}

                        override fun onFinished() {
                            // post runs step 3 after the current callback returns, on the view's
                            // main-thread queue.
                            binding.animationView.post { nextStepGuide(binding, 3) }
                        }
                    })
                    com.opensource.svgaplayer.SVGAParser(requireContext()).decodeFromAssets("svga/gift_guide.svga", object : com.opensource.svgaplayer.SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
                            // Skips playing when the fragment is no longer attached to a context
                            // by the time parsing completes.
                            if (context == null) return
                            val drawable = com.opensource.svgaplayer.SVGADrawable(videoItem, com.opensource.svgaplayer.SVGADynamicEntity())
                            binding.animationView.apply {
                                setImageDrawable(drawable)
                                // A single loop makes onFinished fire once, which moves the guide
                                // to step 3.
                                loops = 1
                                startAnimation()
                            }

                            binding.animationView.visibility = View.VISIBLE
                        }

                        // A load failure goes on to step 3, as the animation's end does.
                        override fun onError() {
                            if (context != null) binding.animationView.post { nextStepGuide(binding, 3) }
                        }
                    })
                }
            }

            3 -> {
                binding.run {
                    // Step 3 shows the final screen: the title with the cash amount, the time text
                    // and the confirm button.
                    timeText.visibility = View.VISIBLE
                    confirmButton.visibility = View.VISIBLE
                    titleText.visibility = View.VISIBLE
                    animationView.visibility = View.GONE

                    tvTip.setBackgroundResource(R.drawable.ke)
                    tvTip.text = "Bonus topup pertama"
                    tvTip.setPadding(0, DeviceUtils2.dpToPx(76f), 0, 0)
                    (tvTip.layoutParams as ConstraintLayout.LayoutParams).run {
                        // The tip moves to sit above bill_count, offset 6dp right and 10dp up.
                        this.bottomToTop = R.id.bill_count
                        this.rightToRight = ConstraintLayout.LayoutParams.UNSET
                        this.topToTop = ConstraintLayout.LayoutParams.UNSET
                        this.leftToLeft = R.id.bill_count
                        this.leftMargin = DeviceUtils2.dpToPx(6f)
                        this.bottomMargin = DeviceUtils2.dpToPx(10f)
                        this.width = DeviceUtils2.dpToPx(164f)
                        this.height = DeviceUtils2.dpToPx(114f)
                        tvTip.layoutParams = this
                    }

                    step1Anim(this)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog window exists.
        setFullWidth()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                DeviceUtils2.setTransparentStatusBar(this)
                DeviceUtils2.setStatusBarDarkMode(this)
                setNavigationBarColor(Color.TRANSPARENT)
                setDimAmount(0.8f)
                // Short-edges cutout mode exists only from API 28 (P), so older versions keep the
                // default mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val attributes = attributes
                    CutoutCompat.setCutoutMode(attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
                    setAttributes(attributes)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.gift_guide_df)
        // Back presses and outside touches do nothing, so the guide closes only through bt_ok or
        // tv_skip.
        isCancelable = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_ok, R.id.tv_skip -> {
                dismiss()
            }

            // Steps advance only on these clicks: iv_gift leads to step 1 and bt_send_gift to step
            // 2; step 3 comes from the animation callback.
            R.id.iv_gift -> nextStepGuide(binding, 1)
            R.id.bt_send_gift -> nextStepGuide(binding, 2)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the infinite animators so they do not keep updating layout while paused.
        animatorSet?.pause()
    }

    override fun onResume() {
        super.onResume()
        animatorSet?.resume()
    }

    override fun onBindContent(binding: GiftBinding, savedInstanceState: Bundle?) {
        binding.setOnClickListener(this)

        nextStepGuide(binding, 0)
        // Shows the user's cash in titleText, which becomes visible at step 3.
        binding.titleText.text = UserInfoHolder.get().cash.toString()
    }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            // Once the flag is true this returns without showing anything, so the guide appears at
            // most once per stored preferences.
            if (PrefsHelper.readBoolean("show_gift_guide", false))
                return

            GiftGuideDialog().show(fragmentManager)
            // The flag is written right after showing, so closing the guide early with skip still
            // counts as seen.
            PrefsHelper.writeBoolean("show_gift_guide", true)
        }
    }
}
