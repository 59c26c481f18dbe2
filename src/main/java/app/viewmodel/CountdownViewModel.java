/*
 * Counts seconds upward on a one-second RxJava interval and publishes each count through a
 * LiveData. startTimer subscribes only when the stored subscription reports disposed, so repeated
 * calls do not stack timers. stopTimer disposes that subscription and resets the count to 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import app.viewmodel2.DialogViewModel;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CountdownViewModel extends DialogViewModel {
    /**
     * Holds no value until the first start or stop, then seconds since the current start, or 0
     * after a stop.
     */
    private final MutableLiveData<Long> elapsed = new MutableLiveData<>();

    private Disposable timerDisposable;

    public CountdownViewModel(Application app) {
        super(app);
    }

    /**
     * 停止计时
     */
    public final void stopTimer() {
        RxLife.dispose(timerDisposable);
        // postValue lets stopping happen from any thread, and the 0 is applied later on the main
        // thread.
        elapsed.postValue(0L);
    }

    public final MutableLiveData<Long> getElapsed() {
        return elapsed;
    }

    /** True while no countdown runs (never started, or stopped), as its callers read it. */
    public final boolean isRunning() {
        return RxLife.isDisposed(timerDisposable);
    }

    public final void startTimer() {
        if (!RxLife.isDisposed(timerDisposable)) {
            //计时没有重新计时
            return;
        }
        // Emits 0 at once, then 1, 2, 3 at one-second steps, so observers see 0 right after a
        // start.
        Observable<Long> interval = Observable.interval(0, 1, TimeUnit.SECONDS);

        // setValue is only allowed on the main thread, which lifeOnMain is relied on to deliver.
        timerDisposable = KotlinExtensionKt.lifeOnMain(interval, this).subscribe(seconds -> getElapsed().setValue(seconds));
    }
}
