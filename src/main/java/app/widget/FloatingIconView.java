/*
 * Spawns small icons that travel across this layout, and removes each one when its one-second
 * animation ends. spawnIcon adds an ImageView that uses the shared drawable and layout params. A
 * ValueAnimator then evaluates points with a BezierEvaluator and writes each point to the view's x
 * and y. startCountdown starts a SpawnTimer that calls spawnIcon twice per 50 ms tick for one
 * second. Live timers and animators are kept in lists so that cancelAll, which also runs on
 * detach, can stop them. The size recorded in onSizeChanged both gates spawning and shapes every
 * path.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jx.lv.gt.R;

import app.barrage.BezierEvaluator;
import app.util.DeviceUtils2;

public class FloatingIconView extends RelativeLayout {
    public static final int FLOAT_DISTANCE = DeviceUtils2.dpToPx(100.0F);

    private final Random random = new Random();
    private final Interpolator linearInterpolator = new LinearInterpolator();
    private final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    private Interpolator[] interpolators;
    private Drawable icon;
    private List<SpawnTimer> timers;
    private List<Animator> animators;
    /**
     * One params object is shared by every spawned icon: 20 dp square and pinned to the parent's
     * left edge. Each icon's actual position comes from setX/setY, not from these params.
     */
    private RelativeLayout.LayoutParams iconParams;
    private int width;
    private int height;

    public FloatingIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }


    /**
     * Builds one icon's path from floatDistance, which is the y to start at, and the current size.
     * Example with width 1000, height 800 and floatDistance 300: the start x falls in 100..299 at
     * y 300. The control point x falls in -300..998.7 at y -300 minus FLOAT_DISTANCE. The end is
     * fixed at (900, 800). random.nextInt(width) needs width above zero, which spawnIcon checks
     * first.
     */
    private ValueAnimator createFloatAnimator(final ImageView view, int floatDistance) {
        PointF endPoint = new PointF(width * 0.9f, height);
        PointF cp1 = new PointF(random.nextInt(width) * 1.3f - width * 0.3f, -floatDistance - FLOAT_DISTANCE);
        PointF start = new PointF(width * 0.1f + random.nextInt(200), floatDistance);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(cp1, endPoint), start, endPoint);
        animator.addUpdateListener(animation -> updateIconPosition(view, animation));
        animator.setTarget(view);
        animator.setDuration(1000);
        return animator;
    }

    private void initResources() {
        animators = new ArrayList<>();
        timers = new ArrayList<>();
        icon = getResources().getDrawable(R.drawable.sq);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int px = (int) (20 * metrics.density + 0.5f);
        iconParams = new RelativeLayout.LayoutParams(px, px);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = accelerateDecelerateInterpolator;
    }

    private static void updateIconPosition(ImageView view, ValueAnimator animation) {
        PointF pos = (PointF) animation.getAnimatedValue();
        view.setX(pos.x);
        view.setY(pos.y);
    }

    public void spawnIcon(final int startY) {
        // Does nothing while detached or before a size is known; with width 0,
        // random.nextInt(width) in createFloatAnimator would throw.
        if (!isAttachedToWindow()) {
            return;
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        final ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(icon);
        iconView.setLayoutParams(iconParams);
        addView(iconView);
        ValueAnimator floatAnimator = createFloatAnimator(iconView, startY);
        // nextInt(2) yields 0 or 1, so each icon gets either the linear or the accelerate
        // interpolator.
        floatAnimator.setInterpolator(interpolators[random.nextInt(2)]);
        // ValueAnimator also reports end after cancel, so every finished or cancelled icon leaves
        // both the layout and the animators list.
        floatAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(iconView);
                animators.remove(animation);
            }
        });
        floatAnimator.start();
        animators.add(floatAnimator);
    }

    public void cancelAll() {
        if (timers != null && timers.size() > 0) {
            // Reads index 0 on each pass because onFinish removes that timer from the list, which
            // moves the next one to the front. The cached length bounds the number of passes.
            for (int i = 0, length = timers.size(); i < length; i++) {
                SpawnTimer timer = timers.get(0);
                if (timer != null) {
                    timer.onFinish();
                }
            }
            for (CountDownTimer timer : timers) {
                if (timer == null) {
                    continue;
                }
                timer.cancel();
            }
        }
        if (animators != null && animators.size() > 0) {
            // Same front-of-list pattern: cancelling a running animator fires its end listener,
            // which removes it from animators.
            for (int i = 0, length = animators.size(); i < length; i++) {
                Animator anim = animators.get(0);
                if (anim != null && anim.isRunning()) {
                    anim.cancel();
                }
            }
        }
    }

    public void startCountdown(int spawnCount, boolean withTimer) {
        SpawnTimer timer = new SpawnTimer(spawnCount);
        timer.start();
        timers.add(timer);
    }

    /**
     * Runs for 1000 ms with 50 ms ticks, about 20 ticks in all, and each tick spawns two icons
     * using spawnCount as their start y.
     */
    private class SpawnTimer extends CountDownTimer {
        int spawnCount;

        public SpawnTimer(int spawnCount) {
            super(1000, 50);
            this.spawnCount = spawnCount;
        }

        /**
         * Also called directly by cancelAll; cancel stops further ticks, and removing the timer
         * keeps the timers list to live timers.
         */
        @Override
        public void onFinish() {
            cancel();
            timers.remove(this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            spawnIcon(spawnCount);
            spawnIcon(spawnCount);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAll();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
}
