package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A vertical container (a post's likes and comments) that reports where on the screen each touch
 * starts, so that a menu opened by a later long press can appear at that spot.
 */
public class BadgeView extends LinearLayout {

    public interface OnDownPointListener {
        void onDownPoint(float x, float y);
    }

    private OnDownPointListener downPointListener;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnDownPointListener(OnDownPointListener listener) {
        this.downPointListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && downPointListener != null) {
            downPointListener.onDownPoint(ev.getRawX(), ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }
}
