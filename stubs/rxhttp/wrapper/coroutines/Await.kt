// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.coroutines

/** A request (and what is chained on it) run by a suspending [await]. */
fun interface Await<T> {
    suspend fun await(): T
}
