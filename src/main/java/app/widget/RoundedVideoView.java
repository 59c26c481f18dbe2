/*
 * Draws the video view with its corners cut to a radius of half its width, and adds a thin white
 * circular border when the view is square. dispatchDraw renders the children into an offscreen
 * layer, then paints each corner region with a DST_OUT paint, which clears those pixels before the
 * layer is composited back.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class RoundedVideoView extends TXCloudVideoView {

	private float borderWidth;

	private int borderColor;
	/**
	 * Recomputed by drawBorder on every draw as half the width; the corner methods run after it
	 * and read it, so the call order in dispatchDraw matters.
	 */
	private float cornerRadius;

	private Paint cornerPaint;
	private Paint maskPaint;

	public RoundedVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void initPaints() {
		borderWidth = 1;
		borderColor = Color.WHITE;
		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		cornerPaint.setStyle(Paint.Style.FILL);
		// DST_OUT clears whatever the layer already holds wherever this paint draws, leaving those
		// pixels transparent.
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		maskPaint = new Paint();
		maskPaint.setXfermode(null);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The offscreen layer keeps DST_OUT from clearing anything drawn beneath this view;
		// restore composites the layer back using maskPaint.
		canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), maskPaint, Canvas.ALL_SAVE_FLAG);
		super.dispatchDraw(canvas);
		drawBorder(canvas);
		drawTopLeftCorner(canvas);
		drawTopRightCorner(canvas);
		drawBottomLeftCorner(canvas);
		drawBottomRightCorner(canvas);
		canvas.restore();
	}

	private void drawBorder(Canvas canvas) {
		int w = getWidth() / 2;
		int h = getHeight() / 2;
		cornerRadius = w;
		// The border is drawn only when the halves of width and height match. A 200 x 200 view
		// gets a circle of radius 100 centred at (100, 100), while a 300 x 200 view gets corners
		// of radius 150 and no border.
		if (borderWidth != 0 && w == h && cornerRadius == w) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStrokeWidth(borderWidth);
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(w, h, w, paint);
		}
	}

	private void drawTopLeftCorner(Canvas canvas) {
		if (cornerRadius > 0) {
			// Each corner path outlines the square corner and closes along a quarter arc of radius
			// cornerRadius, so only the part outside the rounded edge is cleared.
			Path path = new Path();
			path.moveTo(0, cornerRadius);
			path.lineTo(0, 0);
			path.lineTo(cornerRadius, 0);
			RectF oval = new RectF(0, 0, cornerRadius * 2, cornerRadius * 2);
			path.arcTo(oval, -90, -90);
			path.close();
			canvas.drawPath(path, cornerPaint);
		}
	}

	private void drawTopRightCorner(Canvas canvas) {
		if (cornerRadius > 0) {
			int width = getWidth();
			Path path = new Path();
			path.moveTo(width - cornerRadius, 0);
			path.lineTo(width, 0);
			path.lineTo(width, cornerRadius);
			RectF oval = new RectF(width - cornerRadius * 2, 0, width, cornerRadius * 2);
			path.arcTo(oval, 0, -90);
			path.close();
			canvas.drawPath(path, cornerPaint);
		}
	}

	private void drawBottomLeftCorner(Canvas canvas) {
		if (cornerRadius > 0) {
			int height = getHeight();
			Path path = new Path();
			path.moveTo(0, height - cornerRadius);
			path.lineTo(0, height);
			path.lineTo(cornerRadius, height);
			RectF oval = new RectF(0, height - cornerRadius * 2, cornerRadius * 2, height);
			path.arcTo(oval, 90, 90);
			path.close();
			canvas.drawPath(path, cornerPaint);
		}
	}

	private void drawBottomRightCorner(Canvas canvas) {
		if (cornerRadius > 0) {
			int height = getHeight();
			int width = getWidth();
			Path path = new Path();
			path.moveTo(width - cornerRadius, height);
			path.lineTo(width, height);
			path.lineTo(width, height - cornerRadius);
			RectF oval = new RectF(width - cornerRadius * 2, height - cornerRadius * 2, width, height);
			path.arcTo(oval, 0, 90);
			path.close();
			canvas.drawPath(path, cornerPaint);
		}
	}
}
