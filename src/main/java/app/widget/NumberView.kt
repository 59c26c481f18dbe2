/*
 * Shows a number of up to two digits as digit images and plays a shrinking pop-in each time it is
 * set. setNum picks a drawable by name for each digit, then replaces any running animation with a
 * new one.
 */
package app.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImagePairBinding
import app.ext.bindView
import app.ext.getResId
import jx.lv.gt.R

class NumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {
    private val binding = bindView<ImagePairBinding>(R.layout.pk_num)
    var animator: ValueAnimator? = null

    /**
     * 数字范围要[0,99]
     */
    fun setNum(num: Int) {
        // Two digits split into tens and units, e.g. 47 shows pk_num4 on the left and pk_num7 on
        // the right.
        if (num >= 10) {
            val final1 = num / 10
            val final2 = num % 10
            binding.leftImage.setImageResource(getResId("pk_num$final1"))
            binding.leftImage.visibility = View.VISIBLE
            binding.rightImage.setImageResource(getResId("pk_num$final2"))
        } else if (num > 3) {
            binding.rightImage.setImageResource(getResId("pk_num$num"))
            binding.leftImage.visibility = View.GONE
        } else {
            binding.rightImage.setImageResource(getResId("pk_num_$num"))
            binding.leftImage.visibility = View.GONE
        }

        // A running animation is cancelled so two animators never write the scale at once.
        animator?.takeIf { it.isRunning }?.cancel()//动画正在进行

        // Scale runs from double size down to normal in 600ms; the overshoot dips briefly below
        // normal size before settling.
        animator = ValueAnimator.ofFloat(2f, 1f)
        animator?.duration = 600
        animator?.interpolator = OvershootInterpolator()
        animator?.addUpdateListener {
            val value = it.animatedValue as Float
            scaleX = value
            scaleY = value
        }
        animator?.start()
    }
}
