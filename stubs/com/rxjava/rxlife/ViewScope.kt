// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Disposes the subscription when the view is detached from its window. Unless [ignoreAttach],
 * a view that is not attached when the subscription starts disposes it at once.
 */
class ViewScope(private val view: View, private val ignoreAttach: Boolean = false) :
    Scope, View.OnAttachStateChangeListener {
    private var disposable: Disposable? = null

    override fun onScopeStart(d: Disposable) {
        disposable = d
        if (!ignoreAttach && !view.isAttachedToWindow) {
            d.dispose()
            return
        }
        view.addOnAttachStateChangeListener(this)
    }

    override fun onScopeEnd() {
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        disposable?.dispose()
        v.removeOnAttachStateChangeListener(this)
    }
}
