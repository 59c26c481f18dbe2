// Stand-in for VAP (io.github.tencent:vap), an animation renderer no registry here serves: a plain
// view that shows nothing of the video and tells its listener that playing started and ended.
package com.tencent.qgame.animplayer.util

enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }
