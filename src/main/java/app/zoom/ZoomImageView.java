/*
 * Provides an image view that can be pinch-zoomed, double-tap-zoomed, dragged and flung, keeping
 * the whole drawable-to-view transform in a single Matrix that is pushed with setImageMatrix after
 * each change. On the first global layout after a new image, and on every bounds change, the
 * matrix is rebuilt from ImageMatrices.fitMatrix, and that fitted scale becomes the minimum, with
 * three times it as the maximum. Every touch event goes to a ScaleGestureDetector and a
 * GestureDetector. Pinches scale about an adjusted focus, and one-finger scrolls translate within
 * clamped bounds. Double taps and flings hand off to the inner Runnable, which steps scale and
 * translation once per posted frame.
 */
package app.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;

import imaging.ImageMatrices;

public class ZoomImageView extends AppCompatImageView implements
        ViewTreeObserver.OnGlobalLayoutListener, View.OnLayoutChangeListener {

    /** Axis indices for the per-axis helpers. */
    private static final class Axis {
        static final int X = 0;
        static final int Y = 1;
    }

    /**
     * Cached from getWidth and getHeight in setupBaseMatrix and read by the clamping and fling
     * code; they stay zero until the first setup.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * minScale is the fitted scale and maxScale is three times it. A pinch may go past these
     * bounds, and snapScaleInRange animates back when the pinch ends.
     */
    private float minScale;
    private float maxScale;

    /**
     * Thirty density-independent pixels; a fling is given this much overscroll only when it has at
     * least twice this distance to travel.
     */
    private final int overscrollPx;
    private final Animator2 animator;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * Holds the full drawable-to-view transform. Only equal-factor postScale and postTranslate are
     * applied to it, so MSCALE_X is the zoom level on both axes.
     */
    private final Matrix suppMatrix = new Matrix();

    /**
     * The last adjusted pinch focus; it stays null until the first pinch step and is reused to
     * snap the scale back when a finger lifts.
     */
    private PointF focusPoint;
    /**
     * Set on finger down when the image is at a view side, and cleared on up, on cancel, or once
     * the drag can move the image or turns vertical; while set, a drag that moves nothing is
     * released to the parent.
     */
    private boolean edgeScrollAllowed = false;
    /**
     * Cleared whenever a new image is set so the next global layout refits the matrix exactly
     * once.
     */
    private boolean layoutDone;

    /**
     * The requested scale type, kept here while the superclass always runs with MATRIX. Only
     * FIT_START and FIT_END change placement in adjustForScale; any other value centres the image.
     */
    private ImageView.ScaleType scaleType;
    public ZoomImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Reads the X scale factor from a fresh copy of the matrix values.
     */
    private float getCurrentScale() {
        final float[] values = new float[9];
        suppMatrix.getValues(values);

        return values[Matrix.MSCALE_X];
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix, giving its on-screen rectangle;
     * with no drawable it returns an empty rectangle at the origin.
     */
    private RectF getCurrentScaleRectF() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            suppMatrix.mapRect(rect);
        }

        return rect;
    }

    /**
     * Returns how far the image may actually move along one axis for a requested delta, so that no
     * gap opens between an image edge and the matching view side.
     */
    private float clampTranslation(final float delta, final RectF r, final int axis) {
        float pos = 0;
        final int viewDim = axis == Axis.X ? viewWidth : viewHeight;
        final float rectStart = axis == Axis.X ? r.left : r.top;
        final float rectEnd = axis == Axis.X ? r.right : r.bottom;
        final float rectDim = Math.round(rectEnd - rectStart);

        // Dimensions are compared after rounding; an image no larger than the view on this axis
        // yields zero, so it cannot be dragged that way.
        if (rectDim > viewDim) {
            // Example: view 1000, rect -100..1400, delta 300 gives -100 + 300 = 200 > 0, so 100 is
            // returned and the left edge lands exactly at 0.
            if ((rectStart + delta) > 0) {
                pos = -rectStart;
            } else if ((rectEnd + delta) < viewDim) {
                pos = (viewDim) - rectEnd;
            } else {
                pos = delta;
            }
        }

        return pos;
    }

    /**
     * Chooses the pivot for postScale(scale, pivot) along one axis. Scaling about p maps x to
     * x*scale + p*(1 - scale), so each branch solves for the p that puts a chosen edge at a chosen
     * place. A scale of 1 returns delta unchanged, which also avoids dividing by 1 - scale.
     */
    private float adjustForScale(final float delta, final float scale, final int axis) {
        float pos = delta;

        if (scale != 1.0f) {
            RectF scaleRect = getCurrentScaleRectF();
            final float rectStart = axis == Axis.X ? scaleRect.left : scaleRect.top;
            final float rectEnd = axis == Axis.X ? scaleRect.right : scaleRect.bottom;
            final int viewDim = axis == Axis.X ? viewWidth : viewHeight;
            final float rectDim = rectEnd - rectStart;
            // Centring offset: the gap on each side if the scaled image sits in the middle.
            final float viewDimAdj = (viewDim - (rectDim * scale)) / 2.0f;

            // image is smaller than the view bounds
            if (Math.round(rectDim * scale) < viewDim) {
                final float viewOffset;
                if (scaleType == ScaleType.FIT_START) {
                    viewOffset = 0.0f;
                } else if (scaleType == ScaleType.FIT_END) {
                    viewOffset = viewDim - (rectDim * scale);
                } else {
                    viewOffset = viewDimAdj;
                }

                // Solves rectStart*scale + p*(1 - scale) = viewOffset. Example: view 1000, rect
                // 0..500, scale 1.5 gives width 750 and offset 125, so p = 125 / -0.5 = -250, and
                // 0 maps to -250 + 250*1.5 = 125.
                pos = (viewOffset - (rectStart * scale)) / (1.0f - scale);
            } else {
                // True when scaling about delta would move the start edge past 0; the pivot is
                // then chosen so the start edge lands exactly at 0.
                if (((delta - rectStart) * scale) < delta) {
                    pos = (rectStart * scale) / (scale - 1.0f);
                } else if (((rectEnd - delta) * scale) < (viewDim - delta)) {
                    pos = (viewDim - (rectEnd * scale)) / (1.0f - scale);
                }
            }
        }

        return pos;
    }

    /**
     * Replaces the focus with a pivot that keeps the image placed after going from scaleA to
     * scaleB. It mutates and returns the same PointF, and leaves it untouched when the scales are
     * equal.
     */
    private PointF scaleFocusPoint(final PointF focus, final float scaleA, final float scaleB) {
        if (scaleA != scaleB) {
            final float deltaScale = scaleB / scaleA;
            final float dx = adjustForScale(focus.x, deltaScale, Axis.X);
            final float dy = adjustForScale(focus.y, deltaScale, Axis.Y);

            focus.set(dx, dy);
        }

        return focus;
    }

    private void snapScaleInRange(final PointF focus) {
        final float currentScale = getCurrentScale();
        // Clamps the current scale into minScale..maxScale and animates only when it lies outside.
        final float targetScale = Math.min(Math.max(currentScale, minScale), maxScale);
        if (currentScale != targetScale) {
            animator.animateZoom(targetScale, focus);
        }
    }

    /**
     * The pixel result is truncated toward zero by the int cast.
     */
    public static int dpToPixels(final Context context, final int dp) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    private void setupBaseMatrix() {
        // Reset first, so a view with no drawable keeps the identity matrix and only refreshes its
        // cached size.
        suppMatrix.reset();
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (null == getDrawable()) {
            return;
        }

        suppMatrix.set(ImageMatrices.fitMatrix(this, true));
        // The fitted matrix's scale becomes the zoom-out limit, so each refit also resets both
        // limits.
        minScale = getCurrentScale();
        maxScale = minScale * 3.0f;

        setImageMatrix(suppMatrix);
    }

    /**
     * Returns the stored requested type, not the MATRIX type the superclass actually uses.
     */
    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment and is undone on detach, so the listener never
        // outlives the view tree.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires often; the flag limits refitting to once per newly set image.
        if (!layoutDone) {
            setupBaseMatrix();
            layoutDone = true;
        }
    }

    @Override
    public void onLayoutChange(final View v, final int left, int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Refits only when the bounds really changed, which also discards the current zoom and
        // pan.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            setupBaseMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Claims the whole gesture so an ancestor cannot steal pinches or drags; onScroll
                // may hand it back.
                getParent().requestDisallowInterceptTouchEvent(true);

                // the image touches a horizontal edge, so the parent may take over the drag
                final RectF r = getCurrentScaleRectF();
                if (r.left >= 0.0f || r.right <= viewWidth) {
                    edgeScrollAllowed = true;
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                edgeScrollAllowed = false;

                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // The pointer count still includes the finger being lifted, so 2 means a pinch
                // just ended with one finger left.
                if (2 == event.getPointerCount() && null != focusPoint) {
                    snapScaleInRange(focusPoint);
                }

                break;
            }
        }

        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        return true;
    }

    @Override
    public void setImageBitmap(final Bitmap bm) {
        super.setImageBitmap(bm);

        // Each setter clears the flag so the new image is refitted on the next global layout.
        layoutDone = false;
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);

        layoutDone = false;
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);

        layoutDone = false;
    }

    /**
     * Listeners are stored instead of being passed to the superclass; they are called from the
     * single-tap and long-press callbacks.
     */
    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(final View.OnLongClickListener l) {
        longClickListener = l;
    }

    @Override
    public void setScaleType(final ScaleType scaleType) {
        // Only MATRIX reaches the superclass, so zooming keeps control of the image matrix while
        // other types are remembered.
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            this.scaleType = scaleType;
        }
    }

    public ZoomImageView(final Context context, final AttributeSet attrs, final int defAttr) {
        super(context, attrs, defAttr);

        // A type set from layout attributes during the superclass constructor goes through the
        // override above and is kept; otherwise FIT_CENTER is used.
        if (null == scaleType) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }

        overscrollPx =  dpToPixels(context, 30);

        // Goes through the override, so the superclass ends up in MATRIX mode.
        setScaleType(ImageView.ScaleType.MATRIX);
        addOnLayoutChangeListener(this);

        final ViewConfiguration configuration = ViewConfiguration.get(context);

        touchSlop = configuration.getScaledTouchSlop();
        animator = new Animator2();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(final MotionEvent e) {
                // Double taps are swallowed while any animation is running.
                if (animator.isAnimating()) {
                    return true;
                }

                final float x = e.getX();
                final float y = e.getY();
                final PointF focus = new PointF(x, y);

                // Toggles zoom: with minScale 1.0, a scale of 1.2 animates to 3.0 and a scale of
                // 2.0 animates back to 1.0.
                float targetScale = getCurrentScale() > minScale * 1.5
                        ? minScale : maxScale;

                animator.animateZoom(targetScale, focus);

                return true;
            }

            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, float velocityX, float velocityY) {
                if (animator.isAnimating()) {
                    return false;
                }

                final RectF r = getCurrentScaleRectF();
                // A positive velocity moves the image right, so it is dropped when the left edge
                // is already at or inside the view; the other direction and the Y axis follow the
                // same rule.
                if (velocityX > 0 && Math.round(r.left) >= 0
                        || velocityX < 0 && Math.round(r.right) <= viewWidth) {
                    velocityX = 0;
                }

                if (velocityY > 0 && Math.round(r.top) >= 0
                        || velocityY < 0 && Math.round(r.bottom) <= viewHeight) {
                    velocityY = 0;
                }

                if (velocityX != 0.0f || velocityY != 0.0f) {
                    animator.fling(velocityX, velocityY);
                }

                return true;
            }

            @Override
            public void onLongPress(final MotionEvent e) {
                if (null != longClickListener) {
                    longClickListener.onLongClick(ZoomImageView.this);
                }
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
                // Multi-finger movement belongs to the scale detector.
                if (e2.getPointerCount() >= 2) {
                    return false;
                }

                // Dragging is ignored during a zoom animation, while a running fling or pan is
                // aborted so the finger takes over.
                if (animator.scaling) {
                    return false;
                }

                if (animator.isAnimating()) {
                    animator.cancelAll();
                }

                final RectF r = getCurrentScaleRectF();

                if (edgeScrollAllowed) {
                    final float firstX = e1.getX();
                    final float secondX = e2.getX();
                    final float deltaX = firstX - secondX;

                    // keep the drag when the image can still move that way or the drag goes vertical
                    if (deltaX > 0 && r.right > viewWidth
                            || (deltaX < 0 && r.left < 0)
                            || Math.abs(e1.getY() - e2.getY()) > touchSlop) {
                        edgeScrollAllowed = false;
                    }
                }

                // Scroll distances are old minus new positions, so they are negated to get the
                // translation.
                final float deltaX = clampTranslation(-distanceX, r, Axis.X);
                final float deltaY = clampTranslation(-distanceY, r, Axis.Y);

                if (deltaX != 0 || deltaY != 0) {
                    suppMatrix.postTranslate(deltaX, deltaY);
                    setImageMatrix(suppMatrix);
                } else if (edgeScrollAllowed) {
                    getParent().requestDisallowInterceptTouchEvent(false);

                    return false;
                }

                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (null != clickListener) {
                    clickListener.onClick(ZoomImageView.this);
                }

                // Uses the superclass result as the return value, after notifying the stored
                // listener.
                return super.onSingleTapConfirmed(e);
            }
        });

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(final ScaleGestureDetector d) {
                final float scaleFactor = d.getScaleFactor();
                // A factor of exactly 1 changes nothing and is skipped.
                if (scaleFactor == 1.0f) {
                    return true;
                }

                // Pinching may overshoot to 0.75 times the minimum and 1.5 times the maximum; with
                // min 1 and max 3 that is 0.75 to 4.5.
                final float absoluteMaxScale = maxScale * 1.5f;
                final float absoluteMinScale = minScale * 0.75f;
                final float currentScale = getCurrentScale();
                final boolean scaleMorePossible = scaleFactor > 1.0f
                        && currentScale < absoluteMaxScale;
                final boolean scaleLessPossible = scaleFactor < 1.0f
                        && currentScale > absoluteMinScale;

                if (scaleMorePossible || scaleLessPossible) {
                    final float focusX = d.getFocusX();
                    final float focusY = d.getFocusY();
                    final PointF focus = new PointF(focusX, focusY);

                    final float targetScale = currentScale * scaleFactor;

                    // Kept in the field so the scale can be snapped back about the same point when
                    // a finger lifts.
                    focusPoint = scaleFocusPoint(focus, currentScale, targetScale);

                    suppMatrix.postScale(scaleFactor, scaleFactor, focusPoint.x, focusPoint.y);
                    setImageMatrix(suppMatrix);
                }

                return true;
            }
        });
    }

    /**
     * Steps up to three animations per frame by posting itself to the view. The flags record what
     * is running, and the whole sequence stops once no flag is set.
     */
    private class Animator2 implements Runnable {

        /**
         * scroller animates the scale value, encoded as an integer times 10,000,000 because
         * Scroller works in ints; a scale of 1.5 becomes 15,000,000.
         */
        private final Scroller scroller;
        private final OverScroller flinger;
        private final OverScroller edgeFlinger;

        private PointF focusPoint;
        /**
         * Last scroller positions, so each frame applies only the movement since the previous
         * frame.
         */
        int flingStartX, flingStartY, edgeStartX, edgeStartY;

        private boolean scaling, flinging, panning;

        public Animator2() {
            final Context context = getContext();
            final DecelerateInterpolator interpolator = new DecelerateInterpolator();

            scroller = new Scroller(context, interpolator);
            flinger = new OverScroller(context, interpolator);
            edgeFlinger = new OverScroller(context, interpolator);
        }

        private void schedule() {
            post(this);
        }

        public boolean isAnimating() {
            return scaling || flinging || panning;
        }

        /**
         * Fling positions measure the distance travelled. Negative velocities start at
         * Integer.MAX_VALUE so positions can fall without going below zero, and the bounds stop
         * the image at the view edge.
         */
        public void fling(final float velocityX, final float velocityY) {
            final RectF r = getCurrentScaleRectF();
            // negative velocities start from Integer.MAX_VALUE so positions stay non-negative
            final int startX = flingStartX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            // For a rightward fling the room is the hidden part on the left, |r.left|; otherwise
            // it is the part hanging past the right side.
            int baseDistX = (int) (velocityX > 0 ? Math.abs(r.left) : r.right - viewWidth);
            if (velocityX < 0) {
                baseDistX = Integer.MAX_VALUE - baseDistX;
            }

            // Example: r.right 1300, width 1000, velocity negative gives room 300, minX = MAX -
            // 300 and maxX = MAX, so the fling can travel at most 300 px left.
            final int minX = velocityX < 0 ? baseDistX : 0;
            final int maxX = velocityX < 0 ? Integer.MAX_VALUE : baseDistX;
            // Restores the plain distance, 300 in the example, for the overscroll test below.
            baseDistX = velocityX < 0 ? Integer.MAX_VALUE - minX : baseDistX;

            final int startY = flingStartY = velocityY < 0 ? Integer.MAX_VALUE : 0;
            int baseDistY = (int) (velocityY > 0 ? Math.abs(r.top) : r.bottom - viewHeight);
            if (velocityY < 0) {
                baseDistY = Integer.MAX_VALUE - baseDistY;
            }

            final int minY = velocityY < 0 ? baseDistY : 0;
            final int maxY = velocityY < 0 ? Integer.MAX_VALUE : baseDistY;
            baseDistY = velocityY < 0 ? Integer.MAX_VALUE - minY : baseDistY;

            // An axis with zero velocity gets bounds of 0..0, so it stays still.
            final boolean canFlingX = velocityX != 0;
            final boolean canFlingY = velocityY != 0;
            final int overscrollX = Math.abs(baseDistX) >= overscrollPx * 2 ? overscrollPx : 0;
            final int overscrollY = Math.abs(baseDistY) >= overscrollPx * 2 ? overscrollPx : 0;

            flinger.fling(startX, startY, (int) velocityX, (int) velocityY, canFlingX ? minX : 0,
                    canFlingX ? maxX : 0, canFlingY ? minY : 0, canFlingY ? maxY : 0, overscrollX, overscrollY);

            flinging = true;
            schedule();
        }

        public void animateZoom(final float targetScale, final PointF focus) {

            final float currentScale = getCurrentScale();
            focusPoint = scaleFocusPoint(focus, currentScale, targetScale);
            // Animates from the current scale to the target in the encoded units; run() converts
            // each step back into a relative factor.
            scroller.startScroll((int) (currentScale * 10000000.0f), 0,
                    (int) ((targetScale - currentScale) * 10000000.0f), 0);
            scaling = true;
            schedule();
        }

        /**
         * Aborting makes computeScrollOffset return false, so the next run() clears the flags.
         */
        public void cancelAll() {
            scroller.abortAnimation();
            edgeFlinger.abortAnimation();
            flinger.abortAnimation();
        }

        @Override
        public void run() {
            if (flinger.computeScrollOffset()) {
                // Scroller positions are absolute, so the delta from the stored last position is
                // applied and that position is then updated.
                int dx = flinger.getCurrX() - flingStartX;
                int dy = flinger.getCurrY() - flingStartY;
                flingStartX = flinger.getCurrX();
                flingStartY = flinger.getCurrY();

                suppMatrix.postTranslate(dx, dy);
            } else {
                flinging = false;
            }

            if (edgeFlinger.computeScrollOffset()) {
                int distX = edgeFlinger.getCurrX() - edgeStartX;
                int distY = edgeFlinger.getCurrY() - edgeStartY;
                edgeStartX = edgeFlinger.getCurrX();
                edgeStartY = edgeFlinger.getCurrY();

                suppMatrix.postTranslate(distX, distY);
            } else {
                panning = false;
            }

            if (scroller.computeScrollOffset()) {
                final float currentX = (scroller.getCurrX() / 10000000.0f);
                // Dividing the wanted absolute scale by the current one gives the relative factor;
                // a current scale of 2.0 and a stepped value of 2.2 post-scale by 1.1.
                final float targetScale = currentX / getCurrentScale();

                suppMatrix.postScale(targetScale, targetScale, focusPoint.x, focusPoint.y);
            } else {
                scaling = false;
            }

            // Reposts only while some animation is still running.
            if (isAnimating()) {
                setImageMatrix(suppMatrix);

                post(this);
            }
        }
    }
}
