// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.utils.javaTypeOf
import java.io.File

/** The request as a cold flow of its one answer. */
fun <T> CallFactory.toFlow(parser: Parser<T>): Flow<T> = toAwait(parser).asFlow()

inline fun <reified T> CallFactory.toFlow(): Flow<T> = toFlow(SmartParser.wrap<T>(javaTypeOf<T>()))

fun <T> Await<T>.asFlow(): Flow<T> = flow { emit(await()) }

/**
 * Downloads the answer's body into the file [destPath] (its folders made as needed) and emits
 * that path once the file is complete. A status outside 2xx fails with [HttpStatusCodeException].
 */
fun CallFactory.toDownloadFlow(destPath: String): Flow<String> = toFlow(Parser { response ->
    response.use {
        if (!it.isSuccessful) {
            throw HttpStatusCodeException(it.code, it.request.url.toString(), it.body?.string())
        }
        val file = File(destPath)
        file.parentFile?.mkdirs()
        it.body?.byteStream()?.use { input -> file.outputStream().use { out -> input.copyTo(out) } }
        destPath
    }
})
