// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Player), a video player no registry here
// serves: the players play nothing; they report start and end of play to their listeners.
package com.tencent.rtmp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The on-demand player. [startPlay] reports the start of play on the main thread; [stopPlay]
 * reports its end. Nothing is fetched or shown.
 */
open class TXVodPlayer(context: Context) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: ITXVodPlayListener? = null
    private var view: TXCloudVideoView? = null
    private var config: TXVodPlayConfig? = null
    private var loop = false
    private var renderMode = 0
    private var mute = false
    var isPlaying = false
        private set

    open fun setPlayerView(view: TXCloudVideoView?) {
        this.view = view
    }

    open fun setVodListener(listener: ITXVodPlayListener?) {
        this.listener = listener
    }

    open fun setConfig(config: TXVodPlayConfig?) {
        this.config = config
    }

    open fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    open fun setRenderMode(mode: Int) {
        renderMode = mode
    }

    open fun setMute(mute: Boolean) {
        this.mute = mute
    }

    /** 0 when started, -1 for an empty URL. */
    open fun startPlay(playUrl: String?): Int {
        if (playUrl.isNullOrEmpty()) return -1
        isPlaying = true
        main.post { if (isPlaying) listener?.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, Bundle()) }
        return 0
    }

    open fun stopPlay(isNeedClearLastImg: Boolean): Int {
        if (isPlaying) {
            isPlaying = false
            listener?.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_END, Bundle())
        }
        return 0
    }

    open fun pause() {}

    open fun resume() {}

    /** Moves play to [time] seconds: nothing plays here, so there is nothing to move. */
    open fun seek(time: Int) {}
}
