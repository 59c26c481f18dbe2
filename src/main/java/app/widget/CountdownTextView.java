/*
 * A TextView that runs in one of two modes: a lucky-star badge that hides itself after five
 * minutes, or a countdown that shows the remaining seconds. Each mode has its own Disposable
 * handle. Starting either mode disposes both handles first, so only one schedule drives the text
 * and visibility at a time. luckyStarId holds the star that a click reports through BaseSocket,
 * and -1 means there is nothing to report. Hiding the view with GONE cancels both schedules.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CountdownTextView extends TextView {
    /**
     * The value -1 means no star can be recorded. startCountdown and the lucky-star timeout both
     * set it, and a click sends any other value.
     */
    private int luckyStarId = 18;

    private Disposable countdownDisposable;

    /**
     * Bit 2 of the mask swaps attributeSet for null and bit 4 swaps i for 0. The two-argument
     * constructor passes 4, so it keeps its attributes and gets defStyleAttr 0.
     */
    public CountdownTextView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Handle of the five-minute hide timer; countdownDisposable holds the per-second ticks. Both
     * are disposed together whenever either mode starts or the view goes GONE.
     */
    private Disposable timeoutDisposable;

    /**
     * Sends luckyStarRecord only while a star id is set, so a click during a countdown or after
     * the timeout sends nothing.
     */
    private static final void onLuckyClick(CountdownTextView countdownTextView, View view) {
        if (countdownTextView.luckyStarId != -1) {
            BaseSocket.getInstance().luckyStarRecord(countdownTextView.luckyStarId);
        }
    }

    public static final void setLuckyStarId(CountdownTextView countdownTextView, int i) {
        countdownTextView.luckyStarId = i;
    }

    private static final void callOnNext(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void callOnTick(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Lucky-star mode: clears any countdown text, switches to the star background and arms a
     * single five-minute timer. When that timer emits, it hides the view and resets the id to -1.
     */
    public final void showLuckyStar(int i) {
        this.luckyStarId = i;
        setText("");
        setBackgroundResource(jx.lv.gt.R.drawable.p8);
        setVisibility(View.VISIBLE);
        // The previous timeout handle goes to RxLife.a before being replaced, so a repeated call
        // starts a fresh 5-minute timer.
        RxLife.dispose(this.timeoutDisposable);
        // The countdown is cancelled as well, or its next tick would write a number over the
        // cleared star text.
        RxLife.dispose(this.countdownDisposable);
        Observable<Long> timer = Observable.timer(5L, TimeUnit.MINUTES);
        // lifeOnMain binds the timer to this view and delivers its emission on the main thread,
        // where the view methods in the callback may be called.
        ObservableLife life = KotlinExtensionKt.lifeOnMain(timer, this);
        final class HideAfterTimeout extends Lambda implements Function1 {
            HideAfterTimeout() {
                super(1);
            }

            public final void hide(Long l) {
                // GONE goes through the setVisibility override, which also disposes this timer's
                // own handle.
                CountdownTextView.this.setVisibility(View.GONE);
                CountdownTextView.setLuckyStarId(CountdownTextView.this, -1);
            }

            @Override
            public Object invoke(Object o) {
                hide((Long) o);
                return Unit.INSTANCE;

            }
        }
        Function1 hideAction = new HideAfterTimeout();
        this.timeoutDisposable = life.subscribe(o -> callOnNext(hideAction, o));
    }

    /**
     * Countdown mode: intervalRange emits the indices 0 to seconds, the first at once and then one
     * per second. For seconds = 3 the text reads 3s, 2s, 1s, 0s and then stays at 0s with the view
     * still visible.
     */
    public final void startCountdown(long seconds) {
        // Clears the star id so that clicks during the countdown record nothing.
        this.luckyStarId = -1;
        setBackgroundResource(jx.lv.gt.R.drawable.p1);
        setVisibility(View.VISIBLE);
        RxLife.dispose(this.timeoutDisposable);
        RxLife.dispose(this.countdownDisposable);
        Observable<Long> interval = Observable.intervalRange(0L, 1L + seconds, 0L, 1L, TimeUnit.SECONDS);
        ObservableLife life = KotlinExtensionKt.lifeOnMain(interval, this);
        final class CountdownTick extends Lambda implements Function1 {
            CountdownTick() {
                super(1);
            }

            public final void tick(Long l) {
                TextView textView = CountdownTextView.this;
                long j = seconds;
                // Remaining time is seconds minus the emitted index; for example, index 1 of a
                // 60-second run shows 59s.
                textView.setText(j - l.longValue() + "s");
            }

            @Override
            public Object invoke(Object o) {
                tick((Long) o);
                return Unit.INSTANCE;
            }
        }
        Function1 tickAction = new CountdownTick();
        this.countdownDisposable = life.subscribe(o -> callOnTick(tickAction, o));
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        // Only GONE reaches RxLife.a for both handles; INVISIBLE leaves them as they are.
        if (i == View.GONE) {
            RxLife.dispose(this.countdownDisposable);
            RxLife.dispose(this.timeoutDisposable);
        }
    }

    public CountdownTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CountdownTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        CountdownTextView countdownTextView = this;
        // Every constructor path ends in this constructor, so the click handler is installed
        // exactly once per view.
        setOnClickListener(view -> onLuckyClick(countdownTextView, view));
    }
}
