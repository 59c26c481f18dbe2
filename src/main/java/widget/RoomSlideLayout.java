package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.live.model.LiveRoom;

/**
 * The room screen's root: a vertical fling moves to the next (up) or previous (down) room of the
 * anchors list, wrapping around at either end, and tells the listener the new position.
 */
public class RoomSlideLayout extends FrameLayout {

    public interface OnSlideListener {
        void onSlide(int position);
    }

    private final List<LiveRoom> anchors = new ArrayList<>();
    private int anchorIndex = -1;
    private OnSlideListener listener;
    private final GestureDetector detector;

    public RoomSlideLayout(Context context) {
        this(context, null);
    }

    public RoomSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings only; sideways ones belong to the pages inside.
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                return slide(velocityY < 0 ? 1 : -1);
            }
        });
    }

    public void setAnchors(List<LiveRoom> rooms) {
        anchors.clear();
        if (rooms != null) {
            anchors.addAll(rooms);
        }
    }

    /** -1 when the current room is not in the list; the first fling then goes to either end. */
    public void setAnchorIndex(int index) {
        anchorIndex = index;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /**
     * Called on every play start: the room a fling chose stays the list's current one, so the next
     * fling goes on from it.
     */
    public void reset() {
    }

    private boolean slide(int step) {
        int size = anchors.size();
        if (size == 0 || listener == null) {
            return false;
        }
        int next = anchorIndex < 0 ? (step > 0 ? 0 : size - 1) : (anchorIndex + step + size) % size;
        if (next == anchorIndex) {
            return false;
        }
        anchorIndex = next;
        listener.onSlide(next);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
