package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.m_2;

import java.util.concurrent.TimeUnit;

import app.viewmodel2.DialogViewModel;

import reactive.n_2;

import tc.d_2;

public final class CountdownViewModel extends DialogViewModel {
    private final MutableLiveData<Long> elapsed = new MutableLiveData<>();

    private d_2 timerDisposable;

    public CountdownViewModel(Application app) {
        super(app);
    }

    /**
     * 停止计时
     */
    public final void stopTimer() {
        m_2.a(timerDisposable);
        // postValue lets this run off the main thread. elapsed is reset to 0.
        elapsed.postValue(0L);
    }

    public final MutableLiveData<Long> getElapsed() {
        return elapsed;
    }

    public final boolean isRunning() {
        return m_2.b(timerDisposable);
    }

    public final void startTimer() {
        if (!m_2.b(timerDisposable)) {
            //计时没有重新计时
            return;
        }
        // Emits 0 immediately and then once per second, so elapsed counts whole seconds since the
        // start.
        n_2<Long> interval = n_2.w(0, 1, TimeUnit.SECONDS);

        // The handle is kept for stopTimer and isRunning. Each start replaces the previous handle.
        timerDisposable = e_2.j(interval, this).b(seconds -> getElapsed().setValue(seconds));
    }
}
