// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/** Ends the subscription when the owner reaches [event] (destroyed by default). */
@JvmOverloads
fun <T : Any> Observable<T>.life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): ObservableLife<T> =
    ObservableLife(this, LifecycleScope.from(owner, event), false)

/** Ends the subscription when the view is detached. */
@JvmOverloads
fun <T : Any> Observable<T>.life(view: View, ignoreAttach: Boolean = false): ObservableLife<T> =
    ObservableLife(this, ViewScope(view, ignoreAttach), false)

/** Ends the subscription when the scope (e.g. a [ScopeViewModel]) ends. */
fun <T : Any> Observable<T>.life(scope: Scope): ObservableLife<T> = ObservableLife(this, scope, false)

/** As [life], with the values on the main thread. */
@JvmOverloads
fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): ObservableLife<T> =
    ObservableLife(this, LifecycleScope.from(owner, event), true)

@JvmOverloads
fun <T : Any> Observable<T>.lifeOnMain(view: View, ignoreAttach: Boolean = false): ObservableLife<T> =
    ObservableLife(this, ViewScope(view, ignoreAttach), true)

fun <T : Any> Observable<T>.lifeOnMain(scope: Scope): ObservableLife<T> = ObservableLife(this, scope, true)
