// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import rxhttp.wrapper.coroutines.Await

/** An Await that runs [block] when awaited. */
fun <T> newAwait(block: suspend () -> T): Await<T> = Await { block() }

fun <T, R> Await<T>.map(transform: suspend (T) -> R): Await<R> = Await { transform(await()) }

fun <T> Await<T>.onEach(each: suspend (T) -> Unit): Await<T> = Await { await().also { each(it) } }

/** The value, or [value] when the request or what is chained before fails. */
fun <T> Await<T>.onErrorReturnItem(value: T): Await<T> = Await {
    try {
        await()
    } catch (e: Throwable) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        value
    }
}

/** Tries again up to [times] more times, [period] ms apart, while [test] accepts the failure. */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: suspend (Throwable) -> Boolean = { true }
): Await<T> = Await {
    var left = times
    while (true) {
        try {
            return@Await await()
        } catch (e: Throwable) {
            if (e is kotlinx.coroutines.CancellationException || left-- <= 0 || !test(e)) throw e
            if (period > 0) delay(period)
        }
    }
    @Suppress("UNREACHABLE_CODE")
    throw IllegalStateException()
}

/** Fails with a timeout when the whole chain takes longer than [timeMillis]. */
fun <T> Await<T>.timeout(timeMillis: Long): Await<T> = Await { withTimeout(timeMillis) { await() } }

/** Starts awaiting now in [scope]. */
fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> = scope.async { await() }

/** The value, or null when it fails. */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (e: Throwable) {
    if (e is kotlinx.coroutines.CancellationException) throw e
    onCatch?.invoke(e)
    null
}
