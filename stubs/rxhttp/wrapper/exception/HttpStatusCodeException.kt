// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.exception

import java.io.IOException

/** A response whose status is not 2xx. */
class HttpStatusCodeException(
    val statusCode: Int,
    val requestUrl: String,
    val result: String?
) : IOException("$statusCode $requestUrl")
