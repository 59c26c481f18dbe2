/*
 * Shows a non-negative integer as a row of single-digit wheels, with the leftmost wheel as the
 * most significant digit. setNum records the previous value, trims surplus leading wheels and
 * plays a 4x-to-1x scale-in. It then sets the digits at once or, for a large jump, rolls them
 * after the scale ends. Wheels are added and removed only at index 0, so the remaining wheels keep
 * the low-order digits. The finish listener is told after the scale ends, 500 ms later when the
 * digits roll.
 */
package app.widget;

import app.wheel.NumericWheelAdapter;
import app.wheel.WheelView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import app.util.DeviceUtils2;

public class RollingNumberView extends LinearLayout {
    /**
     * A single LayoutParams instance, 15 dp wide, is shared by every wheel created.
     */
    private LayoutParams wheelParams;
    private Context context;
    /**
     * num starts at -1, so the first setNum records -1 as previousNum.
     */
    private int num = -1, previousNum;
    /**
     * Digit count of the new value minus the wheels present when setNum ran; a positive value
     * means leading wheels still have to be added.
     */
    private int digitDelta;
    private boolean multiDigit;
    private OnFinishListener listener;

    public RollingNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        wheelParams = new LayoutParams(DeviceUtils2.dpToPx(15), LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.HORIZONTAL);

        // Once the missing leading wheels are laid out, move them to their digits.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int childCount = getChildCount();
            int digitNum = String.valueOf(num).length();
            // For example, going from 95 to 120 gives digitDelta 1, and once three wheels exist
            // each layout pass sets wheel 0 to 1. digitDelta is not cleared, so later layout
            // passes repeat this until the next setNum.
            if (digitDelta > 0 && digitDelta <= digitNum && childCount == digitNum) {
                for (int i = 0; i < digitDelta; ++i) {
                    if (i < digitNum) {
                        WheelView wheel = ((WheelView) getChildAt(i));
                        wheel.setValue(Integer.valueOf(String.valueOf(num).substring(i, i + 1)), multiDigit);
                    }
                }
            }
        });
    }

    private WheelView createWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setLayoutParams(wheelParams);
        NumericWheelAdapter adapter = new NumericWheelAdapter(0, 9);
        adapter.setContext(context);
        wheel.setAdapter(adapter);
        wheel.setCyclic(true);
        wheel.setVisibleItems(1);
        wheel.setEnabled(false);
        wheel.setInterpolator(new AccelerateDecelerateInterpolator());
        return wheel;
    }

    private void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void playScaleAnimation(long duration, AnimatorListenerAdapter listener) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 4f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 4f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(duration);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    private synchronized void setDigits(int num, boolean rolling) {
        // Negative values are ignored and leave the wheels as they are.
        if (num < 0) return;
        String digitsStr = String.valueOf(num);
        int digits = digitsStr.length();
        int count = getChildCount();
        if (digits > count) {
            while (digits > count) {
                // New wheels go in front so the existing ones keep the low-order digits; after
                // that, wheel i takes character i of the decimal string.
                addView(createWheel(), 0);
                count += 1;
            }
        } else if (digits < count) {
            while (count > digits) {
                removeViewAt(0);
                count -= 1;
            }
        }

        for (int i = 0; i < count; i++) {
            WheelView wheel = ((WheelView) getChildAt(i));
            int val = Integer.valueOf(digitsStr.substring(i, i + 1));
            wheel.setValue(val, rolling);
        }
    }

    public void stopWheels() {
        for (int i = 0; i < getChildCount(); ++i) {
            ((WheelView) getChildAt(i)).reset();
        }
    }

    public void setNum(int n) {
        previousNum = num;
        num = n;
        int childCount = getChildCount();
        int numDigits = String.valueOf(num).length();
        // Surplus wheels are trimmed here, but missing ones are only added later in setDigits.
        digitDelta = numDigits - childCount;
        for (; childCount > numDigits; childCount--) {
            removeViewAt(0);
        }

        for (int i = 0; i < childCount; ++i) {
            WheelView wheel = ((WheelView) getChildAt(i));
            // Re-applies each wheel's current item without rolling before the new value is
            // decided.
            wheel.setValue(wheel.getCurrentItem(), false);
        }
        // The wheels only roll when the value grows by more than 9.
        if (getVisibility() == VISIBLE) {
            // From 5 to 20 the gap of 15 rolls, while from 5 to 12 the gap of 7 jumps straight. A
            // hidden view is made visible first, and then only values above 9 roll.
            multiDigit = n - previousNum > 9;
        } else {
            setVisibility(VISIBLE);
            multiDigit = n > 9;
        }
        if (!multiDigit) {
            setDigits(n, false);
        }
        // The scale lasts 100 ms before a roll and 150 ms otherwise.
        playScaleAnimation(multiDigit ? 100 : 150, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (multiDigit) {
                    setDigits(n, true);
                    postDelayed(RollingNumberView.this::notifyFinished, 500);
                } else {
                    postDelayed(RollingNumberView.this::notifyFinished, 0);
                }
            }
        });
    }

    public void setOnAnimatorListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding returns every wheel to item 0, so a later showing starts from item 0.
        if (visibility != View.VISIBLE) {
            for (int i = 0; i < getChildCount(); ++i) {
                WheelView wheel = ((WheelView) getChildAt(i));
                wheel.setCurrentItem(0);
            }
        }
        super.setVisibility(visibility);
    }

    public interface OnFinishListener {
        void onFinished();
    }
}
