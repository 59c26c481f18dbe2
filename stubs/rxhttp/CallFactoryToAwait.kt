// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.utils.javaTypeOf
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Runs the call on OkHttp's threads when awaited; cancelling the coroutine cancels the call. */
fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = Await {
    val call = newCall()
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    cont.resume(parser.onParse(response))
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                }
            }
        })
    }
}

inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(javaTypeOf<T>()))
