// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.utils.LogUtil

/**
 * Process-wide settings of the generated RxHttp builders: the OkHttp client, the converter, a hook
 * that sees every request's params before it is built and one that rewrites every response text.
 */
object RxHttpPlugins {
    private var okHttpClient: OkHttpClient? = null
    private var converter: IConverter = GsonConverter()
    private var paramAssembly: Consumer<Param<*>>? = null
    private var resultDecoder: Function<String, String>? = null

    /** Starts configuring with the given client (a default one when null). */
    @JvmStatic
    fun create(client: OkHttpClient?): RxHttpPlugins {
        okHttpClient = client
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient =
        okHttpClient ?: OkHttpClient().also { okHttpClient = it }

    @JvmStatic
    fun getConverter(): IConverter = converter

    fun setConverter(converter: IConverter): RxHttpPlugins {
        this.converter = converter
        return this
    }

    /** Logging on or off; long logs split in segments; JSON indented by [indentSpaces]. */
    fun configure(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int): RxHttpPlugins {
        LogUtil.setDebug(debug, segmentPrint)
        return this
    }

    /** [consumer] gets every request's params (of the type it takes) just before it is built. */
    @Suppress("UNCHECKED_CAST")
    fun <P : Param<*>> onRequest(consumer: Consumer<P>): RxHttpPlugins {
        paramAssembly = consumer as Consumer<Param<*>>
        return this
    }

    /** [decoder] rewrites every response text before it is parsed. */
    fun onResponse(decoder: Function<String, String>): RxHttpPlugins {
        resultDecoder = decoder
        return this
    }

    @JvmStatic
    fun onParamAssembly(param: Param<*>) {
        paramAssembly?.accept(param)
    }

    @JvmStatic
    fun onResultDecoder(text: String): String = resultDecoder?.apply(text) ?: text
}
