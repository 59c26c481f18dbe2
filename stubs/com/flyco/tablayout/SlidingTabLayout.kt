// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), a widget no registry here
// serves: a row of the pager's page titles, written from its callers.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * One tab per page title of the ViewPager's adapter; tapping a tab shows its page, and the tab of
 * the shown page is bold, coloured and underlined.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val tabs = LinearLayout(context)
    private val indicator = Paint().apply { color = SELECTED }
    private var pager: ViewPager? = null
    private var current = 0

    init {
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(tabs, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(viewPager: ViewPager) {
        pager = viewPager
        tabs.removeAllViews()
        // A pager without an adapter just leaves the row empty here, while the library throws
        // IllegalStateException.
        val adapter = viewPager.adapter ?: return
        val pad = (12 * resources.displayMetrics.density).toInt()
        for (i in 0 until adapter.count) {
            tabs.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(pad, 0, pad, 0)
                setOnClickListener { viewPager.currentItem = i }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        current = position
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as TextView
            tab.setTextColor(if (i == position) SELECTED else NORMAL)
            tab.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        tabs.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabs.getChildAt(current) ?: return
        val line = 2 * resources.displayMetrics.density
        canvas.drawRect(tab.left.toFloat(), height - line, tab.right.toFloat(), height.toFloat(), indicator)
    }

    private companion object {
        /**
         * Colours are fixed in this stub, while the library takes the text and indicator colours
         * from the view's tl_ attributes.
         */
        val SELECTED = Color.parseColor("#FF4081")
        val NORMAL = Color.parseColor("#757575")
    }
}
