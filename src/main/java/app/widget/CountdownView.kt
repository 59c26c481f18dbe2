/*
 * Shows a three-second countdown in which each digit grows and fades, then hides itself and
 * reports completion. start builds one ValueAnimator that runs four one-second passes. Its update
 * callback drives text size and alpha, its repeat callback steps the text, and its end callback
 * calls the listener. Detaching from the window passes the animator to
 * CommonUtils.cancelAnimators.
 */
package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.util.BackgroundMusicPlayer.OnFinishListener
import app.util.CommonUtils
import jx.lv.gt.R

class CountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Digit now on screen; each start resets it to 3 and each repeat decrements it.
     */
    private var countDown = 3
    private var animator: ValueAnimator? = null

    /**
     * Maps progress 0..1 to text size 40..120 and alpha 1..0.2; at 0.5 the size is 80 and the
     * alpha 0.6.
     */
    private fun onProgressUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        textSize = 40f + value * 80
        alpha = 1f - value * 0.8f
    }

    fun start(listener: OnFinishListener?) {
        countDown = 3
        animator = ValueAnimator.ofFloat(0f, 1f).also { a ->
            a.duration = 1000
            // Three repeats after the first pass make four passes: 3, 2, 1, then the R.string.rs
            // text, about four seconds in all.
            a.repeatCount = countDown
            a.repeatMode = ValueAnimator.RESTART
            a.addUpdateListener(::onProgressUpdate)
            a.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    text = countDown.toString()
                    visibility = View.VISIBLE
                }

                // The listener runs before the view is hidden.
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onFinish()
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Pre-decrement: the first repeat shows 2, the second 1, and the third reaches
                    // 0 and switches to the string resource.
                    if (--countDown > 0) {
                        setText(countDown.toString())
                    } else {
                        setText(R.string.rs)
                    }
                }
            })
            a.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CommonUtils.cancelAnimators(animator)
    }

}
