// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), an animation renderer no registry here
// serves: parsing hands back an entity without frames, the view shows a plain placeholder and tells
// its callback that playing ended.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Shows the animation's drawable. [startAnimation] plays [loops] times (0: until stopped), a
 * second each, telling the callback of each step, repeat and the end.
 */
class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    var loops = 0
    var clearsAfterStop = true
    var isAnimating = false
        private set
    private var callback: SVGACallback? = null
    private var played = 0
    private val step = Runnable { onLoopEnd() }

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun startAnimation() {
        stopAnimation(false)
        isAnimating = true
        played = 0
        postDelayed(step, LOOP_MILLIS)
    }

    private fun onLoopEnd() {
        if (!isAnimating) return
        callback?.onStep(0, 1.0)
        played++
        if (loops > 0 && played >= loops) {
            stopAnimation(clearsAfterStop)
            callback?.onFinished()
        } else {
            callback?.onRepeat()
            postDelayed(step, LOOP_MILLIS)
        }
    }

    fun pauseAnimation() {
        removeCallbacks(step)
        isAnimating = false
        callback?.onPause()
    }

    fun stopAnimation() = stopAnimation(clearsAfterStop)

    fun stopAnimation(clear: Boolean) {
        removeCallbacks(step)
        isAnimating = false
        if (clear) setImageDrawable(null)
    }

    companion object {
        private const val LOOP_MILLIS = 1000L
    }
}
