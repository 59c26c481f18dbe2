// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.callback

import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

/** Converts response bodies to objects and objects to JSON request bodies. */
interface IConverter {
    fun <T> convert(body: ResponseBody, type: Type): T
    fun convert(value: Any?): RequestBody
}
