// Stand-in for FontResizeView (package com.ljx.view), a widget no registry here serves: a slider
// over a few font sizes, written from its callers.
package com.ljx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal line with one mark per size step, from [minSize] to [maxSize] sp; dragging or
 * tapping moves the thumb to the nearest mark and tells the listener the new size.
 */
class FontResizeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnFontChangeListener {
        fun onFontChange(fontSize: Float)
    }

    var minSize = 14f
    var maxSize = 24f
    var totalGrade = 6
    private var grade = 1
    private var listener: OnFontChangeListener? = null
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF999999.toInt(); strokeWidth = density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val thumbEdge = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF666666.toInt(); style = Paint.Style.STROKE; strokeWidth = density
    }

    fun setOnFontChangeListener(listener: OnFontChangeListener?) {
        this.listener = listener
    }

    /** The size of the current mark, in sp. */
    fun getFontSize(): Float = minSize + grade * step()

    /** Moves the thumb to the mark nearest [fontSize] without telling the listener. */
    fun setFontSize(fontSize: Float) {
        grade = Math.round((fontSize - minSize) / step()).coerceIn(0, totalGrade - 1)
        invalidate()
    }

    private fun step(): Float = if (totalGrade > 1) (maxSize - minSize) / (totalGrade - 1) else 0f

    private fun markX(i: Int): Float {
        val pad = THUMB_DP * density
        val span = width - 2 * pad
        return pad + if (totalGrade > 1) span * i / (totalGrade - 1) else 0f
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawLine(markX(0), cy, markX(totalGrade - 1), cy, linePaint)
        for (i in 0 until totalGrade) canvas.drawLine(markX(i), cy - 4 * density, markX(i), cy + 4 * density, linePaint)
        val r = THUMB_DP * density * 0.8f
        canvas.drawCircle(markX(grade), cy, r, thumbPaint)
        canvas.drawCircle(markX(grade), cy, r, thumbEdge)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val nearest = (0 until totalGrade).minByOrNull { Math.abs(markX(it) - event.x) } ?: return true
                if (nearest != grade) {
                    grade = nearest
                    invalidate()
                    listener?.onFontChange(getFontSize())
                }
                if (event.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val THUMB_DP = 12f
    }
}
