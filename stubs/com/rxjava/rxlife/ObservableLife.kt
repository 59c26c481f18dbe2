// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * An Observable bound to a [Scope]: subscribing starts the scope, which disposes the subscription
 * when it ends. With [onMain] the values arrive on the main thread.
 */
class ObservableLife<T : Any>(
    private val upstream: Observable<T>,
    private val scope: Scope,
    private val onMain: Boolean
) {

    fun subscribe(): Disposable =
        subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

    fun subscribe(onNext: Consumer<in T>): Disposable =
        subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        subscribe(onNext, onError, Functions.EMPTY_ACTION)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable {
        val observer = LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer())
        subscribe(observer)
        return observer
    }

    fun subscribe(observer: Observer<in T>) {
        val source = if (onMain) upstream.observeOn(AndroidSchedulers.mainThread()) else upstream
        source.subscribe(ScopedObserver(observer, scope))
    }

    /** Hands each event on, starting the scope on subscribe and ending it when the stream ends. */
    private class ScopedObserver<T : Any>(
        private val downstream: Observer<in T>,
        private val scope: Scope
    ) : Observer<T>, Disposable {
        private var upstream: Disposable? = null
        @Volatile
        private var disposed = false

        override fun onSubscribe(d: Disposable) {
            upstream = d
            try {
                scope.onScopeStart(this)
            } catch (e: Throwable) {
                d.dispose()
                downstream.onSubscribe(this)
                downstream.onError(e)
                return
            }
            downstream.onSubscribe(this)
        }

        override fun onNext(t: T) {
            if (!isDisposed) downstream.onNext(t)
        }

        override fun onError(e: Throwable) {
            if (isDisposed) return
            disposed = true
            scope.onScopeEnd()
            downstream.onError(e)
        }

        override fun onComplete() {
            if (isDisposed) return
            disposed = true
            scope.onScopeEnd()
            downstream.onComplete()
        }

        override fun dispose() {
            disposed = true
            upstream?.dispose()
            scope.onScopeEnd()
        }

        // Its own state, not the upstream's: observeOn marks itself disposed before it hands on
        // the end of the stream, which must still arrive.
        override fun isDisposed(): Boolean = disposed || upstream == null
    }
}
