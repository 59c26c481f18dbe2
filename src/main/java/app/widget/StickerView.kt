/*
 * Shows a sticker with editable text that the user can drag or fling inside its parent, and
 * reports its position and text through BaseSocket setSticker. Position is kept as translationX
 * and translationY and is sent divided by the parent's size, so 0.25 means a quarter of the
 * parent. Touches go through a GestureDetector: onDown records the start, onScroll moves the view,
 * onFling starts an OverScroller, and computeScroll steps it on each redraw. Each change is sent
 * through scheduleUpdate, which waits 50ms and restarts its wait on each new call. Focus on the
 * input toggles between editing and showing the committed text.
 */
package app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.base.LiveApplication
import app.binding.ItemSearchBinding
import app.util.DeviceUtils2
import app.util.KeyboardUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.disposables.Disposable
import app.live.model.Sticker
import jx.soc.BaseSocket
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class StickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { DataBindingUtil.bind<ItemSearchBinding>(this)!! }
    /**
     * Read from the parent on first access and then cached, so later size changes of the parent
     * are not seen; the cast throws if the parent is not a View.
     */
    private val screenWidth by lazy {
        (parent as View).let { it.width }
    }
    private val screenHeight by lazy {
        (parent as View).let { it.height }
    }
    /**
     * Captured once at construction; touch and click handling stay as they were then, while
     * bindSticker reads isActive afresh.
     */
    private val ENABLE = LiveApplication.getInstance().isActive
    private val gestureDetector: GestureDetector = GestureDetector(context, getOnGestureListener())
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    private val mMinFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val mMaxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val scroller = OverScroller(context, DecelerateInterpolator())

    private var viewWidth = 0
    private var viewHeight = 0
    private var lastX = 0f
    private var lastY = 0f
    private var startX = 0f
    private var startY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var isFlinging = false
    var dispose: Disposable? = null
    var curSticker: Sticker? = null
    /**
     * Starts at -1, so a keyboard hide before any show leaves translationY as it is.
     */
    var lastTranslationY = 0f

    init {
        setOnClickListener(::onSelfClick)
        lastTranslationY = -1f
    }

    private fun onSelfClick(view: View) {
        if (ENABLE) {
            showEditor()
        }
    }

    /**
     * Entering edit mode only moves the cursor to the end. Leaving it swaps the input for the
     * result text, and sends an update only when the typed text differs from what was shown.
     */
    private fun setEditMode(mBinding: ItemSearchBinding, editMode: Boolean) {
        if (editMode) {
            with(mBinding.etContent) {
                setSelection(this.text.length)
            }
        } else {
            val searchText = mBinding.resultText.text.toString()
            val inputText = mBinding.etContent.text.toString()
            mBinding.resultText.visibility = View.VISIBLE
            mBinding.etContent.visibility = View.GONE
            mBinding.searchIcon.visibility = View.INVISIBLE
            if (searchText != inputText) {
                mBinding.resultText.text = inputText
                scheduleUpdate()
            }
        }
    }

    /**
     * Blank text sends the cleared sticker and then resets the fields and curSticker, so the next
     * bindSticker attaches its listeners again.
     */
    private fun sendSticker(mBinding: ItemSearchBinding,xx: Double,yy: Double,url:String, text: String) {
        BaseSocket.getInstance().setSticker(xx, yy, url, text)
        if (text.isBlank()) {
            reset()
        }
    }

    /**
     * Does nothing if the editor is already visible, so repeated taps do not request focus or the
     * keyboard again.
     */
    private fun showEditor() {
        val mBinding = binding
        if (mBinding.etContent.visibility != View.VISIBLE) {
            mBinding.resultText.visibility = View.GONE
            mBinding.etContent.visibility = View.VISIBLE
            mBinding.searchIcon.visibility = View.VISIBLE
            mBinding.etContent.requestFocus()
            KeyboardUtils.showKeyboardDelayed(mBinding.etContent, 10)
        }
    }

    /**
     * Slower flings are ignored. A pending update is cancelled here because computeScroll
     * schedules a new one when the fling stops.
     */
    private fun flingView(velocityX: Float, velocityY: Float) {
        if (abs(velocityX) >= mMinFlingVelocity || abs(velocityY) >= mMinFlingVelocity) {
            RxLife.dispose(dispose)
            val location = IntArray(2)
            getLocationOnScreen(location)
            // The fling starts from the on-screen position; computeScroll only uses the change
            // between steps, so the origin does not affect the movement.
            lastX = location[0].toFloat()
            lastY = location[1].toFloat()
            val minX = -viewWidth
            val minY = -viewHeight
            isFlinging = true
            scroller.fling(
                lastX.toInt(), lastY.toInt(),
                velocityX.toInt(), velocityY.toInt(),
                minX, screenWidth, minY, screenHeight
            )
            postInvalidate()
        }
    }

    private fun translateView(x: Float, y: Float) {
        translationX += x
        translationY += y
    }

    /**
     * Debounces sends: each call disposes the pending timer, and only the last call within 50ms
     * sends. For example, a translationX of 270 in a 1080-wide parent is sent as 0.25.
     */
    private fun scheduleUpdate() {
        val mBinding = binding
        RxLife.dispose(dispose)
        // The subscription is tied to this view through RxLife, and post moves the send onto the
        // view's UI thread.
        dispose = Completable.timer(50, TimeUnit.MILLISECONDS).life(this).subscribe {
            post {
                sendSticker(
                    mBinding,
                    (translationX / screenWidth).toDouble(),
                    (translationY / screenHeight).toDouble(),
                    curSticker?.url ?: "",
                    mBinding.resultText.text.toString()
                )
            }
        }
    }

    private fun getOnGestureListener() = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Saved so onTouchEvent can tell on ACTION_UP whether the view moved.
            startTranslationX = translationX
            startTranslationY = translationY
            velocityTracker.addMovement(e)
            lastX = e.x.also { startX = it }
            lastY = e.y.also { startY = it }
            // A touch during a fling stops it where it is.
            if (!scroller.isFinished) {
                scroller.abortAnimation()
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Ignores the velocities passed in and uses the tracker, in pixels per second capped
            // at the system maximum, then clears the tracker for the next gesture.
            velocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
            val vX = velocityTracker.xVelocity
            val vY = velocityTracker.yVelocity
            velocityTracker.clear()
            flingView(vX, vY)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Event coordinates are relative to the view, which moves with the finger. Adding the
            // distance already moved gives the position in the view's frame at touch-down.
            // Example: down at x 50, finger moves 20 while the view has moved 10; raw x 60 plus 10
            // is 70, so dx is the 10 not yet applied.
            e2.offsetLocation(lastX - startX, lastY - startY)
            velocityTracker.addMovement(e2)
            val x = e2.x
            val y = e2.y
            val dx = x - lastX
            val dy = y - lastY
            translateView(dx, dy)
            lastX = x
            lastY = y
            return true
        }

        // Routes taps through performClick to onSelfClick, which opens the editor.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            performClick()
            return true
        }
    }

    private fun onFocusChanged(mBinding: ItemSearchBinding, view: View, hasFocus: Boolean) {
        setEditMode(mBinding, hasFocus)
    }

    /**
     * Returns true for Enter, so the editor action is consumed.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_ENTER
    }

    /**
     * When there is text, it sends a cleared sticker at 0,0; the blank text then resets the view.
     * With empty text it only hides.
     */
    private fun onCloseClick(mBinding: ItemSearchBinding, view: View) {
        visibility = View.GONE
        KeyboardUtils.hideKeyboardView(mBinding.etContent)
        if (!mBinding.etContent.text.isBlank()) {
            sendSticker(mBinding,0.0,0.0,"","")
        }
    }

    fun reset() {
        val mBinding = binding
        mBinding.etContent.setText("")
        mBinding.resultText.text = ""
        curSticker = null
    }

    fun onKeyboardChanged(showing: Boolean, keyboardHeight: Int) {
        val mBinding = binding
        if (showing) {
            lastTranslationY = translationY
            // Keeps the sticker above the keyboard plus 300dp. For example, with a 2000px parent,
            // an 800px keyboard and 300dp as 900px, the target is 300, and a sticker at 500 moves
            // up to 300.
            val target = (screenHeight - keyboardHeight - DeviceUtils2.dpToPx(300f)).toFloat()
            if (lastTranslationY > target) {
                translationY = target
            }
        } else {
            if (lastTranslationY > 0) {
                translationY = lastTranslationY
            }
            // Dropping focus triggers the focus listener, which leaves edit mode and may send the
            // text.
            mBinding.etContent.clearFocus()
        }
    }

    /**
     * Runs on each redraw. While flinging, it applies the scroller's change since the last step
     * and asks for another frame until the scroller finishes.
     */
    override fun computeScroll() {
        if (!isFlinging) return
        if (scroller.computeScrollOffset()) {
            val tempX = scroller.currX.toFloat()
            val tempY = scroller.currY.toFloat()
            translateView(tempX - lastX, tempY - lastY)
            lastX = tempX
            lastY = tempY
            postInvalidate()
        } else {
            isFlinging = false
            val location = IntArray(2)
            getLocationOnScreen(location)
            // flung out of the parent: clear the text and hide
            if (location[0] <= -viewWidth || location[0] >= screenWidth || location[1] <= -viewHeight || location[1] >= screenHeight
            ) {
                binding.etContent.setText("")
                binding.resultText.text=""
                visibility = View.INVISIBLE
            }
            // Always sends the final position; if the sticker left the parent, the text is now
            // blank, so the send also resets the view.
            scheduleUpdate()
        }
    }

    fun bindSticker(sticker: Sticker) = with(binding) {
        // curSticker is null on the first bind and after reset, so the listeners are attached then
        // and not on every bind.
        if (curSticker == null) {// no sticker bound yet: attach the editor listeners
            etContent.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onFocusChanged(this, v, hasFocus)
            }
            etContent.setOnEditorActionListener { v, actionId, event ->
                event != null && onEditorAction(v, actionId, event)
            }
            searchIcon.setOnClickListener { v ->
                onCloseClick(this, v)
            }
        }
        clearInfo.setImageSizedDp(sticker.url,114,39)
        // A coordinate of -1.0 means the sticker carries no position.
        if(sticker.x == -1.0 || sticker.y == -1.0){
            if (curSticker == null) {
                // Centers a 114dp-wide sticker and places it at 40% of the height; for example,
                // (1080 - 342) / 2 gives 369 at a 1080px width.
                translationX = (screenWidth - DeviceUtils2.dpToPx(114f)) / 2f
                translationY = (screenHeight * 0.4).toFloat()
            } else {
                etContent.text?.takeIf{!it.isBlank()}?.let {// text entered: send the current position
                    scheduleUpdate()
                }
            }
        }else{
            resultText.text= sticker.content
            etContent.setText(sticker.content)
            // Turns the stored fractions back into pixels; for example, x 0.25 in a 1080px parent
            // gives a translationX of 270.
            translationX = (screenWidth * sticker.x).toFloat()
            translationY = (screenHeight * sticker.y).toFloat()
        }
        curSticker = sticker
        if(LiveApplication.getInstance().isActive){
            bringToFront()
        }
    }

    /**
     * Only records the view's own size, which sets the fling bounds and the off-parent test in
     * computeScroll.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h
    }

    /**
     * Consumes every event while ENABLE is set and keeps the parent from intercepting, so dragging
     * works inside scrolling parents.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (ENABLE) {
            parent.requestDisallowInterceptTouchEvent(true)
            val isUp = event.action == MotionEvent.ACTION_UP
            // This is checked before the detector sees the UP. If the UP turns into a fling,
            // flingView disposes this update again.
            if (isUp && (startTranslationX != translationX || startTranslationY != translationY)) {
                curSticker?.content?.takeIf{!it.isBlank()}?.let {// dragged: send the new position
                    scheduleUpdate()
                }
            }
            if (!gestureDetector.onTouchEvent(event)) {
                if (isUp) {
                    velocityTracker.clear()
                }
            }
            return true
        }
        return super.onTouchEvent(event)
    }

}
