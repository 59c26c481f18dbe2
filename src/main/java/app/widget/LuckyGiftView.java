/*
 * A panel for choosing, with a seek bar, how many of a gift to send. It shows the unit price, the
 * minimum and maximum totals, and the current count and total, then sends the chosen total over
 * the socket. bindGift fills the views when the gift changes, and sendLuckyCall reads the current
 * seek bar position. Visibility drives the animations: becoming visible starts a background webp,
 * a view animation, a bobbing count label and a rotation. Any other visibility cancels all of them
 * and clears the image. While the view stays visible, the rotation replays after each half-second
 * pause.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.concurrent.TimeUnit;

import app.live.model.GiftItem;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.DeviceUtils2;

import app.navigation.ImageLoader;

import app.binding.LuckyCallBinding;

/**
 * Describe：
 * 幸运礼物
 */
public final class LuckyGiftView extends ConstraintLayout {

    /**
     * Bound on the first getMBinding call; a null result from DataBindingUtil.bind throws at that
     * point.
     */
    private final Lazy binding = LazyKt.lazy(() ->
    {
        ViewDataBinding dataBinding = DataBindingUtil.bind(this);
        Intrinsics.checkNotNull(dataBinding);
        return (LuckyCallBinding) dataBinding;
    });

    /**
     * Null until the first bindGift, and that first bind is also when the seek bar listener is
     * attached. While this is null, the rotation, the seek bar updates and sending all do nothing.
     */
    private GiftItem gift;
    /**
     * 浮动动画，一直运行
     */
    private ObjectAnimator floatAnimator;
    /**
     * 旋转动画，每次出场都需要重新开启
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Holds the half-second delay before each rotation replay; it is disposed before each new
     * delay and in stopAnimations.
     */
    private Disposable disposable;

