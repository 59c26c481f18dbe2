package ime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.CancellationSignal;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationControlListenerCompat;
import androidx.core.view.WindowInsetsAnimationControllerCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes control of the IME inset animation of a window, moves the IME with the user's drags
 * (insetBy) and settles it shown or hidden, flung with a velocity or to the nearer end.
 */
public final class ImeAnimationController {
    private static final long SETTLE_DURATION = 250L;
    private WindowInsetsAnimationControllerCompat animationController;
    private CancellationSignal pendingCancellation;
    private Function1<? super WindowInsetsAnimationControllerCompat, Unit> pendingOnReady;
    private boolean imeShownAtStart;
    private ValueAnimator settleAnimator;

    private final WindowInsetsAnimationControlListenerCompat controlListener =
            new WindowInsetsAnimationControlListenerCompat() {
                @Override
                public void onReady(WindowInsetsAnimationControllerCompat controller, int types) {
                    pendingCancellation = null;
                    animationController = controller;
                    Function1<? super WindowInsetsAnimationControllerCompat, Unit> onReady = pendingOnReady;
                    pendingOnReady = null;
                    if (onReady != null) onReady.invoke(controller);
                }

                @Override
                public void onFinished(WindowInsetsAnimationControllerCompat controller) {
                    reset();
                }

                @Override
                public void onCancelled(WindowInsetsAnimationControllerCompat controller) {
                    reset();
                }
            };

    /**
     * Asks the window of view for control of the IME inset; onRequestReady runs once it is granted.
     */
    public void startControlRequest(View view, Function1<? super WindowInsetsAnimationControllerCompat, Unit> onRequestReady) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        imeShownAtStart = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller == null) return;
        pendingOnReady = onRequestReady;
        pendingCancellation = new CancellationSignal();
        controller.controlWindowInsetsAnimation(WindowInsetsCompat.Type.ime(), -1L,
                new LinearInterpolator(), pendingCancellation, controlListener);
    }

    /**
     * Takes control and at once settles the IME in the direction of velocityY (positive opens it).
     */
    public void startAndFling(View view, Float velocityY) {
        startControlRequest(view, controller -> {
            finishAnimation(velocityY);
            return Unit.INSTANCE;
        });
    }

    /**
     * Moves the IME's bottom inset by -dy within its hidden and shown positions. Returns the part
     * of dy that was applied, 0 when no animation is under control.
     */
    public int insetBy(int dy) {
        WindowInsetsAnimationControllerCompat controller = animationController;
        if (controller == null) return 0;
        return insetTo(controller.getCurrentInsets().bottom - dy);
    }

    private int insetTo(int bottom) {
        WindowInsetsAnimationControllerCompat controller = animationController;
        if (controller == null) return 0;
        int hidden = controller.getHiddenStateInsets().bottom;
        int shown = controller.getShownStateInsets().bottom;
        int start = imeShownAtStart ? shown : hidden;
        int end = imeShownAtStart ? hidden : shown;
        int coerced = Math.max(hidden, Math.min(shown, bottom));
        int current = controller.getCurrentInsets().bottom;
        float fraction = end == start ? 1f : (coerced - start) / (float) (end - start);
        controller.setInsetsAndAlpha(Insets.of(0, 0, 0, coerced), 1f, Math.max(0f, Math.min(1f, fraction)));
        return current - coerced;
    }

    public boolean isAnimationInProgress() {
        return animationController != null;
    }

    public boolean isAnimationFinishing() {
        return settleAnimator != null;
    }

    public boolean isRequestPending() {
        return pendingCancellation != null;
    }

    /**
     * Settles the IME: opened for a positive velocity, closed for a negative one, and with no
     * velocity at whichever end is nearer. A request still pending is cancelled.
     */
    public void finishAnimation(Float velocityY) {
        WindowInsetsAnimationControllerCompat controller = animationController;
        if (controller == null) {
            if (pendingCancellation != null) pendingCancellation.cancel();
            reset();
            return;
        }
        int current = controller.getCurrentInsets().bottom;
        int shown = controller.getShownStateInsets().bottom;
        int hidden = controller.getHiddenStateInsets().bottom;
        final boolean show;
        if (velocityY != null && velocityY != 0f) {
            show = velocityY > 0f;
        } else {
            show = current - hidden > (shown - hidden) / 2;
        }
        settleAnimator = ValueAnimator.ofInt(current, show ? shown : hidden);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(a -> insetTo((int) a.getAnimatedValue()));
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                WindowInsetsAnimationControllerCompat c = animationController;
                settleAnimator = null;
                if (c != null && c.isReady()) c.finish(show);
                reset();
            }
        });
        settleAnimator.start();
    }

    private void reset() {
        animationController = null;
        pendingCancellation = null;
        pendingOnReady = null;
        imeShownAtStart = false;
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }
}
