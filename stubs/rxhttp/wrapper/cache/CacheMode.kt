// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.cache

/** Where a request's answer comes from. */
enum class CacheMode {
    /** Network only, nothing cached. */
    ONLY_NETWORK,
    /** Cache only; a miss fails. */
    ONLY_CACHE,
    /** Network; a success is written to the cache. */
    NETWORK_SUCCESS_WRITE_CACHE,
    /** Cache first; on a miss the network, whose success is cached. */
    READ_CACHE_FAILED_REQUEST_NETWORK,
    /** Network first; on a failure the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
