// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.cache

/** A request's cache key, how long an entry stays valid (ms, Long.MAX_VALUE for ever) and its mode. */
data class CacheStrategy(
    var cacheKey: String? = null,
    var cacheValidTime: Long = Long.MAX_VALUE,
    var cacheMode: CacheMode = CacheMode.ONLY_NETWORK
)
