// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.entity

/** Upload or download progress: bytes done of the total, and the percentage. */
open class Progress(val currentSize: Long, val totalSize: Long) {
    val progress: Int
        get() = if (totalSize <= 0) 0 else (currentSize * 100 / totalSize).toInt()

    override fun toString() = "Progress{progress=$progress, currentSize=$currentSize, totalSize=$totalSize}"
}
