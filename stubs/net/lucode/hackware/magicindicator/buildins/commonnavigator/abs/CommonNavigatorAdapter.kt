// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves:
// the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver

/** Says how many titles there are and makes each title view and the indicator. */
abstract class CommonNavigatorAdapter {
    private val observable = DataSetObservable()

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView?

    abstract fun getIndicator(context: Context): IPagerIndicator?

    open fun getTitleWeight(context: Context, index: Int): Float = 1f

    fun registerDataSetObserver(observer: DataSetObserver) = observable.registerObserver(observer)

    fun unregisterDataSetObserver(observer: DataSetObserver) = observable.unregisterObserver(observer)

    fun notifyDataSetChanged() = observable.notifyChanged()
}
