// Stand-in for Qiniu's short-video SDK (PLDroidShortVideo), a transcoder no registry here serves.
package com.qiniu.pili.droid.shortvideo

/** Told how a transcode goes. */
interface PLVideoSaveListener {
    fun onSaveVideoSuccess(filePath: String)
    fun onSaveVideoFailed(errorCode: Int)
    fun onSaveVideoCanceled()
    fun onProgressUpdate(percentage: Float)
}
