/*
 * Animates a shower of tappable bombs, rain drops and small stars that fall from above the top
 * edge toward the bottom of this view. startTimers schedules three interval streams, and each tick
 * reuses a view from its pool or adds a new child, then sends it down with a view property
 * animation that returns it to the pool when it lands. Bombs are also tracked in runningBombs:
 * tapping one plays a burst animation and calls onShow, and the listener's onHide fires when the
 * running queue empties. Spread and fall distance use the size recorded in onSizeChanged, which is
 * zero before the first layout.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.navigation.ImageLoader;
import app.ui.VisibilityListener;
import app.util.CommonUtils;
import app.util.DeviceUtils2;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;

@SuppressLint("UseCompatLoadingForDrawables")
public final class RedPacketRainView extends FrameLayout {
    /**
     * Number of bomb ticks; rain and stars each use their own count of 20.
     */
    private final long totalRounds = 30L;
    private final Random random = new Random();
    /**
     * Bomb views are 65 dp square, but this 100 dp value sets how far above the top a bomb starts
     * and how much width is kept free at the right edge.
     */
    private final float bombStarSize = DeviceUtils2.dpToPx(100.0F);
    private final float smallStarSize = DeviceUtils2.dpToPx(23.0F);
    private final float rainSize = DeviceUtils2.dpToPx(25.0F);
    private final float rainHeight = DeviceUtils2.dpToPx(61.0F);
    private final int bombSize = DeviceUtils2.dpToPx(65.0F);
    private VisibilityListener redPacketListener;
    /**
     * Idle views waiting for reuse, one pool per kind. A view enters its pool when its fall or
     * burst ends and leaves it on the next drop.
     */
    private LinkedList<FrescoImageView> bombStarPool = new LinkedList<>();
    private LinkedList<View> rainPool = new LinkedList<>();
    private LinkedList<View> starPool = new LinkedList<>();
    /**
     * Bombs on screen, in drop order. BombEndTask and the fall-end listener each remove the head
     * of this queue.
     */
    private LinkedList<FrescoImageView> runningBombs = new LinkedList<>();
    /**
     * Written by onSizeChanged; zero until the first layout.
     */
    private int screenWidth;
    private int screenHeight;

    public RedPacketRainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketRainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        int cc = getChildCount();
        for (int i = 0; i < cc; i++) {
            View view = getChildAt(i);
            view.animate().cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.screenWidth = w;
        this.screenHeight = h;
    }

    // Drops bombs, rain and stars on interval timers bound to this view's lifecycle.
    public final void startTimers() {
        Function1<Long, Unit> bombTick = new Function1<Long, Unit>() {
            public final void onTick(Long t) {
                tickBomb(RedPacketRainView.this);
            }

            @Override
            public Unit invoke(Long aLong) {
                onTick(aLong);
                return Unit.INSTANCE;
            }
        };
        // Each kind gets its own stream bound to this view through KotlinExtensionKt.h. Only the bomb stream
        // uses totalRounds.
        KotlinExtensionKt.lifeOnMain(Observable.intervalRange(1L, totalRounds, 10L, 250L, TimeUnit.MILLISECONDS), this, true).subscribe(bombTick::invoke);
        Function1<Long, Unit> rainTick = new Function1<Long, Unit>() {
            public final void onTick(Long t) {
                tickRain(RedPacketRainView.this);
            }

            @Override
            public Unit invoke(Long aLong) {
                onTick(aLong);
                return Unit.INSTANCE;
            }
        };
        KotlinExtensionKt.lifeOnMain(Observable.intervalRange(1L, 20L, 10L, 300L, TimeUnit.MILLISECONDS), this, true).subscribe(rainTick::invoke);
        Function1<Long, Unit> starTick = new Function1<Long, Unit>() {
            public final void onTick(Long t) {
                tickStar(RedPacketRainView.this);
            }

            @Override
            public Unit invoke(Long aLong) {
                onTick(aLong);
                return Unit.INSTANCE;
            }
        };
        KotlinExtensionKt.lifeOnMain(Observable.intervalRange(1L, 20L, 10L, 300L, TimeUnit.MILLISECONDS), this, true).subscribe(starTick::invoke);
    }

    private void dropBomb() {
        // Reuses an idle bomb when one exists. A new one is added once, and its animator gets the
        // linear interpolator at that point, which later drops keep.
        FrescoImageView iv = bombStarPool.poll();
        if (iv == null) {
            iv = new FrescoImageView(getContext());
            addView(iv, new LayoutParams(bombSize, bombSize));
            iv.animate().setInterpolator(new LinearInterpolator());
        }
        FrescoImageView ivStar = iv;
        // The click handler is set again on every drop, capturing the reused view.
        ivStar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBombClick(ivStar, RedPacketRainView.this, view);
            }
        });
        // Re-enabled because a tap disables the view.
        ivStar.setEnabled(true);
        runningBombs.offer(ivStar);
        // Keeps the bomb above rain and stars that were added later as children.
        ivStar.bringToFront();
        ivStar.setImageResSquare(R.drawable.p5, bombSize);
        ivStar.setTranslationY(-bombStarSize);
        // X lies in [0, screenWidth − bombStarSize); with a 1080 px width and 300 px for 100 dp,
        // that is 0 to 780 px.
        ivStar.setTranslationX(random.nextFloat() * (screenWidth - bombStarSize));
        ivStar.setVisibility(View.VISIBLE);
        // Falls at constant speed for 2000 to 2699 ms until its top reaches screenHeight. Setting
        // the listener each time replaces the one from the previous fall.
        ivStar.animate().setDuration(random.nextInt(700) + 2_000L).translationY(screenHeight).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reached only when the fall runs out; a tap clears this listener first, so
                // BombEndTask handles the tapped path instead.
                bombStarPool.offer(ivStar);
                runningBombs.poll();
                if (runningBombs.size() == 0) {
                    if (redPacketListener != null) {
                        redPacketListener.onHide();
                    }
                }
            }
        }).start();
    }

    private void dropRain() {
        View rain = this.rainPool.poll();
        if (rain == null) {
            ImageView iv = new ImageView(getContext());
            rain = iv;
            // WRAP_CONTENT in both directions, so the size comes from the background drawable.
            addView(rain, new LayoutParams(-2, -2));
        }
        // Picks one of three rain drawables by name, rain1 to rain3, on each drop.
        rain.setBackgroundResource(CommonUtils.getDrawableId("rain" + (random.nextInt(3) + 1)));
        rain.setTranslationY(-rainHeight);
        rain.setTranslationX(random.nextFloat() * (screenWidth - rainSize));
        View rainView = rain;
        // Accelerating fall lasting 1500 to 2499 ms; when it ends, the view returns to rainPool.
        rain.animate().translationY(screenHeight).setDuration(random.nextInt(1000) + 1500L).setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rainPool.offer(rainView);
            }
        }).start();
    }

    private void dropStar() {
        View star = starPool.poll();
        if (star == null) {
            ImageView iv = new ImageView(getContext());
            // The star background is set only when the view is created, since every star uses the
            // same drawable.
            iv.setBackgroundResource(R.drawable.rain_star);
            star = iv;
            addView(star, new LayoutParams(-2, -2));
        }
        star.setTranslationY(-smallStarSize);
        star.setTranslationX(random.nextFloat() * (screenWidth - smallStarSize));
        View starView = star;
        star.animate().translationY(screenHeight).setDuration(random.nextInt(1000) + 1500L).setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                starPool.offer(starView);
            }
        }).start();
    }

    /**
     * These accessors hand out the live lists, so changes made through them affect the animations
     * in flight.
     */
    public final LinkedList<View> getRainViewQueue() {
        return this.rainPool;
    }

    public final LinkedList<FrescoImageView> getRecyclerStarView() {
        return this.bombStarPool;
    }

    public final LinkedList<View> getStarViewQueue() {
        return this.starPool;
    }

    public final VisibilityListener getRedPacketListener() {
        return this.redPacketListener;
    }

    public final LinkedList<FrescoImageView> getCurRunningView() {
        return this.runningBombs;
    }

    public final void setCurRunningView(LinkedList<FrescoImageView> list) {
        this.runningBombs = list;
    }

    public final void setRainViewQueue(LinkedList<View> list) {
        this.rainPool = list;
    }

    public final void setRecyclerStarView(LinkedList<FrescoImageView> list) {
        this.bombStarPool = list;
    }

    public final void setRedPacketListener(VisibilityListener listener) {
        this.redPacketListener = listener;
    }

    public final void setStarViewQueue(LinkedList<View> list) {
        this.starPool = list;
    }

    private static void tickRain(RedPacketRainView view) {
        view.dropRain();
    }


    private static void tickBomb(RedPacketRainView view) {
        view.dropBomb();
    }

    private static void onBombClick(FrescoImageView ivStar, RedPacketRainView rainView, View it) {
        // Disabling blocks a second tap during the burst. Clearing the listener before cancel
        // keeps the fall-end listener from pooling the view early.
        it.setEnabled(false);
        it.animate().setListener(null).cancel();
        // Plays the named animated image in the bomb view in place of the static bomb.
        ImageLoader.loadAnimation(ivStar, "starBomb.webp");
        if (rainView.redPacketListener != null) {
            rainView.redPacketListener.onShow();
        }
        // After 500 ms, BombEndTask hides the view, pools it and may fire onHide; this timer is
        // bound to the view like the drop timers.
        Observable<Long> timer = Observable.timer(500L, TimeUnit.MILLISECONDS);
        Function1<Long, Unit> bombEnd = new BombEndTask(ivStar, rainView);
        KotlinExtensionKt.lifeOnMain(timer, rainView, true).subscribe(bombEnd::invoke);
    }

    private static void tickStar(RedPacketRainView view) {
        view.dropStar();
    }
}
