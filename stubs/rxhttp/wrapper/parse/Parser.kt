// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.parse

import okhttp3.Response

/** Turns an OkHttp response into a value. */
fun interface Parser<T> {
    fun onParse(response: Response): T
}
