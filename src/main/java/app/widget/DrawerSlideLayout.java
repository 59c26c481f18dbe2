/*
 * Turns horizontal drags into translations of two child layers, a top layer and an anchor list,
 * which are found by id when the layout is inflated. onInterceptTouchEvent leaves a gesture to any
 * child that can scroll that way. onTouchEvent feeds each move delta to dragBy, which moves one
 * layer within its range and hands any overflow to the other. On release, settle picks an end
 * position and a duration, and one ValueAnimator replays the motion as deltas through the same
 * dragBy path. dragState, the pointer fields and the animator are shared by all of these paths,
 * and each state change is reported to the optional listener.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import jx.lv.gt.R;

/**
 * The layout must contain views with the ids top_layer_layout and ll_anchor_list, because
 * onFinishInflate reads the anchor list's translation straight away.
 */
public class DrawerSlideLayout extends FrameLayout {

	public interface OnSlideListener {

		/**
		 * notifyScrolled passes the moved view, its X position cut to an int as position, and the
		 * consumed delta as offsetX; positionOffset and offsetY are always 0.
		 */
		void onPageScrolled(View view, int position, int positionOffset, int offsetX, int offsetY);

		/**
		 * Receives one of the three SCROLL_STATE values, and only when the state actually changes.
		 */
		void onPageScrollStateChanged(int state);
	}

	/**
	 * Nothing is moving.
	 */
	private static final int SCROLL_STATE_IDLE = 0;

	/**
	 * The layers are being dragged by the user.
	 */
	private static final int SCROLL_STATE_DRAGGING = 1;

	/**
	 * The layers are animating to a final position.
	 */
	private static final int SCROLL_STATE_SETTLING = 2;

	/**
	 * Eases out with (t - 1)^5 + 1, so at t = 0.5 the value is already 0.96875 and nearly all of
	 * the travel happens early.
	 */
	private static final Interpolator settleInterpolator = new Interpolator() {
		public float getInterpolation(float t) {
			return easeOutQuint(t);
		}
	};

	/**
	 * One of the SCROLL_STATE constants; change it only through setDragState so that the parent
	 * lock, the animation cancel and the listener stay in step.
	 */
	private int dragState;

	/**
	 * Id of the pointer whose coordinates drive the drag; it is replaced when another pointer goes
	 * down or when this one lifts.
	 */
	private int activePointerId;

	/**
	 * Where the current gesture started; it is reset when a drag actually begins, so settle
	 * measures the release distance from that point and not from the first touch.
	 */
	private float downX;
	private float downY;

	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;

	/**
	 * Position at the previous event; move deltas are taken against it.
	 */
	private float lastX;
	private float lastY;

	/**
	 * Last value reported by the settle animator; onSettleUpdate turns each new value into a delta
	 * against it.
	 */
	private float animatedOffset;

	private View topLayer;

	private View anchorList;

	/**
	 * Resting translation of the anchor list, read once at inflation. isOpen means the list sits
	 * left of it, and dragAnchor clamps the list to 0..anchorOffset.
	 */
	private float anchorOffset;

	private VelocityTracker velocityTracker;

	private OnSlideListener slideListener;

	private ValueAnimator settleAnimator;

	/**
	 * Minimum release distance (25 dp) for a fast release to count as a fling while the layout is
	 * closed.
	 */
	private int minFlingDistance;

	/**
	 * Layout size from onSizeChanged; slideWidth bounds the top layer's translation and stays 0
	 * until the first layout.
	 */
	private int slideWidth;
	private int slideHeight;

	/**
	 * Set by close() and cleared when the animation ends; while it is set, dragBy sends deltas to
	 * the anchor list first even though isOpen is false.
	 */
	private boolean closing;

	public DrawerSlideLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DrawerSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		final float density = context.getResources().getDisplayMetrics().density;
		final ViewConfiguration configuration = ViewConfiguration.get(context);

