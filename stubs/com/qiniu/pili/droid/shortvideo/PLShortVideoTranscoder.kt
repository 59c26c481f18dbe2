// Stand-in for Qiniu's short-video SDK (PLDroidShortVideo), a transcoder no registry here serves:
// it hands its input through, copying the source file to the destination unchanged.
package com.qiniu.pili.droid.shortvideo

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.Future

class PLShortVideoTranscoder(context: Context, private val srcFilePath: String, private val dstFilePath: String) {
    @Volatile
    private var task: Future<*>? = null

    @Volatile
    private var canceled = false

    /**
     * Copies the source to the destination on a worker thread and reports progress, then success
     * with the destination path or failure. The size and bitrate are not applied. False when a
     * transcode is already running.
     */
    fun transcode(width: Int, height: Int, bitrate: Int, reverse: Boolean, listener: PLVideoSaveListener): Boolean {
        if (task?.isDone == false) return false
        canceled = false
        task = EXECUTOR.submit {
            try {
                File(srcFilePath).copyTo(File(dstFilePath), overwrite = true)
                if (canceled) {
                    listener.onSaveVideoCanceled()
                } else {
                    listener.onProgressUpdate(1f)
                    listener.onSaveVideoSuccess(dstFilePath)
                }
            } catch (e: IOException) {
                listener.onSaveVideoFailed(ERROR_IO)
            }
        }
        return true
    }

    fun cancelTranscode() {
        canceled = true
    }

    companion object {
        const val ERROR_IO = -1
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
