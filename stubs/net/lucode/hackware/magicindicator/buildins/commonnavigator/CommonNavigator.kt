// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves:
// the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Lays out the adapter's title views in a row (sharing the width in adjust mode, else scrolling)
 * with the adapter's indicator over them, and moves both as the pager moves.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private var scrollView: HorizontalScrollView? = null
    private var titleContainer: LinearLayout? = null
    private var indicator: IPagerIndicator? = null
    private val positionData = ArrayList<PositionData>()
    private var selectedIndex = -1
    private var entered = FloatArray(0)

    /** Titles share the width equally instead of scrolling. */
    var isAdjustMode = false

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            init()
        }
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            init()
        }

    private fun init() {
        removeAllViews()
        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        titleContainer = container
        if (isAdjustMode) {
            scrollView = null
            addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context)
            scroll.isHorizontalScrollBarEnabled = false
            scroll.addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            scrollView = scroll
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        val adapter = adapter ?: return
        val count = adapter.getCount()
        entered = FloatArray(count)
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) as? View ?: continue
            val lp = if (isAdjustMode) {
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
            } else {
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            container.addView(title, lp)
        }
        // The indicator view is added to this frame, outside the scroll view, so in scroll mode it
        // stays put while the titles scroll under it; in the library it sits inside the scrolled
        // content beside the title row and moves with it.
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        val selected = selectedIndex
        selectedIndex = -1
        if (selected in 0 until count) onPageSelected(selected) else if (count > 0) onPageSelected(0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val container = titleContainer ?: return
        positionData.clear()
        for (i in 0 until container.childCount) {
            val v = container.getChildAt(i)
            positionData.add(PositionData().apply {
                mLeft = v.left
                mTop = v.top
                mRight = v.right
                mBottom = v.bottom
                mContentLeft = v.left + v.paddingLeft
                mContentRight = v.right - v.paddingRight
            })
        }
        indicator?.onPositionDataProvide(positionData)
        if (selectedIndex >= 0) indicator?.onPageScrolled(selectedIndex, 0f, 0)
        scrollToSelected()
    }

    fun getPagerTitleView(index: Int): IPagerTitleView? = titleContainer?.getChildAt(index) as? IPagerTitleView

    private fun scrollToSelected() {
        val scroll = scrollView ?: return
        val data = positionData.getOrNull(selectedIndex) ?: return
        // The scroll view only moves here, on selection and layout, to centre the selected title;
        // the library also scrolls it from onPageScrolled, following the finger while the pager is
        // dragged.
        scroll.smoothScrollTo(data.horizontalCenter() - scroll.width / 2, 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = entered.size
        for (i in 0 until count) {
            val target = when (i) {
                position -> 1f - positionOffset
                position + 1 -> positionOffset
                else -> 0f
            }
            if (target == entered[i]) continue
            val title = getPagerTitleView(i)
            // The last argument is always true in this stub, while the library passes the real
            // scroll direction.
            if (target > entered[i]) title?.onProgressForward(i, count, target, true)
            else title?.onProgressBackward(i, count, 1f - target, true)
            entered[i] = target
        }
    }

    override fun onPageSelected(position: Int) {
        indicator?.onPageSelected(position)
        if (position == selectedIndex) return
        val count = entered.size
        if (selectedIndex in 0 until count) getPagerTitleView(selectedIndex)?.onEnd(selectedIndex, count)
        selectedIndex = position
        if (position in 0 until count) {
            getPagerTitleView(position)?.onStart(position, count)
            onPageScrolled(position, 0f, 0)
        }
        scrollToSelected()
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() {
        init()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }
}
