/*
 * Draws a circular progress indicator: a full background ring, a percent label at the center, and
 * an arc or pie slice from the top whose sweep is progress over max. Colors, sizes, max, style and
 * the text and highlight flags are read from styled attributes in the constructor. onSizeChanged
 * builds the sweep gradient around the view's center, and onDraw applies it to the progress paint,
 * so the gradient exists only after a size change. setProgress clamps to max and posts an
 * invalidate, so it can be called off the UI thread. The other setters store values without
 * requesting a redraw.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.resource.StyleableIds;

public class CircleProgressView extends View {
    /**
     * Bounds of the progress arc, kept and reset in each draw rather than allocated in onDraw.
     */
    RectF oval;
    private int gradientEndColor;
    private int gradientStartColor;
    private boolean showHighlight;
    private boolean showText;
    private int roundColor;
    private int style;
    private int textColor;
    private Paint paint;
    private Paint progressPaint;
    private int max;
    private int progress;
    private float roundWidth;
    private float textSize;
    private SweepGradient sweepGradient;

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.oval = new RectF();
        this.paint = new Paint();
        // Defaults when an attribute is absent: ring red (-65536 is 0xFFFF0000), both gradient
        // ends white (-1), text transparent (0), 15 px text, 5 px ring, max 100, highlight off,
        // text on, style 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.circleProgressAttrs);
        this.roundColor = obtainStyledAttributes.getColor(2, -65536);
        this.gradientStartColor = obtainStyledAttributes.getColor(4, -1);
        this.gradientEndColor = obtainStyledAttributes.getColor(3, -1);
        this.textColor = obtainStyledAttributes.getColor(5, 0);
        this.textSize = obtainStyledAttributes.getDimension(6, 15.0f);
        this.roundWidth = obtainStyledAttributes.getDimension(7, 5.0f);
        this.max = obtainStyledAttributes.getInteger(1, 100);
        this.showHighlight = obtainStyledAttributes.getBoolean(0, false);
        this.showText = obtainStyledAttributes.getBoolean(9, true);
        this.style = obtainStyledAttributes.getInt(8, 0);
        // Flag 1 turns on anti-aliasing. The stroke width is copied from roundWidth only here, so
        // a later setRoundWidth changes the background ring but not the progress arc.
        this.progressPaint = new Paint(1);
        this.progressPaint.setStrokeWidth(this.roundWidth);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        obtainStyledAttributes.recycle();
    }

    public synchronized int getMax() {
        return this.max;
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    public float getRoundWidth() {
        return this.roundWidth;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Center and radius both come from the width alone, and the radius is inset by half the
        // stroke so the ring stays inside the bounds. For example, width 200 and ring width 10
        // give a center of 100 and a radius of 95.
        int width = getWidth() / 2;
        float f = width;
        int f2 = (int) (f - (this.roundWidth / 2.0f));
        this.paint.setColor(this.roundColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setAntiAlias(true);
        canvas.drawCircle(f, f, f2, this.paint);
        this.paint.setStrokeWidth(0.0f);
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The percent is truncated to an int: progress 33 with max 200 gives 0.165, shown as 16%.
        // The label is drawn only for style 0 with showText set and a nonzero percent.
        int i = (int) (((float) this.progress / this.max) * 100.0f);
        float fMeasureText = this.paint.measureText(i + "%");
        if (this.showText && i != 0 && this.style == 0) {
            // x is shifted left by half the measured text width; the baseline sits half the text
            // size below the center.
            canvas.drawText(i + "%", f - (fMeasureText / 2.0f), f + (this.textSize / 2.0f), this.paint);
        }
        Shader shader = this.progressPaint.getShader();
        SweepGradient sweepGradient = this.sweepGradient;
        // The shader is replaced only when it is a different instance, so a resize that builds a
        // new gradient takes effect on the next draw.
        if (shader != sweepGradient) {
            this.progressPaint.setShader(sweepGradient);
        }
        RectF rectF = this.oval;
        // The oval spans center minus radius to center plus radius, matching the background ring.
        float f3 = width - f2;
        float f4 = width + f2;
        rectF.set(f3, f3, f4, f4);
        int i2 = this.style;
        // Style 0 draws an open stroked arc even at zero progress. Style 1 draws a filled wedge to
        // the center and skips it at zero. Any other style draws no progress. The sweep is
        // progress*360/max degrees from -90 (the top), so 25 of 100 sweeps 90 degrees.
        if (i2 != 0) {
            if (i2 == 1) {
                this.progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (this.progress != 0) {
                    canvas.drawArc(this.oval, -90.0f, (this.progress * 360.0f) / this.max, true, this.progressPaint);
                }
            }
        } else {
            this.progressPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(this.oval, -90.0f, (this.progress * 360.0f) / this.max, false, this.progressPaint);
        }
        // A 4-degree white stroke starting at -54 degrees, drawn with the ring paint and so at the
        // ring's width.
        if (this.showHighlight) {
            this.paint.setColor(-1);
            canvas.drawArc(this.oval, -54.0f, 4.0f, false, this.paint);
        }
    }

    @Override // android.view.View
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Both center coordinates use half the new width. Rotating the local matrix by -90 degrees
        // moves the gradient's color seam from the right side to the top, where the arc starts.
        float f = (i * 1.0f) / 2.0f;
        this.sweepGradient = new SweepGradient(f, f, this.gradientStartColor, this.gradientEndColor);
        Matrix matrix = new Matrix();
        matrix.postRotate(-90.0f, f, f);
        this.sweepGradient.setLocalMatrix(matrix);
    }

    /**
     * Negative values throw. The stored progress is not re-clamped to the new max, and no redraw
     * is requested.
     */
    public synchronized void setMax(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = i;
    }

    /**
     * Negative values throw, and values above max are clamped: 150 with max 100 stores 100.
     */
    public synchronized void setProgress(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        int i2 = this.max;
        if (i > i2) {
            i = i2;
        }
        if (i <= i2) {
            this.progress = i;
            postInvalidate();
        }
    }

    public void setRoundWidth(float f) {
        this.roundWidth = f;
    }

    public void setTextColor(int i) {
        this.textColor = i;
    }

    public void setTextSize(float f) {
        this.textSize = f;
    }
}
