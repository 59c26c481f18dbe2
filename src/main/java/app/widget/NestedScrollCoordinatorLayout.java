/*
 * Vertical layout that scrolls a header and its content together as one nested-scrolling child.
 * onMeasure lets the first child take its natural height and sets maxScrollOffset to that height
 * minus middleViewMarginTop. It sizes the last child to the viewport space left after the middle
 * child and the margin. Touch moves and OverScroller flings both end in the scrollBy override.
 * That override moves this layout while the header can still scroll, and otherwise passes the
 * delta to scrollChild, the ScrollingView found in the last child or in the ViewPager's current
 * fragment. A nested parent is offered each delta first. ScrollListener instances hear state
 * changes plus both this layout's and the RecyclerView's scroll deltas.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.feed.EnterInfo;
import app.resource.StyleableIds;

/**
 * 嵌套滑动布局
 */

public class NestedScrollCoordinatorLayout extends LinearLayout implements NestedScrollingChild {

    private NestedScrollingChildHelper nestedScrollingHelper;
    private List<ScrollListener> listeners;
    private ScrollingView scrollChild;
    private OverScroller scroller;
    private VelocityTracker velocityTracker;

    private int maxFlingVelocity;
    private int minFlingVelocity;
    private int touchSlop;
    /**
     * Largest scrollY this layout itself may reach, set in onMeasure from the first child;
     * scrollBy and scrollTo clamp to it.
     */
    private int maxScrollOffset;
    private int activePointerId;
    /**
     * Read from styled attribute index 0 or set by the setter; it shortens both maxScrollOffset
     * and the last child's height.
     */
    private int middleViewMarginTop;
    /**
     * Height, with margins, of the last middle child measured; onMeasure subtracts it from the
     * last child's height. With only two children it keeps its old value, which starts at zero.
     */
    private int lastChildHeight;
    /**
     * Scroller y at the previous computeScroll, so each frame scrolls by the difference;
     * startFling resets it to 0 because every fling starts at 0.
     */
    private int lastScrollY;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private int viewportHeight;

    /**
     * currentY is the reference for move deltas in onTouchEvent; lastY is the reference for the
     * touch-slop check in onInterceptTouchEvent.
     */
    private int lastX, lastY, currentX, currentY;

