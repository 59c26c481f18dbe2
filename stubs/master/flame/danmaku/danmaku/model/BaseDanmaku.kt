// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no registry here serves:
// the danmaku types the app's touch handling reads, written from its callers.
package master.flame.danmaku.danmaku.model

/** One comment flying over the video: its text and where it is drawn now. */
open class BaseDanmaku {
    var text: CharSequence? = null
    var left = 0f
    var top = 0f
    var paintWidth = 0f
    var paintHeight = 0f

    val right: Float get() = left + paintWidth
    val bottom: Float get() = top + paintHeight
}
