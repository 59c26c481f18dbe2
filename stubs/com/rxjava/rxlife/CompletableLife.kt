// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** A Completable bound to a [Scope], as [ObservableLife] is for an Observable. */
class CompletableLife internal constructor(private val life: ObservableLife<Any>) {

    fun subscribe(onComplete: Action): Disposable =
        life.subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, onComplete)

    fun subscribe(onComplete: Action, onError: Consumer<in Throwable>): Disposable =
        life.subscribe(Functions.emptyConsumer(), onError, onComplete)
}

/** Ends the subscription when the view is detached. */
@JvmOverloads
fun Completable.life(view: View, ignoreAttach: Boolean = false): CompletableLife =
    CompletableLife(ObservableLife(toObservable<Any>(), ViewScope(view, ignoreAttach), false))

/** Ends the subscription when the owner reaches [event]; completion arrives on the main thread. */
@JvmOverloads
fun Completable.lifeOnMain(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): CompletableLife =
    CompletableLife(ObservableLife(toObservable<Any>(), LifecycleScope.from(owner, event), true))
