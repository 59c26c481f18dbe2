// Stand-in for VAP (io.github.tencent:vap), an animation renderer no registry here serves: a plain
// view that shows nothing of the video and tells its listener that playing started and ended.
package com.tencent.qgame.animplayer

/** What is known of the video being played. */
class AnimConfig {
    var width = 0
    var height = 0
    var fps = 0
    var totalFrames = 0
}
