// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.intercept

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Applies a [CacheStrategy] to the call: successful bodies are kept in memory under the cache key
 * (the URL when none is set) and read back as the mode says.
 */
class CacheInterceptor(private val strategy: CacheStrategy) : Interceptor {

    private class Entry(val body: ByteArray, val type: MediaType?, val code: Int, val time: Long)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = strategy.cacheKey ?: request.url.toString()
        return when (strategy.cacheMode) {
            CacheMode.ONLY_NETWORK -> chain.proceed(request)
            CacheMode.ONLY_CACHE -> read(request, key) ?: throw IOException("Cache read failed: $key")
            CacheMode.NETWORK_SUCCESS_WRITE_CACHE -> write(chain.proceed(request), key)
            CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK ->
                read(request, key) ?: write(chain.proceed(request), key)
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE -> try {
                write(chain.proceed(request), key)
            } catch (e: IOException) {
                read(request, key) ?: throw e
            }
        }
    }

    private fun read(request: Request, key: String): Response? {
        val entry = CACHE[key] ?: return null
        if (System.currentTimeMillis() - entry.time > strategy.cacheValidTime) {
            CACHE.remove(key)
            return null
        }
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(entry.code)
            .message("cache")
            .body(entry.body.toResponseBody(entry.type))
            .build()
    }

    private fun write(response: Response, key: String): Response {
        val body = response.body ?: return response
        if (!response.isSuccessful) return response
        val bytes = body.bytes()
        val type = body.contentType()
        CACHE[key] = Entry(bytes, type, response.code, System.currentTimeMillis())
        return response.newBuilder().body(bytes.toResponseBody(type)).build()
    }

    companion object {
        /**
         * Unlike RxHttp, which keeps its cache in a size-limited directory on disk, this stub
         * keeps entries only in this in-memory map, with no size limit, so they are lost when the
         * process ends.
         */
        private val CACHE = ConcurrentHashMap<String, Entry>()
    }
}
