// Stand-in for VAP (io.github.tencent:vap), an animation renderer no registry here serves: a plain
// view that shows nothing of the video and tells its listener that playing started and ended.
package com.tencent.qgame.animplayer.inter

import com.tencent.qgame.animplayer.AnimConfig

interface IAnimListener {
    fun onVideoStart()
    fun onVideoRender(frameIndex: Int, config: AnimConfig?)
    fun onVideoComplete()
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
}