		touchSlop = configuration.getScaledPagingTouchSlop();
		// The platform minimum fling speed is scaled again by density and by 4, so a fling needs a
		// higher speed here than the system default.
		minFlingVelocity = (int) (configuration.getScaledMinimumFlingVelocity() * density * 4);
		maxFlingVelocity = (int) configuration.getScaledMaximumFlingVelocity();
		minFlingDistance = (int) (density * 25);

		settleAnimator = new ValueAnimator();
		settleAnimator.setInterpolator(settleInterpolator);
		settleAnimator.addUpdateListener(this::onSettleUpdate);
		settleAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				setDragState(SCROLL_STATE_SETTLING);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Cleared on cancel as well, since cancelling an animator also ends in
				// onAnimationEnd.
				closing = false;
				// setDragState(DRAGGING) sets the state before it cancels, so this check leaves
				// DRAGGING in place instead of falling back to IDLE.
				if (dragState == SCROLL_STATE_SETTLING) {
					setDragState(SCROLL_STATE_IDLE);
				}
			}
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (settleAnimator != null && settleAnimator.isRunning()) {
			settleAnimator.cancel();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		topLayer = findViewById(R.id.top_layer_layout);
		anchorList = findViewById(R.id.ll_anchor_list);
		// This captured value is the reference for every open/closed test, so it must be read
		// before any drag moves the list.
		anchorOffset = anchorList.getTranslationX();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean handled = false;
		trackVelocity(ev);

		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				activePointerId = ev.getPointerId(ev.getActionIndex());
				downX = lastX = ev.getX();
				downY = lastY = ev.getY();
				// A touch during a settle grabs the layers at once: DRAGGING cancels the
				// animation, and the check at the end then intercepts the gesture.
				if (dragState == SCROLL_STATE_SETTLING) {
					setDragState(SCROLL_STATE_DRAGGING);
				}
				break;

			case MotionEvent.ACTION_MOVE: {
				final int pointerIndex = ev.findPointerIndex(activePointerId);
				if (pointerIndex < 0) {
					return false;
				}

				final float x = ev.getX(pointerIndex);
				final float y = ev.getY(pointerIndex);
				final float dx = x - lastX;
				final float dxAbs = Math.abs(dx);
				// A child under the finger that can scroll in this direction keeps the gesture;
				// the last position still advances so that the next delta covers one event only.
				if (canChildScroll(this, false, (int) dx, (int) x, (int) y)) {
					lastX = x;
					lastY = y;
					return false;
				}
				// Only horizontal distance counts toward the slop, so vertical movement never
				// starts a drag here.
				if (dxAbs >= touchSlop) {
					setDragState(SCROLL_STATE_DRAGGING);
					// Resetting the origin here makes later deltas and the release distance start
					// at the point where the slop was crossed.
					downX = lastX = x;
					downY = lastY = y;
				}
			} break;

			case MotionEvent.ACTION_POINTER_DOWN:
				onPointerDown(ev);
				break;

			case MotionEvent.ACTION_POINTER_UP:
				onPointerUp(ev);
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// An up or cancel that reaches this point means no drag was claimed, and an open
				// anchor list is sent back to its resting offset.
				finishDrag();
				recycleVelocity();
				break;
		}

		if (dragState == SCROLL_STATE_DRAGGING) {
			handled = true;
		}

		return handled;
	}

	/**
	 * Walks children from the topmost down, keeping only visible ones whose bounds hold the point
	 * once the parent's scroll is added, and recurses with the point made local to the child.
	 * checkV is false for the root, so only descendants are asked. A finger moving right (dx = 5)
	 * asks canScrollHorizontally(-5), that is, whether the content can scroll toward its start.
	 */
	private boolean canChildScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			final int scrollX = v.getScrollX();
			final int scrollY = v.getScrollY();
			final int childCount = group.getChildCount();
			for (int i = childCount - 1; i >= 0; i--) {
				final View child = group.getChildAt(i);
				if (child.getVisibility() != VISIBLE) {
					continue;
				}

				final int childX = x + scrollX;
				if (childX < child.getLeft() || childX >= child.getRight()) {
					continue;
				}

				final int childY = y + scrollY;
				if (childY >= child.getTop() && childY < child.getBottom() &&
						canChildScroll(child, true, dx, childX - child.getLeft(), childY - child.getTop())) {
					return true;
				}
			}
		}

		return checkV && v.canScrollHorizontally(-dx);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		slideWidth = w;
		slideHeight = h;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		trackVelocity(event);

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				activePointerId = event.getPointerId(event.getActionIndex());
				downX = lastX = event.getX();
				downY = lastY = event.getY();
				break;

			case MotionEvent.ACTION_MOVE: {
				final int pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex < 0) {
					return false;
				}

				final float x = event.getX(pointerIndex);
				final float y = event.getY(pointerIndex);
				final float downDx = x - downX;
				// Once dragging, each move applies only the delta since the previous event.
				if (dragState == SCROLL_STATE_DRAGGING) {
					final float dx = x - lastX;
					dragBy(dx);
				} else if (Math.abs(downDx) > touchSlop) {
					setDragState(SCROLL_STATE_DRAGGING);
					downX = lastX = x;
					downY = lastY = y;
				}
				lastX = x;
				lastY = y;
				break;
			}

			case MotionEvent.ACTION_POINTER_DOWN:
				onPointerDown(event);
				break;

			case MotionEvent.ACTION_POINTER_UP:
				onPointerUp(event);
				break;

			case MotionEvent.ACTION_UP:
				// An up without a drag counts as a click, and an open anchor list is sent home. If
				// that starts a settle, the state becomes SETTLING and the block below is skipped;
				// otherwise the release still goes through settle.
				if (dragState == SCROLL_STATE_IDLE) {
					performClick();
					finishDrag();
				}
				if (dragState != SCROLL_STATE_SETTLING) {
					final VelocityTracker vt = velocityTracker;
					// Velocity is in pixels per second and capped at maxFlingVelocity, which keeps
					// settle's fling duration between 300 and 600 ms.
					vt.computeCurrentVelocity(1000, maxFlingVelocity);
					final float velocityX = vt.getXVelocity(activePointerId);
					recycleVelocity();

					final int pointerIndex = event.findPointerIndex(activePointerId);
					if (pointerIndex < 0) {
						return false;
					}
					final float x = event.getX(pointerIndex);
					// The release distance is measured from downX, which was reset when the drag
					// began.
					settle(x - downX, velocityX);
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				finishDrag();
				// A cancel in the middle of a drag settles with zero distance and zero speed, so
				// the layer snaps by position alone.
				if (dragState == SCROLL_STATE_DRAGGING) {
					settle(0, 0);
				}
				recycleVelocity();
				break;
		}

		return true;
	}

	public boolean isOpen() {
		return anchorList.getTranslationX() < anchorOffset;
	}

	public void close() {
		// Does nothing while the layout is open or while any settle is running.
		if (!isOpen() && !settleAnimator.isRunning()) {
			closing = true;
			// Animates a value from anchorOffset down to 0. The deltas, -anchorOffset in total, go
			// through dragBy with closing set, so they move the anchor list first.
			animateTo(anchorOffset, 0, 600);
		}
	}

	private void finishDrag() {
		// Returns the anchor list from its current translation to anchorOffset; when the layout is
		// closed there is nothing to do.
		if (isOpen()) {
			animateTo(anchorList.getTranslationX(), anchorOffset, 600);
		}
	}

	private void trackVelocity(MotionEvent ev) {
		// The tracker is created lazily for each gesture and released by recycleVelocity on up or
		// cancel.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void recycleVelocity() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * A new pointer takes over the drag and restarts the origin at its own position, so the layers
	 * do not jump.
	 */
	private void onPointerDown(MotionEvent ev) {
		final int index = MotionEventCompat.getActionIndex(ev);
		activePointerId = ev.getPointerId(index);
		downX = lastX = ev.getX(index);
		downY = lastY = ev.getY(index);
	}

	private void onPointerUp(MotionEvent ev) {
		final int index = MotionEventCompat.getActionIndex(ev);
		if (ev.getPointerId(index) == activePointerId) {
			// When the active pointer lifts, the other of the first two pointers takes over: if
			// index 0 lifts, index 1 takes over, and the reverse.
			final int newIndex = index == 0 ? 1 : 0;
			activePointerId = ev.getPointerId(newIndex);
			downX = lastX = ev.getX(newIndex);
			downY = lastY = ev.getY(newIndex);
		}
	}

	private View whichLayerToMove() {
		// An open anchor list settles within its own range; otherwise the top layer settles
		// against the full width.
		return isOpen() ? anchorList : topLayer;
	}

	/**
	 * A fling needs speed above minFlingVelocity and, while closed, travel beyond
	 * minFlingDistance. Its end depends on the side the layer sits on, and its duration shrinks
	 * with speed: half the maximum speed gives 600 - 150 = 450 ms. Otherwise the layer snaps by
	 * position, with thresholds that favour the drag direction. With screenW 1000 and a leftward
	 * release (dxDown < 0), position 450 passes 400 and ends at 1000, taking 550 / 1000 * 200 +
	 * 300 = 410 ms.
	 */
	private void settle(float dxDown, float xVelocity) {
		final View target = whichLayerToMove();
		final float position = target.getTranslationX();
		final float screenW = isOpen() ? anchorOffset : slideWidth;

		final float endPosition;
		final int duration;
		if (Math.abs(xVelocity) > minFlingVelocity && (Math.abs(dxDown) > minFlingDistance || isOpen())) {
			// Fast fling: move in the direction of the fling
			if (xVelocity > 0) {
				endPosition = position > 0 ? screenW : 0;
			} else {
				endPosition = position < 0 ? -screenW : 0;
			}
			final float e = Math.abs(xVelocity) / maxFlingVelocity * 300.f;
			duration = 600 - (int) e;
		} else {
			if (dxDown < 0) {
				if (position >= screenW / 5.0f * 2) {
					endPosition = screenW;
				} else if (position < -screenW / 5.0f * 3) {
					endPosition = -screenW;
				} else {
					endPosition = 0.f;
				}
			} else {
				if (position >= screenW / 5.0f * 3) {
					endPosition = screenW;
				} else if (position < -screenW / 5.0f * 2) {
					endPosition = -screenW;
				} else {
					endPosition = 0.f;
				}
			}

			// Slow release: snap to the nearest position
			final float e = screenW;
			duration = (int) (Math.abs(endPosition - position) / e * 200.0f) + 300;
		}

		// The target's own translation is the start, so the animated deltas add up to endPosition
		// - position.
		animateTo(position, endPosition, duration);
	}

	/**
	 * Calls that repeat the current state are ignored and report nothing.
	 */
	void setDragState(int state) {
		if (dragState == state) {
			return;
		}
		dragState = state;
		if (state == SCROLL_STATE_DRAGGING) {
			// Drag started, cancel any in-progress settling.
			getParent().requestDisallowInterceptTouchEvent(true);
			cancelAnimation();
		}
		if (slideListener != null) {
			slideListener.onPageScrollStateChanged(dragState);
		}
	}

	private void cancelAnimation() {
		if (settleAnimator != null && settleAnimator.isRunning()) {
			settleAnimator.cancel();
		}
	}

	/**
	 * Adds dx to the anchor list's translation, clamps it to 0..anchorOffset and returns the
	 * signed part that did not fit. With anchorOffset 300 and the list at 280, dx = 50 moves it to
	 * 300 and returns 20; with the list at 10, dx = -30 moves it to 0 and returns -20. The
	 * listener receives only the consumed part.
	 */
	private float dragAnchor(float dx) {
		final float targetDragDistance = anchorList.getTranslationX();
		float TranslationX = targetDragDistance + dx;
		final float max = anchorOffset;

		final float unconsumed;
		if (TranslationX < 0.0f) {
			unconsumed = TranslationX;
			TranslationX = 0.0f;
		} else if (TranslationX > max) {
			unconsumed = TranslationX - max;
			TranslationX = max;
		} else {
			unconsumed = 0.0f;
		}
		anchorList.setTranslationX(TranslationX);

		final float consumed = dx - unconsumed;
		notifyScrolled(anchorList, consumed);
		return unconsumed;
	}

	/**
	 * Applies the same clamp to the top layer over 0..slideWidth and returns the overflow.
	 */
	private float moveTopLayer(float dx) {
		final float targetTranslation = topLayer.getTranslationX();
		float TranslationX = targetTranslation + dx;
		final float max = slideWidth;
		final float unconsumed;
		if (TranslationX < 0.0f) {
			unconsumed = TranslationX;
			TranslationX = 0.0f;
		} else if (TranslationX > max) {
			unconsumed = TranslationX - max;
			TranslationX = max;
		} else {
			unconsumed = 0.0f;
		}
		topLayer.setTranslationX(TranslationX);
		final float consumed = dx - unconsumed;
		notifyScrolled(topLayer, consumed);
		return unconsumed;
	}

	/**
	 * While open or closing, the anchor list moves first and only a rightward overflow reaches the
	 * top layer. Otherwise the top layer moves first and overflow in either direction reaches the
	 * anchor list, so a leftward drag on a top layer already at 0 pulls the anchor list left,
	 * which makes isOpen true.
	 */
	private void dragBy(float dx) {
		if (dx == 0) {
			return;
		}
		if (isOpen() || closing) {
			float unconsumed = dragAnchor(dx);
			if (unconsumed > 0 ) {
				moveTopLayer(unconsumed);
			}
		} else {
			float unconsumed = moveTopLayer(dx);
			if (unconsumed != 0 ) {
				dragAnchor(unconsumed);
			}
		}
	}

	private void notifyScrolled(View v, float dx) {
		if (slideListener != null) {
			slideListener.onPageScrolled(v, (int) v.getX(), 0, (int) (dx), 0);
		}
	}

	private void onSettleUpdate(ValueAnimator animation) {
		final float settle = (Float) animation.getAnimatedValue();
		// The animator gives absolute values; only the change since the last frame is applied, so
		// settling follows the same clamping and overflow rules as a drag.
		final float dragOffset = settle - animatedOffset;
		animatedOffset = settle;

		dragBy(dragOffset);
	}

	private void animateTo(float start, float end, int duration) {
		// With nothing to travel the animator is never started and its listener never fires, so
		// the state is set to IDLE here.
		if (start == end) {
			setDragState(SCROLL_STATE_IDLE);
			return;
		}
		// Seeding animatedOffset with start makes the first frame's delta measure from the current
		// position.
		animatedOffset = start;
		settleAnimator.setFloatValues(start, end);
		settleAnimator.setDuration(duration);
		settleAnimator.start();
	}

	private static float easeOutQuint(float t) {
		t -= 1.0f;
		return t * t * t * t * t + 1.0f;
	}

	public void setOnSlideListener(OnSlideListener slideListener) {
		this.slideListener = slideListener;
	}

	public void hideTopLayer() {
		hideTopLayerAnimated(false);
	}

	public void hideTopLayerAnimated(boolean animate) {
		// A top layer already at 0 has nothing to hide, and the state is left as it is.
		if (topLayer.getTranslationX() == 0) {
			return;
		}
		// A duration of 0 still runs through the animator, so the jump arrives through
		// onSettleUpdate and dragBy.
		int duration = animate ? 600 : 0;
		// Starts from the current translation, so the combined delta brings topLayer exactly
		// to 0.
		animateTo(topLayer.getTranslationX(), 0, duration);
	}
}
