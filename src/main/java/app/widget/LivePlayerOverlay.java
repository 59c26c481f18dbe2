/*
 * Makes a floating live-video panel that the user can drag and fling around the screen, and that
 * hides itself once a fling carries it fully off screen. Touches go to a GestureDetector whose
 * listener translates the view on scroll and starts an OverScroller on fling; computeScroll then
 * replays the scroller's positions as translation deltas. lastX and lastY are shared by both
 * motions, in view coordinates during a drag and in screen coordinates during a fling. Playback is
 * handed to a LivePlayer that renders into the rounded video view, and player events show or hide
 * an avatar image.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.tencent.rtmp.ITXLivePlayListener;

import jx.lv.gt.R;

import app.util.DeviceUtils2;
import app.util.LivePlayer;
import app.util.TextFormatUtils;

public class LivePlayerOverlay extends FrameLayout {

	private ImageView livingImage;
	private LivePlayer player;
	private RoundedVideoView videoView;
	private FrescoImageView avatarView;

	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onDown(MotionEvent e) {
			// Each gesture starts by feeding the tracker, recording the origin and halting any
			// running fling, so a touch catches the panel where it is.
			velocityTracker.addMovement(e);
			downX = lastX = e.getX();
			downY = lastY = e.getY();
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Velocities come from the tracker, which holds the corrected events, and not from the
			// detector's arguments; the tracker is then cleared for the next gesture.
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			float vX = velocityTracker.getXVelocity();
			float vY = velocityTracker.getYVelocity();
			velocityTracker.clear();
			fling(vX, vY);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// The view has already moved by lastX - downX, so coordinates inside it have shifted
			// the other way, and adding that offset back gives coordinates as if the view stood
			// still. After a 30 px move to the right, a finger at local x 100 is at 130 in the
			// original frame.
			e2.offsetLocation(lastX - downX, lastY - downY);
			velocityTracker.addMovement(e2);

			final float x = e2.getX();
			final float y = e2.getY();
			final float dx = x - lastX;
			final float dy = y - lastY;
			translateBy(dx, dy);

			lastX = x;
			lastY = y;

			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			performClick();
			return true;
		}
	};

	private GestureDetector gestureDetector;

	private OverScroller scroller;
	private VelocityTracker velocityTracker;

	private int minFlingVelocity;
	private int maxFlingVelocity;

	private float lastX;
	private float lastY;
	private float downX;
	private float downY;

	/**
	 * True from a fling until the scroller finishes; computeScroll does nothing while it is false.
	 */
	private boolean scrolling;

	private int width;
	private int height;
	/**
	 * Display size, read once at construction; it bounds the fling and the off-screen test.
	 */
	private int screenWidth;
	private int screenHeight;
	private boolean hidden;

	public LivePlayerOverlay(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LivePlayerOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		gestureDetector = new GestureDetector(context, gestureListener);
		velocityTracker = VelocityTracker.obtain();
		minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
		maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

		DecelerateInterpolator interpolator = new DecelerateInterpolator();
		scroller = new OverScroller(context, interpolator);

		screenWidth = DeviceUtils2.getDisplayWidth(context);
		screenHeight = DeviceUtils2.getDisplayHeight(context);
	}

	@Override
	protected void onDetachedFromWindow() {
		stop();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		livingImage = findViewById(R.id.iv_living);
		videoView = findViewById(R.id.sv_video);
		player = new LivePlayer(getContext());
		player.setPlayerView(videoView);
		player.setPlayListener(new ITXLivePlayListener() {
			public void onPlayEvent(int event, Bundle param) {
				onPlayStatus(event);
			}

			public void onNetStatus(Bundle status) {
			}
		});
		avatarView = findViewById(R.id.sd_head);
	}

	private void onPlayStatus(int event) {
		// Two player event codes switch the avatar, one hiding it and the other showing it again;
		// any other event leaves it as it is.
		if (event == 2004) {
			avatarView.setVisibility(GONE);
		} else if (event == 2007) {
			avatarView.setVisibility(VISIBLE);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
	}

	private void fling(float velocityX, float velocityY) {
		if (Math.abs(velocityX) < minFlingVelocity && Math.abs(velocityY) < minFlingVelocity) {
			return;
		}

		// The fling runs in screen coordinates, so it starts from the on-screen position, and
		// lastX/lastY are rebased to it for computeScroll's deltas.
		final int[] location = new int[2];
		getLocationOnScreen(location);
		int sX = location[0];
		int sY = location[1];

		lastX = sX;
		lastY = sY;

		// These bounds let the panel travel until it is entirely past any screen edge, for example
		// x down to -width.
		final int minX = -width;
		final int maxX = screenWidth;
		final int minY = -height;
		final int maxY = screenHeight;
		final int vX = (int) velocityX;
		final int vY = (int) velocityY;

		scrolling = true;
		scroller.fling(sX, sY, vX, vY, minX, maxX, minY, maxY);
		// Invalidating makes the system call computeScroll, which drives each step of the fling.
		postInvalidate();
	}

	private void translateBy(float dx, float dy) {
		setTranslationX(getTranslationX() + dx);
		setTranslationY(getTranslationY() + dy);
	}

	@Override
	public void computeScroll() {
		if (!scrolling) {
			return;
		}
		// Each frame applies the change since the last scroller position and then asks for another
		// frame.
		if (scroller.computeScrollOffset()) {
			final int X = scroller.getCurrX();
			final int Y = scroller.getCurrY();

			final float dx = X - lastX;
			final float dy = Y - lastY;
			translateBy(dx, dy);

			lastX = X;
			lastY = Y;

			postInvalidate();
		} else {
			scrolling = false;
			int[] location = new int[2];
			getLocationOnScreen(location);
			int x = location[0];
			int y = location[1];
			// Only a panel that is wholly past an edge counts as out: the listener is told,
			// playback stops and the panel becomes invisible until reset() brings it back.
			if (x <= -width || x >= screenWidth || y <= -height || y >= screenHeight) {
				hidden = true;
				if (outScreenListener != null) {
					outScreenListener.onOutScreen();
				}
				stop();
				setVisibility(INVISIBLE);
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch stops the parent from intercepting, and returning true keeps the whole
		// gesture in this view.
		getParent().requestDisallowInterceptTouchEvent(true);
		boolean isActionUp = event.getAction() == MotionEvent.ACTION_UP;
		if (!gestureDetector.onTouchEvent(event)) {
			if (isActionUp) {
				// An up that the detector did not consume still clears the tracker, so stale
				// movement does not carry into the next fling.
				velocityTracker.clear();
			}
		}
		return true;
	}

	public void playUrl(String url, String avatar) {
		// The avatar is shown first so that it covers the video until a player event hides it.
		avatarView.setImageSquareDp(avatar, 95);
		avatarView.setVisibility(VISIBLE);
		url = TextFormatUtils.appendUserParams(url);
		// A stream that is already playing with the same URL keeps going and only hides the
		// avatar; a stopped player is cleared first. The URL compared already carries the appended
		// user parameters.
		if (player.isPlaying()) {
			if (player.getUrl().equals(url)) {
				avatarView.setVisibility(GONE);
				return;
			}
		} else {
			player.stopPlay(true);
		}
		player.playUrl(url);
	}

	public boolean isHidden() {
		return hidden;
	}

	public void reset() {
		// Undoes a hide by moving the panel back to zero translation and making it visible, which
		// also restarts the live indicator.
		hidden = false;
		setTranslationX(0);
		setTranslationY(0);
		setVisibility(VISIBLE);
	}

	public void stop() {
		// The null check covers calls made before onFinishInflate has created the player.
		if (player != null) {
			player.stopPlay(true);
		}
	}

	/**
	 * Called when the overlay is to be given another anchor: playback ends with the last frame
	 * cleared, so the next playUrl starts the new stream afresh.
	 */
	public void release() {
		stop();
	}

	public interface OnOutScreenListener {

		void onOutScreen();

	}

	OnOutScreenListener outScreenListener;

	public void setOnOutScreenListener(OnOutScreenListener outScreenListener) {
		this.outScreenListener = outScreenListener;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// The live indicator animates only while the panel is visible, and its drawable must be an
		// AnimationDrawable.
		AnimationDrawable drawable = (AnimationDrawable) livingImage.getDrawable();
		if (visibility == VISIBLE) {
			drawable.start();
		} else {
			drawable.stop();
		}
	}
}
