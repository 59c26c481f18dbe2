// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
package rxhttp.wrapper.param

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.UploadCallFactory
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import java.io.IOException

/**
 * Runs the call on OkHttp's threads when subscribed, emits the parsed answer once and completes;
 * disposing cancels the call. [onProgress]/[onMainProgress] report the upload's progress.
 */
class ObservableCall<T : Any>(
    private val callFactory: CallFactory,
    private val parser: Parser<T>
) : Observable<T>() {
    private var progressConsumer: Consumer<Progress>? = null
    private var progressOnMain = false

    fun onProgress(consumer: Consumer<Progress>): ObservableCall<T> {
        progressConsumer = consumer
        progressOnMain = false
        return this
    }

    fun onMainProgress(consumer: Consumer<Progress>): ObservableCall<T> {
        progressConsumer = consumer
        progressOnMain = true
        return this
    }

    override fun subscribeActual(observer: Observer<in T>) {
        val consumer = progressConsumer
        // Only an UploadCallFactory is handed the progress listener here, so other call factories
        // report no progress, while RxHttp's ObservableCall also reports download progress to
        // onProgress and onMainProgress.
        if (consumer != null && callFactory is UploadCallFactory) {
            callFactory.setUploadListener { progress ->
                if (progressOnMain) {
                    AndroidSchedulers.mainThread().scheduleDirect { consumer.accept(progress) }
                } else {
                    consumer.accept(progress)
                }
            }
        }
        val call = callFactory.newCall()
        val disposable = CallDisposable(call)
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) return
        // With a main-thread progress callback, the answer comes on the main thread too, after the
        // progress (RxHttp schedules both on the progress scheduler).
        val deliver: (() -> Unit) -> Unit = if (consumer != null && progressOnMain) {
            { event -> AndroidSchedulers.mainThread().scheduleDirect { event() } }
        } else {
            { event -> event() }
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver { if (!disposable.isDisposed) observer.onError(e) else RxJavaPlugins.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val value = try {
                    parser.onParse(response)
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    deliver { if (!disposable.isDisposed) observer.onError(e) else RxJavaPlugins.onError(e) }
                    return
                }
                deliver {
                    if (!disposable.isDisposed) {
                        observer.onNext(value)
                        if (!disposable.isDisposed) observer.onComplete()
                    }
                }
            }
        })
    }

    private class CallDisposable(private val call: Call) : Disposable {
        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
            call.cancel()
        }

        override fun isDisposed(): Boolean = disposed
    }
}