    /**
     * 启动浮动动画：漂浮、旋转
     */
    private void startFloatAnimation(LuckyCallBinding binding) {
        ImageLoader.loadWebp(binding.ivWebpBg, "lucky_egg_bg.webp");
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ab);
        binding.ivAnimation.setAnimation(loadAnimation);
        // setVisibility(VISIBLE) can run many times; cancelling first keeps an older infinite
        // animator from running next to the new one.
        if (floatAnimator != null) floatAnimator.cancel();
        floatAnimator =
                ObjectAnimator.ofFloat(binding.tvCount, "translationY", 0f, -DeviceUtils2.dpToPx(6f));
        floatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        floatAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        floatAnimator.setDuration(1000);
        floatAnimator.setInterpolator(new LinearInterpolator());
        floatAnimator.start();
        startRotateAnimation(binding);
    }

    private void startRotateAnimation(LuckyCallBinding binding) {
        // Skipped when no gift is bound or a rotation is still running, so the calls from bindGift
        // and from startFloatAnimation do not stack two animators.
        if (gift != null && (rotateAnimator == null || !rotateAnimator.isRunning())) {
            // Fourteen keyframes spread over 3000ms that swing between -10 and 10 degrees and end
            // back at 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivRotate, "rotation", 0f, -10f, 10f, -10f,
                    10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, 0f);
            animator.setDuration(3000);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator valueAnimator) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator valueAnimator) {
                    // 500ms 后若仍可见，再次播放旋转动画
                    com.rxjava.rxlife.RxLife.dispose(disposable);
                    // A cancel also ends the animation and reaches this callback. The visibility
                    // filter then drops the replay if the view was hidden in the meantime.
                    // Restarting the same animator calls this listener again, giving a loop of 3s
                    // swing and 0.5s pause.
                    disposable = KotlinExtensionKt.lifeOnMain(Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .filter(o -> getVisibility() == VISIBLE), LuckyGiftView.this)
                            .subscribe(aLong -> {
                                valueAnimator.start();
                            });
                }

                @Override
                public void onAnimationCancel(@NonNull Animator valueAnimator) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator valueAnimator) {

                }
            });
            rotateAnimator = animator;
            animator.start();
        }
    }

    /**
     * 停止动画，释放资源和图片等
     */
    private void stopAnimations(LuckyCallBinding binding) {
        ImageLoader.clear(binding.ivWebpBg);
        if (floatAnimator != null) {
            floatAnimator.cancel();
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        binding.ivAnimation.clearAnimation();
        // Must come after rotateAnimator.cancel, because that cancel calls onAnimationEnd, which
        // schedules a new replay timer; disposing here drops that timer.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void updateCountAndPrice(LuckyCallBinding binding, GiftItem giftInfo, int count) {
        binding.tvCount.setText(getContext().getString(R.string.a50, count));
        // The price is multiplied by the count and then integer-divided by 1000. For example,
        // price 2000 and count 15 give 30, and any product below 1000 gives 0.
        binding.tvPrice.setText(getResources().getString(R.string.fb, giftInfo.getPrice() * count / 1000));
    }

    private LuckyCallBinding getMBinding() {
        return (LuckyCallBinding) binding.getValue();
    }

    public LuckyGiftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setOnSeekBarChangeListener(LuckyCallBinding binding) {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GiftItem giftInfo = gift;
                if (giftInfo != null) {
                    // Progress is an offset from the minimum because the bar's max is maxNum -
                    // minNum, so progress 0 means minNum.
                    int count = giftInfo.getMinNum() + progress;
                    updateCountAndPrice(binding, giftInfo, count);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public final void bindGift(GiftItem giftInfo) {
        LuckyCallBinding binding = getMBinding();
        // gift is null only before the first bind, so the listener is attached once. It reads the
        // gift field each time, so later gifts use it too.
        if (gift == null) {
            setOnSeekBarChangeListener(binding);
        }
        // Compares references: rebinding the same object keeps the user's seek bar position, while
        // a different object resets it.
        if (gift != giftInfo) {
            gift = giftInfo;

            SeekBar seekBar = binding.seekBar;

            seekBar.setMax(giftInfo.getMaxNum() - giftInfo.getMinNum());

            binding.ivGiftIcon.setBackgroundResource(R.drawable.fl);
            binding.ivGiftIcon.setImageSquareDp(giftInfo.getIcon(), 44);
            binding.tvName.setText(giftInfo.getName());
            binding.tvUnitPrice.setText(getResources().getString(R.string.j6, giftInfo.getPrice()));

            // Same division by 1000 as updateCountAndPrice; for example, price 500 with minNum 1
            // shows 0.
            binding.tvMinTotal.setText(String.valueOf(giftInfo.getPrice() * giftInfo.getMinNum() / 1000));
            binding.tvMaxTotal.setText(String.valueOf(giftInfo.getPrice() * giftInfo.getMaxNum() / 1000));

            // Half of the range is used as an offset. For min 1 and max 99 this gives progress 49 and
            // count 50. For min 10 and max 20 it gives progress 5, giving count 15.
            seekBar.setProgress((giftInfo.getMaxNum() - giftInfo.getMinNum()) / 2);
            // setProgress fires the listener only when the value changes, so this explicit update
            // also covers a bar that already sat at the midpoint.
            updateCountAndPrice(binding, giftInfo, giftInfo.getMinNum() + seekBar.getProgress());
            // Starts the rotation for a gift that arrives while the view is already visible, since
            // startFloatAnimation skipped it while gift was null.
            startRotateAnimation(binding);
        }
    }

    /**
     * Returns false and sends nothing when no gift is bound. Otherwise it sends the gift id and
     * the total computed as in updateCountAndPrice, not the count.
     */
    public final boolean sendLuckyCall() {
        LuckyCallBinding binding = getMBinding();
        boolean result = false;
        GiftItem giftInfo = gift;
        if (giftInfo != null) {
            SeekBar seekBar = binding.seekBar;
            int count = giftInfo.getMinNum() + seekBar.getProgress();
            BaseSocket.getInstance().luckyCall(giftInfo.getGiftId(), giftInfo.getPrice() * count / 1000);
            result = true;
        }
        return result;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every call restarts or stops the animations; making the view visible twice restarts the
        // float animator and reloads the webp.
        if (visibility != VISIBLE) {
            stopAnimations(getMBinding());
        } else {
            startFloatAnimation(getMBinding());
        }
    }
}
