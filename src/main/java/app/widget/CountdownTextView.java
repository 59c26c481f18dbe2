package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cf.z_2;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;
import com.rxjava.rxlife.m_2;

import java.util.concurrent.TimeUnit;

import jx.soc.BaseSocket;

import mf.l_2;

import nf.g_2;
import nf.o_2;

import reactive.n_2;

import tc.d_2;

public final class CountdownTextView extends TextView {
    private int luckyStarId = 18;

    private d_2 countdownDisposable;

    /**
     * Bitmask of defaults: bit 2 replaces attributeSet with null and bit 4 replaces i with 0. The
     * two-argument constructor passes 4, keeping attrs and using style 0.
     */
    public CountdownTextView(Context context, AttributeSet attributeSet, int i, int i2, g_2 defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private d_2 timeoutDisposable;

    private static final void onLuckyClick(CountdownTextView countdownTextView, View view) {
        // -1 means no lucky star is shown, so a click sends no request.
        if (countdownTextView.luckyStarId != -1) {
            BaseSocket.getInstance().luckyStarRecord(countdownTextView.luckyStarId);
        }
    }

    public static final void setLuckyStarId(CountdownTextView countdownTextView, int i) {
        countdownTextView.luckyStarId = i;
    }

    private static final void callOnNext(l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void callOnTick(l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    public final void showLuckyStar(int i) {
        this.luckyStarId = i;
        setText("");
        setBackgroundResource(jx.lv.gt.R.drawable.p8);
        setVisibility(View.VISIBLE);
        // The previous timeout handle goes to m_2.a before being replaced, so a repeated call
        // starts a fresh 5-minute timer.
        m_2.a(this.timeoutDisposable);
        n_2<Long> timer = n_2.P(5L, TimeUnit.MINUTES);
        j_2 life = e_2.g(timer, this);
        final class HideAfterTimeout extends o_2 implements l_2 {
            HideAfterTimeout() {
                super(1);
            }

            public final void hide(Long l) {
                CountdownTextView.this.setVisibility(View.GONE);
                // Clearing the id to -1 on timeout stops later clicks from sending a record.
                CountdownTextView.setLuckyStarId(CountdownTextView.this, -1);
            }

            @Override
            public Object invoke(Object o) {
                hide((Long) o);
                return z_2.a;

            }
        }
        l_2 hideAction = new HideAfterTimeout();
        this.timeoutDisposable = life.b(o -> callOnNext(hideAction, o));
    }

    public final void startCountdown(long seconds) {
        // Switching to a countdown clears the star id, so clicks stop sending luckyStarRecord.
        this.luckyStarId = -1;
        setBackgroundResource(jx.lv.gt.R.drawable.p1);
        setVisibility(View.VISIBLE);
        m_2.a(this.timeoutDisposable);
        m_2.a(this.countdownDisposable);
        n_2<Long> interval = n_2.y(0L, 1L + seconds, 0L, 1L, TimeUnit.SECONDS);
        j_2 life = e_2.g(interval, this);
        final class CountdownTick extends o_2 implements l_2 {
            CountdownTick() {
                super(1);
            }

            public final void tick(Long l) {
                TextView textView = CountdownTextView.this;
                long j = seconds;
                // Shows seconds minus the emitted value: seconds 10 with 3 emitted shows "7s".
                textView.setText(j - l.longValue() + "s");
            }

            @Override
            public Object invoke(Object o) {
                tick((Long) o);
                return z_2.a;
            }
        }
        l_2 tickAction = new CountdownTick();
        this.countdownDisposable = life.b(o -> callOnTick(tickAction, o));
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        // Only GONE reaches m_2.a for both handles; INVISIBLE leaves them as they are.
        if (i == View.GONE) {
            m_2.a(this.countdownDisposable);
            m_2.a(this.timeoutDisposable);
        }
    }

    public CountdownTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CountdownTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        CountdownTextView countdownTextView = this;
        setOnClickListener(view -> onLuckyClick(countdownTextView, view));
    }
}
