// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): see Scope.kt.
package com.rxjava.rxlife

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** A view model whose subscriptions (through life(this)) are disposed when it is cleared. */
open class ScopeViewModel(application: Application) : AndroidViewModel(application), Scope {
    private val disposables = CompositeDisposable()

    override fun onScopeStart(d: Disposable) {
        disposables.add(d)
    }

    override fun onScopeEnd() {}

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
