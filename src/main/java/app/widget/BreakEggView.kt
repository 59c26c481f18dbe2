/*
 * Scrolls one-line gift messages upward, using two TextViews that swap roles: the top one slides
 * out while the other slides in from one row below. Records are queued by addFirst and addTexts;
 * getSpan drains the queue, formats each record as HTML and keeps the result so that, once the
 * queue is empty, the shown messages repeat in order. startScroll needs at least two texts and
 * runs one animator that restarts itself after each run once the view is visible. Detaching
 * cancels it and clears the field so a later startScroll can build a new one.
 */
package app.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.core.GiftCache
import app.util.DeviceUtils2
import com.rxjava.rxlife.lifeOnMain
import app.live.model.GiftRecord2
import jx.lv.gt.R
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class BreakEggView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /** 文本滚动的高度 */
    private val scrollDistance = DeviceUtils2.dpToPx(19f)
    /**
     * Unformatted records waiting to be shown; addFirst puts one ahead of all others.
     */
    private val pendingMessages = LinkedList<GiftRecord2>()
    /**
     * Every message formatted so far, replayed in turn once the queue is empty; textIndex counts
     * up and wraps by modulo over its size.
     */
    private val spans = ArrayList<Spanned>()
    private var textIndex = 0
    private var upView: TextView
    private var downView: TextView
    private var animator: Animator? = null

    init {
        upView = TextView(context)
        upView.textSize = 13f
        upView.setTextColor(Color.WHITE)
        upView.maxLines = 1

        val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scrollDistance)
        lp.gravity = Gravity.CENTER
        upView.layoutParams = lp
        addView(upView)

        downView = TextView(context)
        downView.textSize = 13f
        downView.setTextColor(Color.WHITE)
        downView.maxLines = 1

        val lp2 = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scrollDistance)
        lp2.gravity = Gravity.CENTER
        downView.layoutParams = lp2
        // The second view starts one row below the first, ready to slide in.
        downView.translationY = scrollDistance.toFloat()
        addView(downView)
    }

    /** 添加彩蛋礼物 */
    fun addFirst(breakEggNotify: GiftRecord2) {
        pendingMessages.offerFirst(breakEggNotify)
    }

    /** 添加彩蛋礼物 */
    fun addTexts(list: List<GiftRecord2>) {
        pendingMessages.addAll(list)
    }

    /**
     * 文本滚动动画
     */
    fun startScroll() {
        // Queued and already formatted texts both count; with fewer than two there is nothing to
        // alternate.
        if (pendingMessages.size + spans.size < 2) return
        // Only one animator per view; calls while one exists do nothing.
        if (animator != null) return

        upView.text = getSpan()
        downView.text = getSpan()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1000
        animator.startDelay = 1500
        animator.interpolator = LinearInterpolator()
        // These locals shadow the fields and hold which TextView is on top during the current run;
        // onAnimationStart picks them again each run.
        var upView: TextView?= null
        var downView: TextView?= null
        animator.addUpdateListener {
            // Both views move together, e.g. halfway through with a 19dp row the top view sits at
            // -9.5dp and the bottom one at 9.5dp.
            val distance = (it.animatedValue as Float) * scrollDistance
            upView?.translationY = -distance
            downView?.translationY = scrollDistance - distance
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // The view that just left the top gets the next text and drops one row below, so on
            // the next start the roles swap.
            override fun onAnimationEnd(animation: Animator) {
                upView?.text = getSpan()
                upView?.translationY = scrollDistance.toFloat()
                // The next run is checked every 1500 ms, tied to this view, and starts the first
                // time it is visible.
                Observable.interval(1500L, TimeUnit.MILLISECONDS)
                    .filter { visibility == View.VISIBLE }
                    .take(1)
                    .lifeOnMain(this@BreakEggView)
                    .subscribe { animation.start() }
            }
            override fun onAnimationStart(animation: Animator) {
                // Whichever view has the smaller translationY is currently on top and becomes the
                // outgoing one.
                upView = if (this@BreakEggView.upView.translationY < this@BreakEggView.downView.translationY) {
                    this@BreakEggView.upView
                } else {
                    this@BreakEggView.downView
                }
                downView = if (upView == this@BreakEggView.upView) {
                    this@BreakEggView.downView
                } else {
                    this@BreakEggView.upView
                }
            }
        })
        this.animator = animator//保存当前执行的动画
        animator.start()
    }

    private fun getSpan(): Spanned? {
        // An empty queue falls back to cycling the stored messages, and returns null if none exist
        // yet.
        val first = pendingMessages.poll()
        first ?: if (spans.isNotEmpty()) {
            return spans[textIndex++ % spans.size]
        } else return null
        // A record whose gift is not in the cache has already been polled, so it is dropped and
        // this call yields null.
        val gift = GiftCache.getInstance().findGiftById(first.giftId) ?: return null
        // Type 1 and 2 each pick their own label; any other value uses the third.
        val type = when (first.type) {
            1 -> context.getString(R.string.a0a)
            2 -> context.getString(R.string.ls)
            else -> context.getString(R.string.hs)
        }
        val builder = StringBuilder()
        val paint = upView.paint
        val targetRect = Rect()
        val targetLength = DeviceUtils2.dpToPx(50f)
        val nickname: String = first.nickname
        // The nickname grows one character at a time, measured with upView's paint; the first
        // character that pushes it past 50dp is kept, ".." is appended and the loop stops.
        for (i in nickname.indices) {
            builder.append(nickname[i])
            paint.getTextBounds(builder.toString(), 0, builder.length, targetRect)
            //确保nickname文字占位不超过50dp
            if (targetRect.width() > targetLength) {
                builder.append("..")
                break
            }
        }

        // The HTML resource is formatted with the trimmed nickname, type label, gift price and
        // gift name.
        val span = Html.fromHtml(resources.getString(R.string.dl,
            builder,
            type,
            gift.price,
            gift.name))
        // Stored so the message can be replayed once the queue runs dry.
        spans.add(span)
        return span
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
