// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which no registry here serves:
// the danmaku types the app's touch handling reads, written from its callers.
package master.flame.danmaku.controller

import master.flame.danmaku.danmaku.model.IDanmakus

/** A view showing danmakus: what is on screen now, and who is told of taps on them. */
interface IDanmakuView {
    interface OnDanmakuClickListener {
        fun onDanmakuClick(danmakus: IDanmakus): Boolean
        fun onViewClick(view: IDanmakuView): Boolean
    }

    fun getOnDanmakuClickListener(): OnDanmakuClickListener?

    fun getCurrentVisibleDanmakus(): IDanmakus?
}
