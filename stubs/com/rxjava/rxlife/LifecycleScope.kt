// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

/** Disposes the subscription when the owner's lifecycle reaches [event] (ON_DESTROY by default). */
class LifecycleScope(
    private val lifecycle: Lifecycle,
    private val event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) : Scope, LifecycleEventObserver {
    private var disposable: Disposable? = null

    override fun onScopeStart(d: Disposable) {
        disposable = d
        onMain { lifecycle.addObserver(this) }
    }

    override fun onScopeEnd() {
        onMain { lifecycle.removeObserver(this) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) {
            disposable?.dispose()
            source.lifecycle.removeObserver(this)
        }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun from(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) =
            LifecycleScope(owner.lifecycle, event)
    }
}
