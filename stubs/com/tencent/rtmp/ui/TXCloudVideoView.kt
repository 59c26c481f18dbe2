// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Player), a video player no registry here
// serves: the players play nothing; they report start and end of play to their listeners.
package com.tencent.rtmp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where a player would draw its video: a plain, black view here. */
open class TXCloudVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        setBackgroundColor(0xFF000000.toInt())
    }

    /** The player lets the view go. */
    open fun onDestroy() {}
}
