// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), an animation renderer no registry here
// serves: parsing hands back an entity without frames, the view shows a plain placeholder and tells
// its callback that playing ended.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

/** Parses animations from a URL or the assets; the answer comes on the main thread. */
class SVGAParser(context: Context) {
    private val context = context.applicationContext ?: context
    private val main = Handler(Looper.getMainLooper())

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun interface PlayCallback {
        fun onPlay(files: List<java.io.File>)
    }

    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        main.post { callback?.onComplete(SVGAVideoEntity(url.toString())) }
    }

    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val exists = try {
            context.assets.open(name).close()
            true
        } catch (e: java.io.IOException) {
            false
        }
        main.post { if (exists) callback?.onComplete(SVGAVideoEntity(name)) else callback?.onError() }
    }
}
