// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no registry here serves:
// the danmaku types the app's touch handling reads, written from its callers.
package master.flame.danmaku.danmaku.model.android

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakuIterator
import master.flame.danmaku.danmaku.model.IDanmakus

/** Danmakus in the order they were added. */
class Danmakus : IDanmakus {
    private val items = ArrayList<BaseDanmaku>()

    override fun addItem(item: BaseDanmaku): Boolean = items.add(item)

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun iterator(): IDanmakuIterator = object : IDanmakuIterator {
        private val it = items.iterator()
        override fun hasNext() = it.hasNext()
        override fun next(): BaseDanmaku? = it.next()
    }
}
