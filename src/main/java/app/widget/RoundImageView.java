/*
 * Draws the image drawable through a BitmapShader clipped either to a rounded rectangle or to a
 * circle, with an optional stroked border. Geometry is prepared in onMeasure, onSizeChanged and
 * updateBorder, while onDraw rebuilds the shader on every pass so it follows the current drawable
 * and size. fillBorder decides whether the image runs under the border or is inset by the border's
 * width. Attributes come from StyleableIds.roundImageView and can be changed later through setters
 * that invalidate or relayout.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.resource.StyleableIds;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
	private BitmapShader shader;
	private Paint bitmapPaint;
	private Matrix shaderMatrix;
	private RectF imageRect;
	/**
	 * Corner radius in px. In circle mode, onMeasure overwrites it with half the diameter.
	 */
	private int radius;
	private int borderWidth;
	private int borderColor;
	private int diameter;
	/**
	 * Radius of the border stroke's center line in circle mode.
	 */
	private float circleRadius;
	private final RectF borderRect = new RectF();
	private final Paint borderPaint;
	private boolean roundAsCircle;
	/**
	 * When true, the image covers the whole view and the border is stroked over it; when false,
	 * the image is inset by borderWidth.
	 */
	private boolean fillBorder = false;
	public RoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		borderPaint = new Paint();
		roundAsCircle = false;
		borderColor = Color.BLACK;
		borderWidth = 0;
		initAttributes(context, attrs);
	}
	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.roundImageView);
		roundAsCircle = typedArray.getBoolean(6, false);
		// Defaults to 10 dp when the attribute is absent; the array is recycled right after
		// reading.
		radius = typedArray.getDimensionPixelSize(7, dpToPx(10));
		borderWidth = typedArray.getDimensionPixelSize(2, 0);
		borderColor = typedArray.getColor(0, Color.BLACK);
		fillBorder = typedArray.getBoolean(1, false);
		typedArray.recycle();
		
		shaderMatrix = new Matrix();
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
		
		
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(roundAsCircle) {
			// Forces a square of the smaller side: 200 × 120 becomes 120 × 120 with radius 60. A
			// zero side keeps the parent's measurement and the old radius.
			diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
			if (diameter == 0)
				return;
			radius = diameter/2;
			setMeasuredDimension(diameter, diameter);
		}
	}
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(roundAsCircle) {
			borderRect.set(createViewRect());
			// Subtracting the stroke width keeps the stroke inside the view: 120 px with a 4 px
			// border gives 58, so the stroke's outer edge lands at 60.
			circleRadius = Math.min((borderRect.height() - borderWidth) / 2.0f, (borderRect.width() - borderWidth) / 2.0f);
		}else {
			// For 100 × 80 with a 4 px border, the inset gives (4, 4, 96, 76) and the offset moves
			// it to (0, 0, 92, 72); onDraw translates back by 4 before drawing.
			imageRect = new RectF(0, 0, w, h);
			if(borderWidth > 0&& !fillBorder) {
				imageRect.inset(borderWidth, borderWidth);
				imageRect.offset(-borderWidth, -borderWidth);
			}
			borderRect.set(createViewRect());
			// A half-width inset places the stroke, centered on this rect, fully inside the
			// bounds.
			borderRect.inset(borderWidth / 2.0f, borderWidth /2.0f);
			
		}
		
	}
	/**
	 * Only the mode and radius are saved; border settings come again from the layout attributes.
	 */
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("state_instance", super.onSaveInstanceState());
		bundle.putBoolean("state_round_as_circle", roundAsCircle);
		bundle.putInt("state_border_radius", radius);
		return bundle;
	}
	
	protected void onRestoreInstanceState(Parcelable p) {
		if (p instanceof Bundle) {
			Bundle b = (Bundle) p;
			super.onRestoreInstanceState(b.getParcelable("state_instance"));
			roundAsCircle = b.getBoolean("state_round_as_circle");
			radius = b.getInt("state_border_radius");
		}else {
			super.onRestoreInstanceState(p);
		}
	}
	protected void onDraw(Canvas canvas) {
		if(getDrawable() == null) {
			return;
		}
		updateShader();
		if(roundAsCircle) {
			canvas.save();
			// With a 120 px diameter and a 4 px border that is not filled, the canvas moves by 4
			// and the center becomes 56. On screen the center stays at 60 while the radius shrinks
			// to 56, leaving room for the stroke.
			float offset = borderWidth;
			float d = diameter;
		    float cx = d/2;
		    float cy = d/2;
		    float r = radius;
		    if(!fillBorder&&offset > 0) {
		    	canvas.translate(offset,offset );
		    	cx -= offset;
		    	cy -= offset;
		    	r -= offset;
		    }
			// Left padding shrinks only the image circle; the border circle ignores padding.
			canvas.drawCircle(cx, cy, r-getPaddingLeft(), bitmapPaint);
			canvas.restore();
			// Drawn after restore, in untranslated coordinates, so it surrounds the image circle.
			if(offset > 0) {
				canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), circleRadius, borderPaint);
			}
			
		}else {
			// Built here when no size change has run yet, with the same inset and offset as
			// onSizeChanged.
			if (imageRect == null) {
				imageRect = new RectF(0,0,getMeasuredWidth(), getMeasuredHeight());
				if(borderWidth > 0&& !fillBorder) {
					imageRect.inset(borderWidth, borderWidth);
					imageRect.offset(-borderWidth, -borderWidth);
				}
			}
			if(borderWidth > 0) {
				if(fillBorder) {
					canvas.drawRoundRect(imageRect, radius, radius, bitmapPaint);
					// The stroke is centered on borderRect, which is inset by half its width, so
					// its radius is cut by the same half to stay parallel with the outer edge.
					int r = radius - borderWidth / 2;
					canvas.drawRoundRect(borderRect, r, r, borderPaint);
				}else {
					canvas.save();
					canvas.translate(borderWidth, borderWidth);
					// The inner radius shrinks by the border width so the image corner follows the
					// inside of the stroke.
					canvas.drawRoundRect(imageRect, radius-borderWidth, radius-borderWidth, bitmapPaint);
					canvas.restore();
					int r = radius - borderWidth / 2;
					canvas.drawRoundRect(borderRect, r, r, borderPaint);
				}
			}else {
				canvas.drawRoundRect(imageRect, radius, radius, bitmapPaint);
			}
			
			
		}
	}
	private RectF createViewRect() {
		return new RectF(0, 0, getWidth(), getHeight());
	}
	// Scales the bitmap shader to cover the circle or the view and centers it.
	private void updateShader() {
		Drawable drawable = getDrawable();
		if(drawable == null) {
			return;
		}
		
		Bitmap bitmap = drawableToBitmap(drawable);
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		float scale = 1;
		// REPEAT tiling shows only where the scaled bitmap does not cover the shape.
		shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		if(roundAsCircle) {
			// Fits the bitmap's shorter side to the circle: diameter 120 with an unfilled 4 px
			// border gives 112, and a 200 × 300 bitmap gives 112 / 200 = 0.56.
			int bitmapDiameter = Math.min(bitmapWidth, bitmapHeight);
			int containerDiameter = fillBorder ? diameter : diameter-(borderWidth*2);
			scale = 1.0f * containerDiameter/bitmapDiameter;
		}else {
			if(bitmapWidth != viewWidth || bitmapHeight != viewHeight) {
				int containerWidth = fillBorder == false? viewWidth-(borderWidth*2) : viewWidth;
				int containerHeight = fillBorder == false? viewHeight-(borderWidth*2) : viewHeight;
				float sx = 1.0f * containerWidth / bitmapWidth;
	            float sy = 1.0f * containerHeight / bitmapHeight;
	            // The larger factor fills both sides and crops the other: a view of 100 × 80
	            // without a border and a 200 × 100 bitmap give sx 0.5 and sy 0.8, so the scale is
	            // 0.8 and the image is 160 × 80. A bitmap already at the view's size keeps scale
	            // 1.
	            scale = Math.max(sx, sy);
			}
		}
		shaderMatrix.setScale(scale, scale);
		// The translation is added after the scale, so it is in view pixels.
		centerImage(bitmap);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);
	}
	private Bitmap drawableToBitmap(Drawable drawable) {
		// A bitmap drawable is used as it is; any other drawable is rendered at its intrinsic size
		// into a new ARGB_8888 bitmap on every call.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
	// Shifts the shader so the overflowing side of the bitmap is cropped evenly.
	private void centerImage(Bitmap bitmap) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		float dx = 0;
		float dy = 0;
		// Compares aspect ratios by cross-multiplying instead of dividing. A 200 × 100 bitmap in a
		// 100 × 80 view gives 16000 > 10000, so the bitmap is wider; the factor 0.8 makes it 160
		// wide, and dx = (100 − 160) / 2 = −30 crops 30 px from each side.
		if(bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
			float h = (float)viewHeight / (float)bitmapHeight;
			dx = (viewWidth - bitmapWidth * h) * 0.5f;
		}else {
			float w = (float)viewWidth / (float)bitmapWidth;
			dy = (viewHeight - bitmapHeight * w) * 0.5f;
		}
		shaderMatrix.postTranslate(Math.round(dx),Math.round(dy));
	}
	/**
	 * Width is in pixels, unlike setRadius, which takes dp.
	 */
	public void setBorderWidth(int pxWid) {
	    updateBorder(pxWid, borderColor);
	}
	public int getBorderWidth() {
		return borderWidth;
	}
	public void setRadius(int dp) {
		// Ignored in circle mode, where the radius follows the measured diameter.
		if(roundAsCircle) {
			return;
		}
		int newRadius = dpToPx(dp);
		if(radius != newRadius) {
			radius = newRadius;
			invalidate();
		}
	}
	public void setBorderColor(int color) {
		updateBorder(borderWidth, color);
	}
	public void setRoundAsCircle(boolean roundAsCircle) {
	    if(this.roundAsCircle != roundAsCircle) {
	    	this.roundAsCircle = roundAsCircle;
	    	// The geometry is redone for the new mode at once: a view whose size stays gets no
	    	// onSizeChanged. Relayout is needed because circle mode changes the measured size.
	    	onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
	    	requestLayout();
	    }
	}
	public int dpToPx(int dp) {
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, getResources().getDisplayMetrics());
	}
	public void updateBorder(int pxWid, int color) {
		// Does nothing when neither value changes. A new width rebuilds circleRadius, imageRect
		// and borderRect from the current size as onSizeChanged does; a new color only recolors
		// the paint.
		if(borderWidth != pxWid || borderColor != color) {
	    	if(borderWidth != pxWid) {
	    		borderWidth = pxWid;
	    		borderPaint.setStrokeWidth(borderWidth);
	    		circleRadius = Math.min((borderRect.height() - borderWidth) / 2.0f, (borderRect.width() - borderWidth) / 2.0f);
	    		imageRect = new RectF(0, 0, getWidth(), getHeight());
	    		if(borderWidth > 0&& !fillBorder) {
		    		imageRect.inset(borderWidth, borderWidth);
		    		imageRect.offset(-borderWidth, -borderWidth);
	    		}
	    		borderRect.set(createViewRect());
				borderRect.inset(borderWidth / 2.0f, borderWidth /2.0f);
	    	}
	    	if(borderColor != color) {
		    	borderColor = color;
		    	borderPaint.setColor(borderColor);
		    }
	    	invalidate();
    	}
	}

	/**
	 * Loads the image at url, a web address or a file path.
	 */
	public void setImage(String url) {
		com.bumptech.glide.Glide.with(this).load(url).into(this);
	}

	/**
	 * Loads the image at url, decoded to fit within width by width pixels.
	 */
	public void setImage(String url, int width) {
		com.bumptech.glide.Glide.with(this).load(url).override(width, width).into(this);
	}
}
