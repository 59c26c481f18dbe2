/*
 * A TextView that wiggles while shaking is on. startShake lazily builds one rotation animator (0,
 * -5, 5, 0 degrees every 250 ms, repeating forever) and reuses it on later calls. stopShake resets
 * the angle, and detaching cancels the animator.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public final class ShakeTextView extends TextView {
    private ObjectAnimator rotationAnimator;

    public ShakeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void startShake() {
        // Built once; later calls restart the same animator.
        if (this.rotationAnimator == null) {
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", new float[]{0.0F, -5.0F, 5.0F, 0.0F});
            rotationAnimator.setDuration(250L);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            this.rotationAnimator = rotationAnimator;
        }
        ObjectAnimator rotationAnimator = this.rotationAnimator;
        if (rotationAnimator != null) {
            rotationAnimator.start();
        }
    }

    public final void stopShake() {
        // Cancelling leaves the rotation wherever the animation stopped, so the angle is reset to
        // 0 explicitly.
        setRotation(0.0F);
        Animator animator = this.rotationAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = this.rotationAnimator;
        // Cancels on detach so an infinite animator does not keep running; the rotation is not
        // reset here.
        if (animator != null) {
            animator.cancel();
        }
    }
}
