package app.ui2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Runs [action] on the main thread after [delayMillis]; disposing the handle cancels it. */
fun runDelayed(delayMillis: Long, action: () -> Unit): Disposable =
    Observable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { action() }
