// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves:
// the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A rounded line at the bottom, under the selected title, that slides to the next one as the
 * pager scrolls: its start moves by [startInterpolator], its end by [endInterpolator].
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineHeight = 3 * context.resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f
    var yOffset = 0f
    var xOffset = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()
    private var colors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Positions past either end are clamped here, so at the last title the line has nowhere to
        // slide; the library instead builds imitated position data beyond the ends.
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        if (colors.isNotEmpty()) {
            val from = colors[position % colors.size]
            val to = colors[(position + 1) % colors.size]
            paint.color = ArgbEvaluatorHolder.evaluate(positionOffset, from, to)
        }
        val (l1, r1) = edges(current)
        val (l2, r2) = edges(next)
        rect.left = l1 + (l2 - l1) * startInterpolator.getInterpolation(positionOffset)
        rect.right = r1 + (r2 - r1) * endInterpolator.getInterpolation(positionOffset)
        rect.top = height - lineHeight - yOffset
        rect.bottom = height - yOffset
        invalidate()
    }

    private fun edges(data: PositionData): Pair<Float, Float> = when (mode) {
        MODE_WRAP_CONTENT -> Pair(data.mContentLeft + xOffset, data.mContentRight - xOffset)
        MODE_EXACTLY -> {
            val center = data.horizontalCenter().toFloat()
            Pair(center - lineWidth / 2, center + lineWidth / 2)
        }
        else -> Pair(data.mLeft + xOffset, data.mRight - xOffset)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
