// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no registry here serves:
// the danmaku types the app's touch handling reads, written from its callers.
package master.flame.danmaku.danmaku.model

interface IDanmakuIterator {
    fun hasNext(): Boolean
    fun next(): BaseDanmaku?
}
