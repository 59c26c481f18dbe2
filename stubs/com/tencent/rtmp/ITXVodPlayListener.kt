// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Player), a video player no registry here
// serves: the players play nothing; they report start and end of play to their listeners.
package com.tencent.rtmp

import android.os.Bundle

interface ITXVodPlayListener {
    fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle)
    fun onNetStatus(player: TXVodPlayer, param: Bundle)
}
