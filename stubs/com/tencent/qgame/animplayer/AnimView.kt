// Stand-in for VAP (io.github.tencent:vap), an animation renderer no registry here serves: a plain
// view that shows nothing of the video and tells its listener that playing started and ended.
package com.tencent.qgame.animplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

/**
 * The player view. [startPlay] reports start, then (on the next frame) completion, or a failure
 * when the file is missing; [stopPlay] ends a play that has not completed yet.
 */
class AnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var listener: IAnimListener? = null
    private var fetchResource: IFetchResource? = null
    private var scaleType = ScaleType.FIT_CENTER
    private var mute = false
    private var playing = false
    private val complete = Runnable { finish() }

    fun setAnimListener(listener: IAnimListener?) {
        this.listener = listener
    }

    fun setFetchResource(fetchResource: IFetchResource?) {
        this.fetchResource = fetchResource
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun setMute(isMute: Boolean) {
        mute = isMute
    }

    fun isRunning(): Boolean = playing

    fun startPlay(file: File) {
        if (!file.exists()) {
            listener?.onFailed(ERROR_TYPE_FILE_NOT_FOUND, "file not found: $file")
            return
        }
        playing = true
        listener?.onVideoStart()
        post(complete)
    }

    fun stopPlay() {
        if (!playing) return
        removeCallbacks(complete)
        finish()
    }

    private fun finish() {
        if (!playing) return
        playing = false
        listener?.onVideoComplete()
        listener?.onVideoDestroy()
    }

    companion object {
        const val ERROR_TYPE_FILE_NOT_FOUND = 1
    }
}