    /**
     * Window offset the nested parent has caused during the current gesture. Each event copy is
     * shifted by it so the velocity tracker sees steady coordinates.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] consumedOffset = new int[2];
    /**
     * Receives the parent's consumed dx/dy from pre-scroll dispatch; index 1 holds the vertical
     * part.
     */
    private final int[] consumedScroll = new int[2];

    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsUpESet2);
            middleViewMarginTop = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // One tracker is kept for the view's life and cleared after each ACTION_UP.
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    private void setScrollState(int state) {
        // Listeners are told only on a real change, and they receive the current scrollChild.
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (listeners != null) {
            for (ScrollListener listener : listeners) {
                if (listener == null) {
                    continue;
                }
                listener.onStateChanged(scrollChild, scrollState);
            }
        }
    }

    private void dispatchOnScrolled(int dy) {
        if (listeners == null) {
            return;
        }
        for (ScrollListener l : listeners) {
            if (l == null) {
                continue;
            }
            l.onScrolled2(scrollChild, dy);
        }
    }

    /**
     * Searches one level only: the group itself if it is a ScrollingView, else its first direct child that
     * is. Deeper descendants are not found.
     */
    private ScrollingView findScrollableChild(ViewGroup parent) {
        if (!(parent instanceof ScrollingView)) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ScrollingView) {
                    return (ScrollingView) child;
                }
            }
        } else {
            return (ScrollingView) parent;
        }
        return null;
    }

    /**
     * Needs an adapter implementing EnterInfo to map the pager id and current item to a fragment.
     * The fragment's root view is used if it is a ScrollingView; otherwise one level below it is
     * searched. Returns null when any step fails.
     */
    private ScrollingView findScrollableChildInPager(ViewPager pager) {
        if (pager == null) {
            return null;
        }
        PagerAdapter adapter = pager.getAdapter();
        ScrollingView scrollChild = null;
        if (adapter instanceof EnterInfo) {
            Fragment f = ((EnterInfo) adapter).findFragment(pager.getId(), pager.getCurrentItem());
            if (f != null) {
                View pagerChild = f.getView();
                if (pagerChild instanceof ScrollingView) {
                    scrollChild = (ScrollingView) pagerChild;
                } else if (pagerChild instanceof ViewGroup) {
                    scrollChild = findScrollableChild((ViewGroup) pagerChild);
                }
            }
        }
        return scrollChild;
    }

    /**
     * The new pointer becomes the active one; coordinates are rounded by adding 0.5 before
     * truncating.
     */
    private void rememberTouchDown(MotionEvent e) {
        final int idx = e.getActionIndex();
        activePointerId = e.getPointerId(idx);
        lastX = currentX = (int) (e.getX(idx) + 0.5f);
        lastY = currentY = (int) (e.getY(idx) + 0.5f);
    }

    private void handlePointerUp(MotionEvent e) {
        final int actionIndex = e.getActionIndex();
        // Acts only when the lifted pointer is the active one. Control then passes to one of the
        // first two pointers: action index 0 hands over to index 1, and any other index hands over
        // to index 0.
        if (e.getPointerId(actionIndex) == activePointerId) {
            final int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = e.getPointerId(newIndex);
            lastX = currentX = (int) (e.getX(newIndex) + 0.5f);
            lastY = currentY = (int) (e.getY(newIndex) + 0.5f);
        }
    }

    private void stopFling() {
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /**
     * Sums padding plus each visible child's measured height and vertical margins; for example,
     * padding 0 and children of 600, 100 and 1850 give 2550. The result is compared with
     * viewportHeight to decide whether the layout itself may scroll at all.
     */
    public int getRealHeight() {
        int totalHeight = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            totalHeight = totalHeight + child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return totalHeight;
    }

    /**
     * State values passed to onStateChanged are RecyclerView SCROLL_STATE constants, as set by
     * setScrollState.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public interface ScrollListener {
        void onStateChanged(ScrollingView content, int state);

        void onScrolled2(ScrollingView content, int dy);
    }

    /**
     * For a negative direction it returns true while the header is scrolled or the content can
     * still scroll up. Otherwise the content is asked first, then the layout itself, which scrolls
     * only if its children exceed the viewport and scrollY is below maxScrollOffset. scrollChild
     * is cast to View, so a scroll child must already have been found.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0 || ((View) scrollChild).canScrollVertically(direction);
        } else {
            if (((View) scrollChild).canScrollVertically(1)) {
                return true;
            } else {
                if (getRealHeight() > viewportHeight) {
                    return getScrollY() < maxScrollOffset;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        // Once the scroller stops, a settling fling ends the non-touch nested scroll and goes
        // idle; the dragging and idle states are left unchanged.
        if (!scroller.computeScrollOffset()) {
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                stopNestedScrollOfType(ViewCompat.TYPE_NON_TOUCH);
                setScrollState(RecyclerView.SCROLL_STATE_IDLE);
            }
            return;
        }
        final int scrollY = scroller.getCurrY();
        // The scroller reports an absolute y counted from 0, so subtracting lastScrollY gives this
        // frame's step; for example, 120 followed by 150 gives 30.
        final int dy = scrollY - lastScrollY;
        // The parent may take part of the step first; only the remainder goes through scrollBy,
        // which routes it between header and content.
        if (nestedPreScrollWithType(0, dy, consumedScroll, null, ViewCompat.TYPE_NON_TOUCH)) {
            scrollBy(0, dy - consumedScroll[1]);
        } else {
            scrollBy(0, dy);
        }
        lastScrollY = scrollY;
        // Schedules another frame so computeScroll keeps running until the scroller finishes.
        invalidate();
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public void addScrollListener(ScrollListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public boolean nestedPreScrollWithType(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    /**
     * Flings from 0 with almost unbounded y limits. The real bounds come from scrollBy, which
     * clamps and stops the fling once nothing can move. onTouchEvent sets SETTLING and starts the
     * non-touch nested scroll before calling this.
     */
    public void startFling(int velocityY) {
        lastScrollY = 0;
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        invalidate();
    }

    public boolean startNestedScrollOfType(int axes, int type) {
        return nestedScrollingHelper.startNestedScroll(axes, type);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // With fewer than two children there is no header/content split, so no scroll child is
        // looked up.
        if (childCount < 2) {
            return;
        }
        View lastChild = getChildAt(childCount - 1);
        //最后一个子View是ViewPager
        if (lastChild instanceof ViewPager) {
            final ViewPager pager = (ViewPager) lastChild;
            // Each page change finds the scroll child again. Removing the listener before adding
            // it keeps a revisited RecyclerView from receiving it twice.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    scrollChild = findScrollableChildInPager(pager);
                    if (scrollChild instanceof RecyclerView) {
                        RecyclerView rv = (RecyclerView) scrollChild;
                        rv.removeOnScrollListener(recyclerScrollListener);
                        rv.addOnScrollListener(recyclerScrollListener);
                    }
                }
            });
            // Runs once: after the first layout the listener removes itself and finds the current
            // page's scroll child. It then sends listeners a zero delta and attaches the
            // RecyclerView listener.
            pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollChild = findScrollableChildInPager(pager);
                    if (scrollChild instanceof RecyclerView) {
                        dispatchOnScrolled(0);
                        ((RecyclerView) scrollChild).addOnScrollListener(recyclerScrollListener);
                    }
                }
            });
            return;
        } else {
            // Without a pager, the last child, if it is a ViewGroup, is searched one level deep.
            if (lastChild instanceof ViewGroup) {
                scrollChild = findScrollableChild((ViewGroup) lastChild);
            }
            if (scrollChild instanceof RecyclerView) {
                ((RecyclerView) scrollChild).addOnScrollListener(recyclerScrollListener);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        velocityTracker.addMovement(e);
        boolean scrolled = false;
        final int action = e.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Intercepts only once the finger has moved at least touchSlop vertically from
                // lastY, and more vertically than horizontally. For example, touchSlop 8, lastY
                // 100, y 110 and dx 3 intercepts. lastY changes only on intercept, so small moves
                // add up until the slop is crossed.
                if (Math.abs(lastY - y) >= touchSlop) {
                    final float dx = x - lastX;
                    final float dy = y - lastY;
                    if (Math.abs(dy) > Math.abs(dx)) {
                        lastY = y;
                        scrolled = true;
                    }
                }
                // currentX/currentY keep following the finger, so the first move in onTouchEvent
                // measures from the latest position.
                currentX = x;
                currentY = y;
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                rememberTouchDown(e);
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(e);
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                activePointerId = e.getPointerId(e.getActionIndex());
                lastX = currentX = (int) (e.getX() + 0.5f);
                lastY = currentY = (int) (e.getY() + 0.5f);
                scrollOffset[0] = scrollOffset[1] = 0;
                // Starts the touch nested scroll and halts any fling, so touching down stops a
                // settling scroll.
                startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                stopFling();
            }
            break;
            case MotionEvent.ACTION_UP: {
                stopNestedScrollOfType(ViewCompat.TYPE_TOUCH);
                setScrollState(RecyclerView.SCROLL_STATE_IDLE);
            }
            break;
        }
        return scrolled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        viewportHeight = heightSize;
        int measuredWidth = 0;
        int measuredHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // The last child gets the space left after the middle child and margin, in the
            // parent's mode; for example, 2000 - 100 - 50 = 1850. The first-child rule runs
            // afterwards, so a lone child is measured unspecified.
            if (i == childCount - 1) {
                int contentHeight = heightSize - lastChildHeight - middleViewMarginTop;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, heightMode);
            }
            // The header is measured unbounded so it takes its full height. heightMeasureSpec
            // keeps this value afterwards, so middle children are measured unspecified too.
            if (i == 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED);
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child instanceof ScrollView) {
                // use the scroll view's content for the size
                child = ((ScrollView) child).getChildAt(0);
            }
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            measuredWidth = Math.max(measuredWidth, child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin);
            int childHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;
            if (i == 0) {
                // Header height minus the margin, for example 600 - 50 = 550, is how far the
                // layout itself can scroll.
                maxScrollOffset = childHeight - middleViewMarginTop;
            } else if (i < childCount - 1) {
                lastChildHeight = childHeight;
            }
            measuredHeight += childHeight;
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = measuredWidth + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = measuredHeight + getPaddingTop() + getPaddingBottom();
        }
        // Never measures shorter than the viewport, even when the children are short.
        if (heightSize < viewportHeight) {
            heightSize = viewportHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean adddedLater = false;
        // Works on a copy offset by scrollOffset for the velocity tracker, leaving the original
        // event unchanged; the copy is recycled at the end.
        MotionEvent vtev = MotionEvent.obtain(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset[0] = scrollOffset[1] = 0;
        }
        vtev.offsetLocation(scrollOffset[0], scrollOffset[1]);
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                int dx = 0;
                // Positive dy means the finger moved up, which scrolls toward the end of the
                // content.
                int dy = currentY - y;
                // The parent gets the first claim; its consumed amount is removed from dy and its
                // window shift is added to the offsets.
                if (nestedPreScrollWithType(0, dy, consumedScroll, consumedOffset, ViewCompat.TYPE_TOUCH)) {
                    dy -= consumedScroll[1];
                    dx -= consumedScroll[0];
                    vtev.offsetLocation(consumedOffset[0], consumedOffset[1]);
                    scrollOffset[0] += consumedOffset[0];
                    scrollOffset[1] += consumedOffset[1];
                }
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    setScrollState(RecyclerView.SCROLL_STATE_DRAGGING);
                }
                // Reference points are shifted by the pre-scroll offset so the next delta measures
                // from the view's new place.
                currentX = x - consumedOffset[0];
                currentY = lastY = y - consumedOffset[1];
                // All of dy stays here when a scroll child exists and this layout can scroll that
                // way; otherwise all of it is reported to the parent as unconsumed. For example,
                // dy 15 with room left gives consumed 15 and unconsumed 0.
                int unconsumedY = (scrollChild != null && canScrollVertically(dy)) ? 0 : dy;
                if (dispatchNestedScroll(0, dy - unconsumedY, dx, unconsumedY, consumedOffset)) {
                    currentX -= consumedOffset[0];
                    currentY -= consumedOffset[1];
                    vtev.offsetLocation(consumedOffset[0], consumedOffset[1]);
                    scrollOffset[0] += consumedOffset[0];
                    scrollOffset[1] += consumedOffset[1];
                }
                // Applies the part kept locally; scrollBy returns at once for 0.
                scrollBy(0, dy - unconsumedY);
            }
            break;
            case MotionEvent.ACTION_UP: {
                velocityTracker.addMovement(vtev);
                // Velocity is in pixels per second, capped at maxFlingVelocity, and negated to
                // match dy's sign, so an upward swipe gives a positive value.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final float yVelocity = -velocityTracker.getYVelocity(activePointerId);
                velocityTracker.clear();
                // Marks the copy as already added so it is not added again after the switch.
                adddedLater = true;
                if (Math.abs(yVelocity) > minFlingVelocity) {
                    // If the parent does not take the pre-fling, it is told the fling was
                    // consumed, and this layout flings with its own scroller.
                    if (!dispatchNestedPreFling(0, yVelocity)) {
                        dispatchNestedFling(0, yVelocity, true);
                        startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
                        setScrollState(RecyclerView.SCROLL_STATE_SETTLING);
                        startFling((int) yVelocity);
                    } else {
                        setScrollState(RecyclerView.SCROLL_STATE_IDLE);
                    }
                } else {
                    if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        setScrollState(RecyclerView.SCROLL_STATE_IDLE);
                    }
                }
                stopNestedScrollOfType(ViewCompat.TYPE_TOUCH);
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                stopNestedScrollOfType(ViewCompat.TYPE_TOUCH);
                setScrollState(RecyclerView.SCROLL_STATE_IDLE);
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                activePointerId = e.getPointerId(e.getActionIndex());
                lastX = currentX = (int) (e.getX() + 0.5f);
                lastY = currentY = (int) (e.getY() + 0.5f);
                startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                rememberTouchDown(e);
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(e);
            }
            break;
        }
        if (!adddedLater) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        // Always consumes the gesture once it reaches this view.
        return true;
    }

    public void stopNestedScrollOfType(int type) {
        nestedScrollingHelper.stopNestedScroll(type);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Nothing moves without a scroll child; x is passed along, but routing depends only on y.
        if (y == 0 || scrollChild == null) {
            return;
        }
        View scrollChild = (View) this.scrollChild;
        int currentY = getScrollY();
        // Scrolling toward the end moves the header first, up to maxY, and then the content. maxY
        // is 0 when the children fit the viewport. A step that crosses maxY is cut short: for
        // example, scrollY 500, maxY 550 and y 80 scrolls 50 and drops the other 30 for this call.
        // When nothing can move, a settling fling is stopped.
        if (y > 0) {
            int maxY = 0;
            if (getRealHeight() > viewportHeight) {
                maxY = maxScrollOffset;
            }
            if (currentY < maxY) {
                if (currentY + y > maxY) {
                    y = maxY - currentY;
                }
                super.scrollBy(x, y);
                dispatchOnScrolled(y);
            } else if (scrollChild.canScrollVertically(1)) {
                scrollChild.scrollBy(x, y);
            } else if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                stopFling();
            }
        } else {
            // Scrolling back: the content returns to its top first, then the header comes back
            // down to scrollY 0, clamped the same way.
            if (scrollChild.canScrollVertically(-1)) {
                scrollChild.scrollBy(x, y);
            } else if (getScrollY() > 0) {
                if (getScrollY() + y < 0) {
                    y = -getScrollY();
                }
                super.scrollBy(x, y);
                dispatchOnScrolled(y);
            } else {
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    stopFling();
                }
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps y to [0, maxScrollOffset] and skips the call when the position would not change.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollOffset) {
            y = maxScrollOffset;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    public void setMiddleViewMarginTop(int middleViewMarginTop) {
        // Requests no layout, so the new value takes effect at the next measure.
        this.middleViewMarginTop = middleViewMarginTop;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    /**
     * Forwards the RecyclerView's own dy, so listeners see content scrolling as well as header
     * scrolling.
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            dispatchOnScrolled(dy);
        }
    };

    /**
     * Leaves onStateChanged empty so subclasses need only implement onScrolled2.
     */
    public abstract static class SimpleScrollListener implements ScrollListener {
        @Override
        public void onStateChanged(ScrollingView content, int state) {
        }
    }

}
