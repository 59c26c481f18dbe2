// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.utils.javaTypeOf

/** The request as a cold flow of its one answer. */
fun <T> CallFactory.toFlow(parser: Parser<T>): Flow<T> = toAwait(parser).asFlow()

inline fun <reified T> CallFactory.toFlow(): Flow<T> = toFlow(SmartParser.wrap<T>(javaTypeOf<T>()))

fun <T> Await<T>.asFlow(): Flow<T> = flow { emit(await()) }
