// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper

import rxhttp.wrapper.entity.Progress

/** A call factory whose request body can report upload progress. */
interface UploadCallFactory : CallFactory {
    fun setUploadListener(listener: ((Progress) -> Unit)?)
}
