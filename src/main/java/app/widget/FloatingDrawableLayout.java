/*
 * Floats small images up from the bottom centre of the layout. Each addHeart call adds an
 * ImageView with a random drawable from a resource array. The view first grows and fades in over
 * 500 ms, then moves along a BezierEvaluator path built from two random control points to a random
 * x at the top, fading out over 3000 ms. Every started animation is kept in runningAnimators until
 * it ends. When an animation ends or is cancelled, the view and its animator are removed, which
 * lets cancelAll and detach clear everything.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

import app.barrage.BezierEvaluator;
import app.resource.StyleableIds;

public class FloatingDrawableLayout extends RelativeLayout {
    /**
     * Four interpolators; one is picked at random for each heart's whole sequence.
     */
    private Interpolator[] interpolators;
    /**
     * A single LayoutParams object is shared by every heart, all sized from the first drawable.
     */
    private LayoutParams layoutParams;
    /**
     * Width and height stay 0 until the first onSizeChanged, which is why addHeart refuses to run
     * before layout.
     */
    private int width;
    private int height;
    private int drawableHeight;
    private int drawableWidth;

    private ArrayList<Animator> runningAnimators = new ArrayList<>();

    private Drawable[] drawables;

    private Random random = new Random();

    public FloatingDrawableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingDrawableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 0 of the styleable must name an array resource. When it is absent, resId is -1 and
        // obtainTypedArray in loadDrawables throws Resources.NotFoundException.
        TypedArray t = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsLoRSet0);
        int resId = t.getResourceId(0, -1);
        t.recycle();
        loadDrawables(resId);
        initInterpolatorsAndParams();
    }

    private void loadDrawables(int id) {
        TypedArray t = getResources().obtainTypedArray(id);
        int len = t.length();
        drawables = new Drawable[len];
        for (int i = 0; i < len; i++) {
            // Each entry of the array must reference a drawable; a plain value yields id 0, which
            // getDrawable cannot resolve.
            drawables[i] = getResources().getDrawable(t.getResourceId(i, 0));
        }
        t.recycle();
    }

    private void initInterpolatorsAndParams() {
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new AccelerateDecelerateInterpolator();

        // The array must hold at least one drawable, and its intrinsic size sets the size, pivot
        // and path offsets of every heart.
        drawableHeight = drawables[0].getIntrinsicHeight();
        drawableWidth = drawables[0].getIntrinsicWidth();

        layoutParams = new LayoutParams(drawableWidth, drawableHeight);
        //View默认是沿左上角位移，所以这里我们给它添加居中和底部对齐的属性
        layoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
    }

    public void addHeart() {
        if (!isAttachedToWindow()) return;
        if (width <= 0 || height <= 0) return;
        ImageView heart = new ImageView(getContext());
        // The drawable is picked uniformly from the array for each heart.
        heart.setImageDrawable(drawables[random.nextInt(drawables.length)]);
        heart.setLayoutParams(layoutParams);
        addView(heart);
        Animator set = createAnimator(heart);
        // Removes the view and its entry in runningAnimators when the animation ends or is
        // cancelled.
        set.addListener(new RemoveViewOnEnd(heart));
        set.start();
        runningAnimators.add(set);
    }

    private Animator createAnimator(View heart) {
        AnimatorSet bezierSet = createFadeScaleAnimator(heart);

        ValueAnimator bezierValueAnimator = createPathAnimator(heart);

        AnimatorSet finalSet = new AnimatorSet();
        // The fade and scale runs first, then the path; the whole sequence takes 3500 ms.
        finalSet.playSequentially(bezierSet, bezierValueAnimator);
        finalSet.setInterpolator(interpolators[random.nextInt(4)]);
        finalSet.setTarget(heart);
        return finalSet;
    }

    private ValueAnimator createPathAnimator(View heart) {
        // Example with width 400, height 800 and a 40-pixel drawable: the path starts at (200,
        // 760). The first control point has x in [20, 380) and y in [0, 400), the second has y in
        // [400, 800), and the end point is at a random x in [0, 400) with y 0.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(2), randomPoint(1)), new PointF(width / 2f, height - drawableHeight), new PointF(random.nextInt(getWidth()), 0));
        valueAnimator.addUpdateListener(new PathUpdateListener(heart));
        valueAnimator.setTarget(heart);
        valueAnimator.setDuration(3000);
        return valueAnimator;
    }

    private AnimatorSet createFadeScaleAnimator(View heart) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(heart, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f);
        // The pivot is the bottom centre, so the heart grows upward from its base instead of from
        // its corner.
        heart.setPivotX(drawableWidth / 2);
        heart.setPivotY(drawableHeight);
        AnimatorSet bezierSet = new AnimatorSet();
        bezierSet.setDuration(500);
        bezierSet.setInterpolator(new LinearInterpolator());
        bezierSet.playTogether(alpha, scaleX, scaleY);
        bezierSet.setTarget(heart);
        return bezierSet;
    }

    private PointF randomPoint(int div) {
        PointF pointF = new PointF();
        // The x value stays in [drawableWidth/2, width - drawableWidth/2). This requires width >
        // drawableWidth and height of at least 2, because Random.nextInt throws on a bound of 0 or
        // less.
        pointF.x = random.nextInt(width - drawableWidth) + drawableWidth / 2;
        //随机到0到height/2之间
        pointF.y = random.nextInt(height / 2);
        //控制点2要靠下
        if (div == 1) {
            pointF.y += height / 2f;
        }

        return pointF;
    }

    /**
     * Always reads index 0 because each cancel triggers RemoveViewOnEnd, which removes that
     * animator from the list. Finished entries are removed directly, so each of the original len
     * passes shrinks the list by one.
     */
    public void cancelAll() {
        int len = runningAnimators.size();
        for (int i = 0; i < len; i++) {
            Animator animator = runningAnimators.get(0);
            if (animator.isRunning()) {
                animator.cancel();
            } else {
                runningAnimators.remove(animator);
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach removes every heart view and empties runningAnimators.
        cancelAll();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    private static class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public PathUpdateListener(View view) {
            this.view = view;
        }


        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF p = (PointF) animation.getAnimatedValue();
            // Subtracting half the width centres the view horizontally on the path point; y is its
            // top edge.
            view.setX(p.x - view.getWidth() / 2f);
            view.setY(p.y);
            // Alpha falls from 1 toward 0 as the path animation's fraction grows, so the heart
            // fades as it rises.
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    /**
     * An inner class because it needs the layout's removeView and runningAnimators.
     */
    private class RemoveViewOnEnd extends AnimatorListenerAdapter {
        private View view;

        public RemoveViewOnEnd(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(view);
            runningAnimators.remove(animation);
        }
    }
}
