/*
 * Runs an endless pulse on a row of icons, either with a count formatted into the left text
 * (showPulse) or with a fixed string (showBounce). Both modes share one animator field. Each show
 * call cancels the previous animator before it starts a new one, and detaching or hiding the view
 * cancels it. The child views are bound lazily on the first show call, and in either mode a tap on
 * the center icon calls BaseSocket getTree.
 */
package app.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.IconRowBinding
import app.util.DeviceUtils2
import jx.lv.gt.R
import jx.soc.BaseSocket

class HintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var animator: Animator? = null
    /**
     * Binds the child views already in this layout rather than inflating new ones; the non-null
     * assertion throws if the layout has no data binding.
     */
    private val binding by lazy { DataBindingUtil.bind<IconRowBinding>(this)!! }
    /**
     * Negative, so the right icon moves upward, by up to 10dp at full progress.
     */
    private val offsetPx = -DeviceUtils2.dpToPx(10f)

    /**
     * Scales the center icon from 1 to 1.2 and lifts the right icon; at value 0.5 the scale is 1.1
     * and the lift is 5dp.
     */
    private fun onPulseUpdate(mBinding: IconRowBinding, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        mBinding.centerIcon.scaleX = 1f + value / 5
        mBinding.centerIcon.scaleY = 1f + value / 5
        mBinding.rightIcon.translationY = offsetPx * value
    }

    private fun onPulseClick(view: View) {
        BaseSocket.getInstance().getTree()
    }

    /**
     * Same mapping as onPulseUpdate, kept as a separate callback for the bounce mode.
     */
    private fun onBounceUpdate(mBinding: IconRowBinding, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        mBinding.centerIcon.scaleX = 1f + value / 5
        mBinding.centerIcon.scaleY = 1f + value / 5
        mBinding.rightIcon.translationY = offsetPx * value
    }

    private fun onBounceClick(view: View) {
        BaseSocket.getInstance().getTree()
    }

    /**
     * seed_common is formatted into the string resource, and the result is rendered as HTML.
     */
    fun showPulse(seed_common: Int) = with(binding) {
        rightText.visibility = View.VISIBLE
        leftText.text = Html.fromHtml(resources.getString(R.string.zd, seed_common))
        rightIcon.setImageResource(R.drawable.xl)
        // Cancels and replaces the stored animator. Only the newest one is cancelled on detach or hide.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).also { a ->
            a.duration = 1000
            a.repeatCount = ValueAnimator.INFINITE
            // REVERSE with INFINITE repeats goes from 0 to 1 in one second, then back, and loops
            // until cancelled.
            a.repeatMode = ValueAnimator.REVERSE
            a.interpolator = LinearInterpolator()
            a.addUpdateListener { animation ->
                onPulseUpdate(this, animation)
            }
            a.start()
        }
        centerIcon.setOnClickListener(::onPulseClick)
    }

    /**
     * Leaves the rightText visibility and the rightIcon image as an earlier showPulse call set
     * them.
     */
    fun showBounce() = with(binding) {
        leftText.setText(R.string.lg)
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).also { a ->
            a.duration = 1000
            a.repeatCount = ValueAnimator.INFINITE
            a.repeatMode = ValueAnimator.REVERSE
            a.interpolator = LinearInterpolator()
            a.addUpdateListener { animation -> onBounceUpdate(this, animation) }
            a.start()
        }
        centerIcon.setOnClickListener(::onBounceClick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * Hiding cancels the loop. Making the view visible again does not restart it, so a show method
     * has to be called again.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            animator?.cancel()
        }
    }

}
