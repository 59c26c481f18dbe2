// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Player), a video player no registry here
// serves: the players play nothing; they report start and end of play to their listeners.
package com.tencent.rtmp

/** Settings of the on-demand player. */
class TXVodPlayConfig {
    var cacheFolderPath: String? = null
    var maxCacheItems = 0
}
