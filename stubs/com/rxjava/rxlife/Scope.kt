// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which no registry here serves:
// the members the app calls, written from its callers; lifecycles through AndroidX Lifecycle.
package com.rxjava.rxlife

import io.reactivex.rxjava3.disposables.Disposable

/** Something that ends: subscriptions tied to it are disposed when it does. */
interface Scope {
    /** A subscription starts inside the scope. */
    fun onScopeStart(d: Disposable)

    /** The subscription ended on its own (completed or failed). */
    fun onScopeEnd()
}
