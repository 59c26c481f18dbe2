// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.lang.reflect.Type

/**
 * Parses a successful response body into [type]: String as is, anything else through the
 * converter (Gson by default). A status outside 2xx throws [HttpStatusCodeException].
 */
open class SmartParser<T>(val type: Type) : Parser<T> {

    override fun onParse(response: Response): T {
        val body = response.body
        if (!response.isSuccessful) {
            val text = body?.string()
            response.close()
            throw HttpStatusCodeException(response.code, response.request.url.toString(), text)
        }
        @Suppress("UNCHECKED_CAST")
        return response.use {
            val converter = RxHttpPlugins.getConverter()
            if (body == null) null as T else converter.convert<T>(body, type)
        }
    }

    companion object {
        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)
    }
}
