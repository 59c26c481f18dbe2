/*
 * A floating task bubble that displays a TaskProgress amount, lets the user take it when allowed,
 * and animates gains and removal. bindAndFloat stores selfMode and index, binds the task's text
 * and enabled state, and starts an endless up-and-down bob. A tap on nameText reads the same
 * farmTask and selfMode. It calls takeFertilizerListener when canTake passes and shows a toast
 * otherwise. showGain updates the bound task and floats a "+gain" label, and fadeOut shrinks the
 * circle constraint radius and alpha to zero. All three animators are cancelled on detach.
 */
package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AvatarBinding3
import app.live.model.TaskProgress
import app.navigation.ImageLoader
import app.util.CommonUtils
import app.util.DeviceUtils2
import app.util.ToastUtils
import jx.lv.gt.R

class FarmTaskView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: AvatarBinding3 =
        ImageLoader.inflateBinding(this, R.layout.de) as AvatarBinding3
    /**
     * Bob distance, 10dp converted to pixels once at construction.
     */
    private val offsetPx = DeviceUtils2.dpToPx(10f).toFloat()
    private var floatAnimator: Animator? = null
    private var fadeAnimator: Animator? = null
    private var translationAnimator: Animator? = null
    /**
     * Written by bindAndFloat and read by the tap handler, and true until the first bind.
     */
    private var selfMode: Boolean = true
    var farmTask: TaskProgress? = null
    var index: Int = 0
    var takeFertilizerListener: TakeFertilizerListener? = null

    init {
        binding.nameText.setOnClickListener {
            onTakeClick(it)
        }
    }

    private fun onTakeClick(view: View) {
        // A tap before any task is bound does nothing.
        val fertilizerEvent = farmTask ?: return
        if (fertilizerEvent.canTake(selfMode)) {
            takeFertilizerListener?.onTakeFertilizer(fertilizerEvent.type)
        } else {
            // The refusal toast text depends on whether the bubble is in self mode.
            ToastUtils.showShortResource(if (selfMode) R.string.u8 else R.string.yu)
        }
    }

    private fun bindTask(avatar: AvatarBinding3, task: TaskProgress, selfMode: Boolean) {
        farmTask = task
        avatar.nameText.text = task.curVal.toString() + "g"
        if (selfMode) {
            avatar.badgeText.text = task.msg
        } else {
            // Outside self mode the badge shows R.string.dp only when isTake is set, otherwise it
            // stays blank.
            avatar.badgeText.text = if (task.isTake) context.getString(R.string.dp) else ""
        }
        // Enabled state, selection and shadow colour all follow canTake(selfMode), the same test
        // the tap handler applies.
        if (task.canTake(selfMode)) {
            avatar.avatarImage.isEnabled = true
            avatar.nameText.isSelected = true
            avatar.badgeText.setShadowLayer(3f, 1f, 1f, Color.parseColor("#FF7F04"))
        } else {
            avatar.avatarImage.isEnabled = false
            avatar.nameText.isSelected = false
            avatar.badgeText.setShadowLayer(3f, 1f, 1f, Color.parseColor("#61B979"))
        }
    }

    fun showGain(
        gain: Int,
    ) {
        val avatar = binding
        // With no task bound, only the "+gain" label animates. Otherwise the task is adjusted by
        // minus and setTake(0), and the bubble switches to its not-takeable look.
        farmTask?.let { task ->
            task.minus(gain)
            task.setTake(0)
            avatar.avatarImage.isEnabled = false
            avatar.nameText.isSelected = false
            avatar.nameText.text = task.curVal.toString() + "g"
            avatar.badgeText.text = ""
        }
        avatar.subtitleText.text = "+$gain"
        avatar.subtitleText.visibility = VISIBLE
        // The label rises 20dp over one second and is hidden when the animation ends.
        floatAnimator = ObjectAnimator.ofFloat(
            avatar.subtitleText, "translationY", 0f, -DeviceUtils2.dpToPx(20f).toFloat()
        ).apply {
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    avatar.subtitleText.visibility = GONE
                }
            })
            start()
        }
    }

    fun bindAndFloat(
        farmTask: TaskProgress,
        index: Int,
        selfMode: Boolean
    ) {
        this.selfMode = selfMode
        this.index = index
        bindTask(binding, farmTask, selfMode)
        // Cancelling the old bob first keeps two animators from fighting over translationY when
        // the view is rebound.
        translationAnimator?.cancel()
        // Even rows float down from the offset, odd rows float up to it
        val floatAnimation = if (index % 2 == 0) {
            ObjectAnimator.ofFloat(this, "translationY", -offsetPx, 0f)
        } else {
            ObjectAnimator.ofFloat(this, "translationY", 0f, -offsetPx)
        }
        // REVERSE with INFINITE ping-pongs every second. For example, index 0 runs -10dp→0→-10dp
        // while index 1 runs 0→-10dp→0, so adjacent bubbles move in opposite phase.
        translationAnimator =
            floatAnimation.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun fadeOut() {
        // This assumes ConstraintLayout.LayoutParams with a circle constraint. Shrinking
        // circleRadius pulls the view toward its circle centre while it fades.
        val params = layoutParams as LayoutParams
        val originalHeight = params.circleRadius.toFloat()
        fadeAnimator = ValueAnimator.ofFloat(originalHeight, 0f).apply {
            duration = 500
            addUpdateListener { onUpdate(params, originalHeight, it) }
            start()
        }
    }

    private fun onUpdate(
        params: LayoutParams,
        originalHeight: Float,
        animator: ValueAnimator
    ) {
        val value = animator.animatedValue as Float
        params.circleRadius = value.toInt()
        // Reassigning layoutParams requests a new layout, so the changed radius takes effect on
        // this frame.
        layoutParams = params
        // Alpha tracks the remaining radius fraction. For example, a start radius of 200 and a
        // current value of 50 give an alpha of 0.25.
        alpha = 1f * value / originalHeight
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CommonUtils.cancelAnimators(translationAnimator, fadeAnimator, floatAnimator)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface TakeFertilizerListener {
        fun onTakeFertilizer(type: Int)
    }
}
