// Stand-in for VAP (io.github.tencent:vap), an animation renderer no registry here serves: a plain
// view that shows nothing of the video and tells its listener that playing started and ended.
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

/** A slot of the video filled by the app: an image or a text, named by [tag]. */
class Resource(val tag: String, val type: String) {
    var bitmap: Bitmap? = null
}
