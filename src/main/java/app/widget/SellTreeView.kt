/*
 * A row of icons that animates continuously and sends a sell request when the first icon is
 * tapped. startAnimations cancels any running animators, then pulses icon1 between scale 1 and
 * 1.2. At the same time it cross-fades icon2–icon5 in alternating pairs, and it attaches the click
 * handler that calls BaseSocket.sellTree. Detaching the view, or setting it to anything but
 * VISIBLE, cancels both animators. Nothing here restarts them, so startAnimations must be called
 * again.
 */
package app.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.IconRowBinding2
import jx.soc.BaseSocket

class SellTreeView(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = 0
) : ConstraintLayout(context, attrs, defAttrStyle) {
    /**
     * Lazy, so DataBindingUtil.bind runs on first use against the view's existing children rather
     * than during construction.
     */
    private val binding: IconRowBinding2 by lazy { DataBindingUtil.bind<IconRowBinding2>(this)!! }
    var animator: Animator? = null
    var alphaAnimator: Animator? = null

    /**
     * Kotlin default arguments produce no Java overloads here, so this constructor supplies the
     * (Context, AttributeSet) signature used by XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun scaleOnUpdate(binding: IconRowBinding2, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.icon1.scaleX = scale
        binding.icon1.scaleY = scale
    }

    fun startAnimations() {
        // Cancelling first keeps repeated calls from stacking animators on the same views.
        animator?.cancel()
        alphaAnimator?.cancel()
        // 创建缩放动画
        animator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener { scaleOnUpdate(binding, it) }
            start()
        }

        alphaAnimator = AnimatorSet().apply {
            // A duration set on an AnimatorSet is applied to every child, so all four fades share
            // the one-second cycle. icon2 and icon4 fade in while icon3 and icon5 fade out, then
            // they swap.
            duration = 1000L
            interpolator = LinearInterpolator()

            val animators = listOf(
                ObjectAnimator.ofFloat(binding.icon2, "alpha", 0f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(binding.icon3, "alpha", 1f, 0f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(binding.icon4, "alpha", 0f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(binding.icon5, "alpha", 1f, 0f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
            )

            playTogether(animators)
            start()
        }

        // The scale animator started above is cancelled here and replaced by an equivalent one
        // driven by pulseOnUpdate, so only this one stays referenced and running on icon1.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener { pulseOnUpdate(binding, it) }
            start()
        }

        // 设置点击事件
        binding.icon1.setOnClickListener { onSellClick(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        alphaAnimator?.cancel()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Hiding stops the animations, but making the view VISIBLE again does not restart them.
        if (visibility != VISIBLE) {
            animator?.cancel()
            alphaAnimator?.cancel()
        }
    }

    private fun pulseOnUpdate(binding: IconRowBinding2, animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        binding.icon1.scaleX = value
        binding.icon1.scaleY = value
    }

    private fun onSellClick(view: View) {
        // No data from this view is passed, so the request does not depend on which icon state was
        // showing.
        BaseSocket.getInstance().sellTree()
    }
}
