// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.ObservableConverter
import io.reactivex.rxjava3.disposables.Disposable

/** Java entry points: converters for Observable.to(...), and disposal helpers. */
object RxLife {

    @JvmStatic
    @JvmOverloads
    fun <T : Any> to(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) =
        ObservableConverter<T, ObservableLife<T>> { it.life(owner, event) }

    @JvmStatic
    @JvmOverloads
    fun <T : Any> toMain(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) =
        ObservableConverter<T, ObservableLife<T>> { it.lifeOnMain(owner, event) }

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
