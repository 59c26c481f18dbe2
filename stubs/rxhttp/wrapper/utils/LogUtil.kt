// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.utils

import android.util.Log

/** Request logging switch and output (logcat, tag RxHttp). */
object LogUtil {
    private const val TAG = "RxHttp"
    private var debug = false

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    @JvmOverloads
    fun setDebug(debug: Boolean, segmentPrint: Boolean = false) {
        this.debug = debug
    }

    @JvmStatic
    fun log(message: String) {
        if (debug) Log.d(TAG, message)
    }
}
