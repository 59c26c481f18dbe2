// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp), which no registry here serves:
// the members the app calls, written from its callers, doing the work through OkHttp and Gson.
package rxhttp.wrapper

import okhttp3.Call

/** Anything that can make an OkHttp call: the generated RxHttp builders. */
interface CallFactory {
    fun newCall(): Call
}
