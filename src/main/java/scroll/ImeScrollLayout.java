/*
 * Lets a vertical drag or fling over this layout scroll its first child RecyclerView and also move
 * the on-screen keyboard through ImeAnimationController, pulling the keyboard in at the end of the
 * list or pushing it out. onInterceptTouchEvent claims a drag once it passes the touch slop.
 * onTouchEvent turns pointer moves into scrollBy deltas, and on release turns the velocity into
 * either a fling or an end to any running keyboard animation. scrollBy divides each delta between
 * scrollImeBy and scrollTargetBy, each of which returns the part it left unconsumed. lastTouchY
 * and activePointerId are shared by both touch methods and the secondary-pointer helpers, and
 * nothing scrolls unless onFinishInflate found a RecyclerView.
 */
package scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsetsAnimation;
import android.widget.LinearLayout;

import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsAnimationControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import ime.ImeAnimationController;
import ime.ImeViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImeScrollLayout extends LinearLayout {
    private final ImeAnimationController imeController;
    /**
     * Both flags are set to true in the main constructor and are only read when a scroll or fling
     * starts.
     */
    private boolean scrollImeOnScreenWhenNotVisible;
    private boolean scrollImeOffScreenWhenVisible;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Every intercepted and handled event is added here, and the tracker is cleared on each finger
     * lift.
     */
    private final VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * Rounded Y of the active pointer; each move event's delta is measured from it.
     */
    private int lastTouchY;
    private int activePointerId;
    private ScrollingView scrollTarget;

    public ImeScrollLayout(Context context, AttributeSet attributeSet) {
        // Flag 4 makes the bridge constructor pass defStyle 0, and since bit 2 is clear the
        // attribute set is passed through.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of mask2 swaps attributeSet for null, and bit 4 swaps mask for 0.
     */
    public /* synthetic */ ImeScrollLayout(Context context, AttributeSet attributeSet, int mask, int mask2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask2 & 2) != 0 ? null : attributeSet, (mask2 & 4) != 0 ? 0 : mask);
    }

    /**
     * Lets the control-request callback in beginImeAnimation reach the private controller.
     */
    public static final ImeAnimationController accessImeController(ImeScrollLayout imeScrollLayout) {
        return imeScrollLayout.imeController;
    }

    public final boolean getScrollImeOnScreenWhenNotVisible() {
        return this.scrollImeOnScreenWhenNotVisible;
    }

    public final void setScrollImeOnScreenWhenNotVisible(boolean z) {
        this.scrollImeOnScreenWhenNotVisible = z;
    }

    public final boolean getScrollImeOffScreenWhenVisible() {
        return this.scrollImeOffScreenWhenVisible;
    }

    public final void setScrollImeOffScreenWhenVisible(boolean z) {
        this.scrollImeOffScreenWhenVisible = z;
    }

    private final boolean isImeVisible() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        // With no root insets, for example when detached, the keyboard counts as hidden.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /**
     * A positive velocity means the finger moved up. If a keyboard animation is already running,
     * it is finished with this velocity. Otherwise a new one is started only for an upward fling
     * when the list cannot scroll further down and the keyboard is hidden, or for a downward fling
     * when it is shown. With no View target, canScrollDown is null, so the upward case never
     * fires.
     */
    private final void flingIme(float f) {
        if (this.imeController.isAnimationInProgress()) {
            this.imeController.finishAnimation(Float.valueOf(f));
            return;
        }
        ScrollingView target = this.scrollTarget;
        View view = target instanceof View ? (View) target : null;
        Boolean canScrollDown = view != null ? Boolean.valueOf(view.canScrollVertically(1)) : null;
        boolean imeVisible = isImeVisible();
        if (f > 0.0f && this.scrollImeOnScreenWhenNotVisible && Intrinsics.areEqual(canScrollDown, Boolean.FALSE) && !imeVisible) {
            this.imeController.startAndFling(this, Float.valueOf(f));
        } else if (f < 0.0f && this.scrollImeOffScreenWhenVisible && imeVisible) {
            this.imeController.startAndFling(this, Float.valueOf(f));
        }
    }

    private final void onSecondaryPointerDown(MotionEvent motionEvent) {
        int actionIndex = motionEvent.getActionIndex();
        this.activePointerId = motionEvent.getPointerId(actionIndex);
        // The extra 0.5 rounds the coordinate to the nearest pixel instead of truncating it.
        this.lastTouchY = (int) (motionEvent.getY(actionIndex) + 0.5f);
    }

    private final void onSecondaryPointerUp(MotionEvent motionEvent) {
        int actionIndex = motionEvent.getActionIndex();
        if (motionEvent.getPointerId(actionIndex) == this.activePointerId) {
            // When the tracked pointer lifts, tracking moves to the other of the first two pointer
            // indices.
            actionIndex = actionIndex == 0 ? 1 : 0;
            this.activePointerId = motionEvent.getPointerId(actionIndex);
            this.lastTouchY = (int) (motionEvent.getY(actionIndex) + 0.5f);
        }
    }

    /**
     * The animation is finished with no velocity only if it is running and not already finishing.
     * The controlled flag is cleared in every case.
     */
    private final void finishImeAnimation() {
        if (this.imeController.isAnimationInProgress() && !this.imeController.isAnimationFinishing()) {
            this.imeController.finishAnimation(null);
        }
        ImeViewUtils.setImeControlled(this, false);
    }

    /**
     * Returns the part of the delta the keyboard did not take. While an animation runs, the
     * leftover is the delta plus the value insetBy returns. Starting a new animation consumes the
     * whole delta and returns 0. A zero delta, or a direction whose flag, pending request or
     * current visibility rules out a start, is returned unchanged.
     */
    private final int scrollImeBy(int i) {
        int j;
        if (i > 0) {
            if (this.imeController.isAnimationInProgress()) {
                j = this.imeController.insetBy(-i);
                return i + j;
            } else if (this.scrollImeOnScreenWhenNotVisible && !this.imeController.isRequestPending() && !isImeVisible()) {
                beginImeAnimation();
            } else {
                return i;
            }
        } else if (i >= 0) {
            return i;
        } else {
            if (this.imeController.isAnimationInProgress()) {
                j = this.imeController.insetBy(-i);
                return i + j;
            } else if (this.scrollImeOffScreenWhenVisible && !this.imeController.isRequestPending() && isImeVisible()) {
                beginImeAnimation();
            } else {
                return i;
            }
        }
        return 0;
    }

    private final int scrollTargetBy(int i) {
        int abs;
        ScrollingView target = this.scrollTarget;
        if (target == null) {
            return i;
        }
        View view = target instanceof View ? (View) target : null;
        if (view == null) {
            return i;
        }
        if (i > 0) {
            // Scrolling down is capped at the room left, which is range minus offset minus extent.
            // For example, offset 900, range 1000 and extent 80 leave 20, so a delta of 50 scrolls
            // 20 and returns 30.
            if (view.canScrollVertically(1)) {
                int computeVerticalScrollOffset = target.computeVerticalScrollOffset();
                int computeVerticalScrollRange = target.computeVerticalScrollRange();
                abs = target.computeVerticalScrollExtent();
                if ((i + computeVerticalScrollOffset) + abs > computeVerticalScrollRange) {
                    abs = (computeVerticalScrollRange - computeVerticalScrollOffset) - abs;
                } else {
                    abs = i;
                }
                view.scrollBy(0, abs);
                return i - abs;
            }
        } else if (i < 0 && view.canScrollVertically(-1)) {
            int computeVerticalScrollOffset2 = target.computeVerticalScrollOffset();
            // Scrolling up is capped at the current offset. For example, offset 15 and delta -40
            // scroll -15 and return -25.
            if (i + computeVerticalScrollOffset2 < 0) {
                abs = -computeVerticalScrollOffset2;
            } else {
                abs = i;
            }
            view.scrollBy(0, abs);
            return i - abs;
        }
        return i;
    }

    private final void beginImeAnimation() {
        // The layout is marked as controlled before the request is made. When the callback runs,
        // insetBy(0) is applied to the controller.
        ImeViewUtils.setImeControlled(this, true);
        final class ImeControlRequestCallback extends Lambda implements Function1 {
            ImeControlRequestCallback() {
                super(1);
            }

            public final void invoke(WindowInsetsAnimationControllerCompat it) {
                ImeScrollLayout.accessImeController(ImeScrollLayout.this).insetBy(0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((WindowInsetsAnimationControllerCompat) o);
                return Unit.INSTANCE;
            }
        }
        this.imeController.startControlRequest(this, new ImeControlRequestCallback());
    }

    /**
     * Only a RecyclerView target is flung, and the keyboard then gets the same velocity; any other
     * target ignores the fling.
     */
    private final void flingTarget(int i) {
        ScrollingView target = this.scrollTarget;
        RecyclerView recyclerView = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (recyclerView != null) {
            recyclerView.fling(0, i);
            flingIme((float) i);
        }
    }

    @Override
    protected void onFinishInflate() {
        View view;
        super.onFinishInflate();
        // Only the first child is looked at, and if it is not a RecyclerView, scrollTarget stays
        // null and scrollBy does nothing.
        View childAt = getChildAt(0);
        if (childAt instanceof RecyclerView) {
            view = childAt;
        } else {
            view = null;
        }
        if (view != null) {
            this.scrollTarget = (ScrollingView) view;
        }
    }

    @Override
    public void dispatchWindowInsetsAnimationPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        Intrinsics.checkNotNullParameter(windowInsetsAnimation, "animation");
        super.dispatchWindowInsetsAnimationPrepare(windowInsetsAnimation);
        // A system inset animation is starting, so this layout is no longer marked as driving the
        // keyboard.
        ImeViewUtils.setImeControlled(this, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        this.velocityTracker.addMovement(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions 0, 2, 5 and 6 are DOWN, MOVE, POINTER_DOWN and POINTER_UP.
        if (actionMasked == 6) {
            onSecondaryPointerUp(motionEvent);
            return false;
        } else if (actionMasked != 0) {
            if (actionMasked == 2) {
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex < 0) {
                    return false;
                }
                int y = (int) (motionEvent.getY(findPointerIndex) + 0.5f);
                // The gesture is intercepted once the move reaches the slop. For example, slop 8,
                // lastTouchY 500 and y 491 give 9. lastTouchY is reset so that the first handled
                // move does not replay the slop distance.
                if (((float) Math.abs(this.lastTouchY - y)) >= ((float) this.touchSlop)) {
                    this.lastTouchY = y;
                    return true;
                }
            } else if (actionMasked == 5) {
                onSecondaryPointerDown(motionEvent);
                return false;
            }
            return false;
        } else {
            this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            this.lastTouchY = (int) (motionEvent.getY() + 0.5f);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        boolean released = false;
        switch (motionEvent.getActionMasked()) {
            case 0:
                this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                this.lastTouchY = (int) (motionEvent.getY() + 0.5f);
                break;
            case 1:
                this.velocityTracker.addMovement(motionEvent);
                // The velocity is in pixels per second, capped at the maximum, and negated so that
                // an upward finger motion gives a positive value that matches scrollBy's dy sign.
                this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                float f = -this.velocityTracker.getYVelocity(this.activePointerId);
                this.velocityTracker.clear();
                // A release below the minimum fling speed settles any keyboard animation instead
                // of flinging.
                if (Math.abs(f) > ((float) this.minFlingVelocity)) {
                    flingTarget((int) f);
                } else {
                    finishImeAnimation();
                }
                // The lift event was already added before the clear, so it must not be added again
                // below.
                released = true;
                break;
            case 2:
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex >= 0) {
                    int y = (int) (motionEvent.getY(findPointerIndex) + 0.5f);
                    // Moving the finger up makes y smaller, so the delta is positive and scrolls
                    // the content toward its end.
                    int i = this.lastTouchY - y;
                    this.lastTouchY = y;
                    scrollBy(0, i);
                    break;
                }
                // With the tracked pointer missing, the event is not handled and not added to the
                // tracker.
                return false;
            case 5:
                onSecondaryPointerDown(motionEvent);
                break;
            case 6:
                onSecondaryPointerUp(motionEvent);
                break;
        }
        if (!released) {
            this.velocityTracker.addMovement(motionEvent);
        }
        return true;
    }

    // Upward scrolls go to the IME first, the rest scrolls the target;
    // if the target leaves a downward scroll unconsumed, the IME handles the scroll.
    @Override
    public void scrollBy(int dx, int dy) {
        if (this.scrollTarget != null) {
            int remaining = dy;
            if (dy < 0) {
                remaining = scrollImeBy(dy);
            }
            if (remaining != 0) {
                remaining = scrollTargetBy(remaining);
            }
            // A positive leftover from the list goes to the keyboard, while a negative leftover
            // after both steps is dropped. For example, dy 40 where the list takes 25 sends 15 to
            // scrollImeBy.
            if (remaining > 0) {
                scrollImeBy(remaining);
            }
        }
    }

    public ImeScrollLayout(Context context, AttributeSet attributeSet, int mask) {
        super(context, attributeSet, mask);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        this.scrollImeOffScreenWhenVisible = true;
        this.scrollImeOnScreenWhenNotVisible = true;
        this.imeController = new ImeAnimationController();
        // Orientation 1 is LinearLayout.VERTICAL.
        setOrientation(1);
    }
}
