// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableConverter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter
import io.reactivex.rxjava3.disposables.Disposable

/** Java entry points: converters for Observable.to(...), and disposal helpers. */
object RxLife {

    @JvmStatic
    @JvmOverloads
    fun <T : Any> to(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) =
        ObservableConverter<T, ObservableLife<T>> { it.life(owner, event) }

    /** For Observable.to and Completable.to alike. */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> toMain(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) =
        LifeConverter<T>({ it.lifeOnMain(owner, event) }, { it.lifeOnMain(owner, event) })

    @JvmStatic
    @JvmOverloads
    fun <T : Any> to(view: View, ignoreAttach: Boolean = false) =
        ObservableConverter<T, ObservableLife<T>> { it.life(view, ignoreAttach) }

    @JvmStatic
    @JvmOverloads
    fun <T : Any> toMain(view: View, ignoreAttach: Boolean = false) =
        ObservableConverter<T, ObservableLife<T>> { it.lifeOnMain(view, ignoreAttach) }

    @JvmStatic
    fun <T : Any> to(scope: Scope) = ObservableConverter<T, ObservableLife<T>> { it.life(scope) }

    @JvmStatic
    fun <T : Any> toMain(scope: Scope) = ObservableConverter<T, ObservableLife<T>> { it.lifeOnMain(scope) }

    /** True when there is no subscription or it has ended. */
    @JvmStatic
    fun isDisposed(disposable: Disposable?): Boolean = disposable == null || disposable.isDisposed

    /** Disposes the subscription if it is still running. */
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (!isDisposed(disposable)) disposable!!.dispose()
    }
}

/** A converter that binds an Observable or a Completable to a scope. */
class LifeConverter<T : Any>(
    private val observable: (Observable<T>) -> ObservableLife<T>,
    private val completable: (Completable) -> CompletableLife
) : ObservableConverter<T, ObservableLife<T>>, CompletableConverter<CompletableLife> {
    override fun apply(upstream: Observable<T>): ObservableLife<T> = observable(upstream)

    override fun apply(upstream: Completable): CompletableLife = completable(upstream)
}
