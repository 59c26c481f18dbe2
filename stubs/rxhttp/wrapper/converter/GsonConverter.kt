// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.converter

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.callback.IConverter
import java.lang.reflect.Type

/** The default converter: Gson both ways; a String target gets the body text unparsed. */
class GsonConverter(private val gson: Gson = Gson()) : IConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <T> convert(body: ResponseBody, type: Type): T {
        val text = RxHttpPlugins.onResultDecoder(body.string())
        return if (type == String::class.java) text as T else gson.fromJson<T>(text, type)
    }

    override fun convert(value: Any?): RequestBody =
        gson.toJson(value).toRequestBody(JSON)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
