package app.danmaku;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import bg.f_2;

import cg.c_2;
import cg.k_2;
import cg.l_2;

import dg.e_2;

public class DanmakuGestureHandler
{
    private final GestureDetector.OnGestureListener gestureListener;
    private f_2 danmakuView;
    private RectF visibleRect;
    private final GestureDetector gestureDetector;
    
    private DanmakuGestureHandler(final f_2 danmakuView) {
        this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(final MotionEvent motionEvent) {
                if (DanmakuGestureHandler.this.danmakuView != null) {
                    DanmakuGestureHandler.this.danmakuView.getOnDanmakuClickListener();
                }
                return false;
            }
            
            public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
                final l_2 findDanmakusAt = DanmakuGestureHandler.this.findDanmakusAt(motionEvent.getX(), motionEvent.getY());
                boolean onDanmakuItemTap = false;
                if (findDanmakusAt != null && !findDanmakusAt.isEmpty()) {
                    onDanmakuItemTap = DanmakuGestureHandler.this.onDanmakuItemTap(findDanmakusAt);
                }
                boolean b;
                if (!(b = onDanmakuItemTap)) {
                    b = DanmakuGestureHandler.this.onEmptyTap();
                }
                return b;
            }
        };
        this.danmakuView = danmakuView;
        this.visibleRect = new RectF();
        this.gestureDetector = new GestureDetector(((View)danmakuView).getContext(), this.gestureListener);
    }
    
    public static synchronized DanmakuGestureHandler create(final f_2 view) {
        return new DanmakuGestureHandler(view);
    }
    
    private boolean onDanmakuItemTap(final l_2 danmakus) {
        this.danmakuView.getOnDanmakuClickListener();
        return false;
    }
    
    private boolean onEmptyTap() {
        this.danmakuView.getOnDanmakuClickListener();
        return false;
    }
    
    // Collects the visible danmakus whose bounds contain the given point.
    private l_2 findDanmakusAt(final float x, final float y) {
        final l_2 hits = new e_2();
        this.visibleRect.setEmpty();
        final l_2 currentVisibleDanmakus = this.danmakuView.getCurrentVisibleDanmakus();
        if (currentVisibleDanmakus != null && !currentVisibleDanmakus.isEmpty()) {
            final k_2 iterator = currentVisibleDanmakus.iterator();
            while (iterator.hasNext()) {
                final c_2 danmaku = iterator.next();
                if (danmaku == null) {
                    continue;
                }
                this.visibleRect.set(danmaku.g(), danmaku.l(), danmaku.i(), danmaku.d());
                if (!this.visibleRect.contains(x, y)) {
                    continue;
                }
                hits.a(danmaku);
            }
        }
        return hits;
    }
    
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
