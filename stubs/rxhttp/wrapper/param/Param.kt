// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy

/** The HTTP methods a request can use. */
enum class Method {
    GET, HEAD, POST, PUT, PATCH, DELETE;

    fun isGet(): Boolean = this == GET

    fun isPost(): Boolean = this == POST
}

/**
 * One request's URL, method, headers, query, tags and cache strategy; subclasses say where
 * [add] puts a parameter and what body goes out. P is the concrete subclass.
 */
abstract class Param<P : Param<P>>(private var url: String, val method: Method) {
    private val headers = Headers.Builder()
    private val queryParams = ArrayList<Pair<String, Any?>>()
    private val tags = LinkedHashMap<Class<*>, Any?>()
    private val cacheStrategy = CacheStrategy()
    private var logEnabled = true

    @Suppress("UNCHECKED_CAST")
    protected fun self(): P = this as P

    /** Adds a parameter: to the query for requests without a body, else to the body. */
    abstract fun add(key: String, value: Any?): P

    /** The request body, null for none. */
    abstract fun getRequestBody(): RequestBody?

    fun addAll(map: Map<String, *>): P {
        map.forEach { (k, v) -> add(k, v) }
        return self()
    }

    fun addQuery(key: String, value: Any?): P {
        queryParams.add(key to value)
        return self()
    }

    fun addHeader(key: String, value: String): P {
        headers.add(key, value)
        return self()
    }

    /** Adds the header only when [value] is not null. */
    fun addOptionalHeader(key: String, value: String?): P {
        if (value != null) headers.add(key, value)
        return self()
    }

    fun setHeader(key: String, value: String): P {
        headers.set(key, value)
        return self()
    }

    fun <T> tag(type: Class<in T>, tag: T?): P {
        tags[type] = tag
        return self()
    }

    fun <T> getTag(type: Class<T>): T? = type.cast(tags[type])

    /** The URL as given, without the query. */
    fun getSimpleUrl(): String = url

    fun setUrl(url: String): P {
        this.url = url
        return self()
    }

    /** The full URL with the query parameters. */
    fun getUrl(): String {
        if (queryParams.isEmpty()) return url
        val builder = url.toHttpUrl().newBuilder()
        queryParams.forEach { (k, v) -> builder.addQueryParameter(k, v?.toString()) }
        return builder.build().toString()
    }

    fun setLogEnabled(enabled: Boolean): P {
        logEnabled = enabled
        return self()
    }

    fun isLogEnabled(): Boolean = logEnabled

    fun getCacheStrategy(): CacheStrategy {
        if (cacheStrategy.cacheKey == null) cacheStrategy.cacheKey = getUrl()
        return cacheStrategy
    }

    fun getCacheMode(): CacheMode = cacheStrategy.cacheMode

    fun setCacheMode(mode: CacheMode): P {
        cacheStrategy.cacheMode = mode
        return self()
    }

    fun setCacheKey(key: String): P {
        cacheStrategy.cacheKey = key
        return self()
    }

    fun setCacheValidTime(millis: Long): P {
        cacheStrategy.cacheValidTime = millis
        return self()
    }

    open fun buildRequest(): Request {
        val builder = Request.Builder()
            .url(getUrl())
            .headers(headers.build())
            .method(method.name, getRequestBody())
        @Suppress("UNCHECKED_CAST")
        tags.forEach { (type, tag) -> builder.tag(type as Class<Any>, tag) }
        return builder.build()
    }
}
