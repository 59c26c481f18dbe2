/*
 * Scales a VideoView to a fixed height-to-width ratio large enough to cover the screen, then
 * shifts it with negative translation so any overflow is cropped equally on both sides. All work
 * happens in onMeasure, which reads the screen size on every pass and needs the view's context to
 * be an Activity.
 */
package app.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView
import app.util.DeviceUtils2

class AspectVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : VideoView(context, attrs, defStyleAttr) {
    private val aspectRatio = 2.2133334f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = DeviceUtils2.getDisplayWidth(context)
        val screenHeight = DeviceUtils2.getRealScreenHeight(context as Activity)
        var width = View.getDefaultSize(0, widthMeasureSpec)
        var height = View.getDefaultSize(0, heightMeasureSpec)

        //按宽高比铺满屏幕，超出部分居中裁切
        val screenRatio = screenHeight * 1.0f / screenWidth
        // A screen taller than the ratio keeps the measured height and derives the width from it;
        // otherwise the width is kept and the height derived.
        if (screenRatio > aspectRatio) {
            width = (height / aspectRatio).toInt()
        } else {
            height = (width * aspectRatio).toInt()
        }
        // Half the overflow goes off each edge, e.g. width 1200 on a 1080 screen gives
        // translationX -60.
        if (width > screenWidth) {
            translationX = (screenWidth - width) / 2f
        }
        if (height > screenHeight) {
            translationY = (screenHeight - height) / 2f
        }
        setMeasuredDimension(width, height)
    }
}
