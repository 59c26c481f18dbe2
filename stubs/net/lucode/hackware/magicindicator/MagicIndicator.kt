// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves:
// the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/** The tab strip above a pager: holds one navigator view and hands it the pager's moves. */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            field?.onDetachFromMagicIndicator()
            field = value
            removeAllViews()
            if (value is android.view.View) {
                addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                value.onAttachToMagicIndicator()
            }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
