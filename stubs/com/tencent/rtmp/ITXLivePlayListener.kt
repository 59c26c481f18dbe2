// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Player), a video player no registry here
// serves: the players play nothing; they report start and end of play to their listeners.
package com.tencent.rtmp

import android.os.Bundle

interface ITXLivePlayListener {
    fun onPlayEvent(event: Int, param: Bundle)
    fun onNetStatus(status: Bundle)
}
