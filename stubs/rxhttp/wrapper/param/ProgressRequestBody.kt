// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.param

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.entity.Progress

/** Wraps a request body and reports each percent of it written. */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: (Progress) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastPercent = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val progress = Progress(written, total)
                if (progress.progress != lastPercent) {
                    lastPercent = progress.progress
                    listener(progress)
                }
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
    }
}
