/*
 * Builds OkHttp calls through a fluent chain. The companion factories pick a request type by
 * method and body form, and the instance setters edit the shared param and return the subclass
 * type. newCall then turns the param into a Call. buildRequest applies the defaults (converter
 * tag, default domain and the global assembly hook) once and keeps the Request, and buildClient
 * derives and keeps a client from the global one. So every setter must run before the first
 * newCall or buildRequest, or its change is not seen.
 */
package app.http

import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy
import app.resources.BadgeResources
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.intercept.CacheInterceptor
import rxhttp.wrapper.intercept.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.utils.LogUtil

/**
 * P is the parameter object that every setter writes to; R must be the concrete subclass itself,
 * since asSelf casts this to R so chained calls keep the subclass type.
 */
open class RxHttp<P : HttpRequest<P>, R : RxHttp<P, R>> protected constructor(
    val param: P
) : JsonParser() {

    companion object {

        /** 以GET方式请求 */
        @JvmStatic
        fun get(url: String, vararg formatArgs: Any): RxHttpNoBodyParam {
            val newUrl = formatUrl(url, *formatArgs)
            return RxHttpNoBodyParam(HttpRequest.get(newUrl))
        }

        /** 以POST方式请求 */
        @JvmStatic
        fun post(url: String, vararg formatArgs: Any): RxHttpJsonParam {
            val newUrl = formatUrl(url, *formatArgs)
            return RxHttpJsonParam(HttpRequest.postJson(newUrl))
        }

        /**
         * POST with a JSON body, for the requests whose body the server takes encrypted (login,
         * password, search). The tree does not show that encryption (an agreement with the server),
         * so the body goes as plain JSON.
         */
        @JvmStatic
        fun postEncryptJson(url: String, vararg formatArgs: Any): RxHttpJsonParam = post(url, *formatArgs)

        /** 以表单方式POST请求 */
        @JvmStatic
        fun postForm(url: String, vararg formatArgs: Any): RxHttpFormParam {
            val newUrl = formatUrl(url, *formatArgs)
            return RxHttpFormParam(HttpRequest.postForm(newUrl))
        }

        private fun formatUrl(url: String, vararg formatArgs: Any): String {
            // Formats only when arguments are given, so a URL holding a literal % and no arguments
            // is returned as it is instead of going through String.format.
            return if (formatArgs.isNotEmpty()) String.format(url, *formatArgs) else url
        }
    }

    private var connectTimeout: Long = 0
    private var readTimeout: Long = 0
    private var writeTimeout: Long = 0
    /**
     * Taken from the global RxHttpPlugins settings when the object is created; applyDefaults tags
     * the param with this converter.
     */
    private var converter: IConverter = RxHttpPlugins.getConverter()
    private var okHttpClient: OkHttpClient = RxHttpPlugins.getOkHttpClient()
    private var request: Request? = null
    private var cachedClient: OkHttpClient? = null

    @Suppress("UNCHECKED_CAST")
    private fun asSelf(): R {
        return this as R
    }

    /**
     * 设置请求参数转换器，默认[RxHttpPlugins.getConverter]
     */
    private fun setConverter(converter: IConverter): R {
        param.tag(IConverter::class.java, converter)
        return asSelf()
    }

    private fun useDefaultDomain(): R {
        // Runs at every build and every url read; because joinUrl leaves URLs starting with http
        // alone, a domain set earlier, for example by useBillingServer, is kept.
        return setDomain("https://api.app.example")
    }

    /**
     * 设置域名，与原始Url拼接成完整的Url
     */
    fun setDomain(domain: String): R {
        // If the simple URL is already absolute, joinUrl returns it unchanged and this call has no
        // effect.
        val url = joinUrl(param.getSimpleUrl(), domain)
        param.setUrl(url)
        return asSelf()
    }

    /** 使用支付(库币)服务器 */
    fun useBillingServer(): R {
        return setDomain(BadgeResources.SERVER_BILLING)
    }

    /** 使用H5服务器 */
    fun useH5Server(): R {
        return setDomain(BadgeResources.SERVER_H5)
    }

    /** 设置完整Url */
    fun setUrl(url: String): R {
        param.setUrl(url)
        return asSelf()
    }

    /**
     * 将原始网址与域名拼接成完整的网址
     * @param url 待拼接的网址，如"/foo/bar"
     * @param domain 域名，如"https://foo.bar"
     */
    private fun joinUrl(url: String, domain: String): String {
        var newUrl = url
        if (!newUrl.startsWith("http")) { //不是完整的url才需要拼接
            if (newUrl.startsWith("/")) {
                newUrl = if (domain.endsWith("/")) (domain + newUrl.substring(1)) else (domain + newUrl)
            } else {
                newUrl = if (domain.endsWith("/")) (domain + newUrl) else (domain + "/" + newUrl)
            }
        }
        return newUrl
    }

    @JvmOverloads
    fun addHeader(key: String, value: String?, enabled: Boolean = true): R {
        // When disabled, or without a value, nothing is added, but the chain still continues.
        if (enabled && value != null) {
            param.addHeader(key, value)
        }
        return asSelf()
    }

    /**
     * 设置默认配置
     */
    private fun applyDefaults() {
        setConverter(converter)
        useDefaultDomain()
        // The global hook runs last, so it sees the converter tag and the joined URL.
        RxHttpPlugins.onParamAssembly(param)
    }

    /**
     * 获取请求Url
     */
    val url: String
        get() {
            // Reading the URL first writes the default domain into param, so a relative URL reads
            // back absolute.
            useDefaultDomain()
            return param.getUrl()
        }

     fun setLogEnabled(enabled: Boolean): R {
        param.setLogEnabled(enabled)
        return asSelf()
    }

    /**
     * 构建OkHttp的Call
     */
    override fun newCall(): Call {
        val request = buildRequest()
        return buildClient().newCall(request)
    }

    fun setParams(map: Map<String, *>): R {
        param.addAll(map)
        return asSelf()
    }

    fun addParam(key: String, value: Any?): R {
        param.add(key, value)
        return asSelf()
    }

    /**
     * @return Request
     */
    fun buildRequest(): Request {
        // The Request is built only once: params or headers added after the first build are not in
        // it, and the defaults are applied only on this pass.
        if (request == null) {
            applyDefaults()
            request = param.buildRequest()
        }
        return request!!
    }

    val cacheStrategy: CacheStrategy
        get() = param.getCacheStrategy()


    fun buildClient(): OkHttpClient {
        // The client is kept like the request, so its interceptors and timeouts are chosen once
        // per RxHttp object.
        cachedClient?.let { return it }
        var client = okHttpClient
        // The builder is created only when something must change; with nothing to change, the
        // global client itself is returned.
        var builder: OkHttpClient.Builder? = null
        if (LogUtil.isDebug()) {
            builder = client.newBuilder()
            builder.addInterceptor(LogInterceptor(client))
        }
        // A zero timeout keeps the value from the global client.
        if (connectTimeout != 0L) {
            if (builder == null) {
                builder = client.newBuilder()
            }
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        }
        if (readTimeout != 0L) {
            if (builder == null) {
                builder = client.newBuilder()
            }
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        }
        if (writeTimeout != 0L) {
            if (builder == null) {
                builder = client.newBuilder()
            }
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        }
        // Every cache mode other than ONLY_NETWORK adds the cache interceptor with the param's
        // strategy.
        if (param.getCacheMode() != CacheMode.ONLY_NETWORK) {
            if (builder == null) {
                builder = client.newBuilder()
            }
            builder.addInterceptor(CacheInterceptor(cacheStrategy))
        }
        if (builder != null) {
            //OkClient创建OkHttp副本，共享其连接池，调度程序和配置。
            client = builder.build()
        }
        cachedClient = client
        return client
    }
}
