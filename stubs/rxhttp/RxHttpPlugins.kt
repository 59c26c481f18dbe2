// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.utils.LogUtil

/** Process-wide settings of the generated RxHttp builders: the OkHttp client and the converter. */
object RxHttpPlugins {
    private var okHttpClient: OkHttpClient? = null
    private var converter: IConverter = GsonConverter()

    /** Starts configuring with the given client (a default one when null). */
    @JvmStatic
    fun init(client: OkHttpClient?): RxHttpPlugins {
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

    @JvmOverloads
    fun setDebug(debug: Boolean, segmentPrint: Boolean = false): RxHttpPlugins {
        LogUtil.setDebug(debug, segmentPrint)
        return this
    }
}
