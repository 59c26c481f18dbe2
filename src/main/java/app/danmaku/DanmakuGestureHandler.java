/*
 * Turns touches on a danmaku view into tap handling for the danmaku under the finger. The host
 * passes its touch events to onTouchEvent, which feeds a GestureDetector; onDown claims the
 * gesture only when the view has a danmaku click listener, and a confirmed single tap hit-tests
 * the visible danmakus at the tap point. When there are hits they go to onDanmakuItemTap, and if
 * that does not report the tap handled, onEmptyTap is called instead.
 */
package app.danmaku;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.IDanmakuView;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakuIterator;
import master.flame.danmaku.danmaku.model.IDanmakus;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public class DanmakuGestureHandler
{
    private final GestureDetector.OnGestureListener gestureListener;
    private IDanmakuView danmakuView;
    private RectF visibleRect;
    private final GestureDetector gestureDetector;
    
    private DanmakuGestureHandler(final IDanmakuView danmakuView) {
        this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(final MotionEvent motionEvent) {
                // Reporting the down event as handled only when a click listener exists means
                // touches on a view without one are not claimed here.
                if (DanmakuGestureHandler.this.danmakuView != null) {
                    if (DanmakuGestureHandler.this.danmakuView.getOnDanmakuClickListener() != null) {
                        return true;
                    }
                }
                return false;
            }
            
            public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
                // The hit test uses the tap coordinates as delivered in the event.
                final IDanmakus findDanmakusAt = DanmakuGestureHandler.this.findDanmakusAt(motionEvent.getX(), motionEvent.getY());
                boolean onDanmakuItemTap = false;
                if (findDanmakusAt != null && !findDanmakusAt.isEmpty()) {
                    onDanmakuItemTap = DanmakuGestureHandler.this.onDanmakuItemTap(findDanmakusAt);
                }
                boolean b;
                // Item handling takes priority; onEmptyTap runs only when there were no hits or
                // the item handler returned false.
                if (!(b = onDanmakuItemTap)) {
                    b = DanmakuGestureHandler.this.onEmptyTap();
                }
                return b;
            }
        };
        this.danmakuView = danmakuView;
        this.visibleRect = new RectF();
        // The view is cast to View to obtain a Context, so the IDanmakuView passed in must also be
        // an android View.
        this.gestureDetector = new GestureDetector(((View)danmakuView).getContext(), this.gestureListener);
    }
    
    /**
     * Builds a new handler on each call; nothing is shared between instances.
     */
    public static synchronized DanmakuGestureHandler create(final IDanmakuView view) {
        return new DanmakuGestureHandler(view);
    }
    
    private boolean onDanmakuItemTap(final IDanmakus danmakus) {
        this.danmakuView.getOnDanmakuClickListener();
        return false;
    }
    
    private boolean onEmptyTap() {
        this.danmakuView.getOnDanmakuClickListener();
        return false;
    }
    
    // Collects the visible danmakus whose bounds contain the given point.
    private IDanmakus findDanmakusAt(final float x, final float y) {
        final IDanmakus hits = new Danmakus();
        // visibleRect is reused as a scratch rectangle for every danmaku rather than allocating
        // one per item.
        this.visibleRect.setEmpty();
        final IDanmakus currentVisibleDanmakus = this.danmakuView.getCurrentVisibleDanmakus();
        if (currentVisibleDanmakus != null && !currentVisibleDanmakus.isEmpty()) {
            final IDanmakuIterator iterator = currentVisibleDanmakus.iterator();
            while (iterator.hasNext()) {
                final BaseDanmaku danmaku = iterator.next();
                if (danmaku == null) {
                    continue;
                }
                this.visibleRect.set(danmaku.getLeft(), danmaku.getTop(), danmaku.getRight(), danmaku.getBottom());
                // RectF.contains includes the left and top edges but not the right and bottom
                // ones; for a danmaku spanning x 10 to 50, a tap at x 10 hits and one at x 50
                // misses.
                if (!this.visibleRect.contains(x, y)) {
                    continue;
                }
                hits.addItem(danmaku);
            }
        }
        return hits;
    }
    
    /**
     * Returns the detector's verdict, which for the down event is the value onDown returned.
     */
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
