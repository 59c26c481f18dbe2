// Stand-in for DiscreteSeekBar (org.adw.library:discreteseekbar), which no registry here serves:
// Android's SeekBar under the listener the app implements.
package org.adw.library.widgets.discreteseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * Unlike the library's DiscreteSeekBar, which draws its own thumb and a floating value bubble,
 * this is Android's plain SeekBar, so no value bubble appears while dragging.
 */
class DiscreteSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: DiscreteSeekBar)
        fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        if (listener == null) {
            setOnSeekBarChangeListener(null)
            return
        }
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                listener.onProgressChanged(this@DiscreteSeekBar, progress, fromUser)

            override fun onStartTrackingTouch(seekBar: SeekBar) = listener.onStartTrackingTouch(this@DiscreteSeekBar)

            override fun onStopTrackingTouch(seekBar: SeekBar) = listener.onStopTrackingTouch(this@DiscreteSeekBar)
        })
    }
}
