/*
 * A layout showing an avatar and a nickname that hides itself ten seconds after each show call;
 * tapping its icon sends a request for the gift and hides the layout at once. The binding is
 * created lazily the first time it is read. Each show call disposes the previous timer before
 * starting a new one. Setting any visibility other than VISIBLE also disposes the timer, so a
 * hidden layout never receives a late hide.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.api.FansApi;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.binding.ItemIconBinding;

/**
 * Describe：
 * 十秒后自动隐藏的倒计时布局，点击后发送请求并隐藏。
 */
public final class CountdownGiftView extends ConstraintLayout {

    /**
     * Bound on the first getMBinding call, not in the constructor; a null result from
     * DataBindingUtil.bind throws at that point.
     */
    private final Lazy binding = LazyKt.lazy(() ->
    {
        ViewDataBinding dataBinding = DataBindingUtil.bind(this);
        Intrinsics.checkNotNull(dataBinding);
        return (ItemIconBinding) dataBinding;
    });

    /**
     * Auto-hide timer; it is replaced on each show and disposed whenever the view stops being
     * VISIBLE.
     */
    private Disposable disposable;


    public CountdownGiftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends the request with giftId and 1, tied to this view through lifeOnMain. A response goes
     * to ErrorToastAction and a failure goes to ErrorLogAction.
     */
    private static final void sendCountdownGift(long giftId, CountdownGiftView this_, View it) {
        KotlinExtensionKt.lifeOnMain(FansApi.fetchCountdown(giftId, 1), this_).subscribe(result -> {
            ErrorToastAction.INSTANCE.invoke(result);
        }, throwable -> {
            ErrorLogAction.INSTANCE.invoke(throwable);
        });
        // Hides without waiting for the response; through the override below, this also disposes
        // the auto-hide timer.
        this_.setVisibility(View.GONE);
    }

    private ItemIconBinding getMBinding() {
        return (ItemIconBinding) binding.getValue();
    }

    public final void show(String head, String nickname, long giftId) {
        ItemIconBinding binding = getMBinding();

        binding.avatarView.setImageSquareDp(head, 29);
        binding.timeText.setText(nickname);
        // The listener is replaced on every call, so a click always uses the giftId from the
        // latest show.
        binding.iconImage.setOnClickListener(v -> {
            sendCountdownGift(giftId, this, v);
        });
        setVisibility(VISIBLE);
        // If show runs at 0s and again at 8s, disposing here means the view hides at 18s, not 10s.
        com.rxjava.rxlife.RxLife.dispose(disposable);
        disposable = KotlinExtensionKt.lifeOnMain(Observable.timer(10L, TimeUnit.SECONDS), this)
                .subscribe(aLong -> {
                    setVisibility(GONE);
                });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // This covers both INVISIBLE and GONE, including the GONE set by the timer itself and by a
        // click.
        if (visibility != VISIBLE) {
            com.rxjava.rxlife.RxLife.dispose(disposable);
        }
    }
}
