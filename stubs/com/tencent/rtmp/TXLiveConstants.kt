// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Player), a video player no registry here
// serves: the players play nothing; they report start and end of play to their listeners.
package com.tencent.rtmp

/** The play event codes the app's listeners switch on. */
object TXLiveConstants {
    const val PLAY_EVT_PLAY_BEGIN = 2004
    const val PLAY_EVT_PLAY_PROGRESS = 2005
    const val PLAY_EVT_PLAY_END = 2006
    const val PLAY_EVT_PLAY_LOADING = 2007
}
