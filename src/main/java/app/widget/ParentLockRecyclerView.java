/*
 * Extends RecyclerView so that each touch-down on it asks every ancestor not to intercept, which
 * leaves the rest of the gesture to the list.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stops the parent from intercepting touches once a gesture starts on this list.
 */

public class ParentLockRecyclerView extends RecyclerView {
	public ParentLockRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ParentLockRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Only the down event sets the lock, once per gesture; the list's own touch handling then
		// continues as usual.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(e);
	}
}
