/*
 * Draws a horizontal bar split at the progress point into two filled shapes, each painted with its
 * own linear gradient. One shape runs from the left edge to the split and the other from the split
 * to the right edge. Their outer ends are rounded, and their shared edge leans by the skew amount
 * so the join is slanted. onSizeChanged and setProgress recompute the split, shaders and paths
 * through updateShaders. onDraw only paints the cached paths, so nothing appears before the first
 * size change.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.resource.StyleableIds;

public class DualGradientProgressView extends View {
    private static final int RED_COLOR = Color.parseColor("#ffff0000");
    private static final int TRANSLUCENT_WHITE = Color.parseColor("#99ffffff");
    protected int width;
    protected int height;
    /**
     * Progress is divided by this to find the split, so the default 100 makes progress a
     * percentage. With the constructor's default progress of 100, the left shape fills the whole
     * bar.
     */
    protected long maxProgress = 100;
    private int leftColor;
    private int leftEndColor;
    private int rightColor;
    private int rightEndColor;
    private float skew;
    private float progress;
    private Shader leftShader;
    private Shader rightShader;
    protected Paint paint;
    private final Path leftPath = new Path();
    private final Path rightPath = new Path();

    public DualGradientProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DualGradientProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.dualGradientProgressAttrs);
        this.progress = obtainStyledAttributes.getFloat(3, 100.0f);
        // The skew defaults to 2.5 dp. The left colors default to opaque red and the right colors
        // to translucent white.
        this.skew = obtainStyledAttributes.getDimension(2, dp(2.5f));
        this.leftColor = obtainStyledAttributes.getColor(1, RED_COLOR);
        this.leftEndColor = obtainStyledAttributes.getColor(0, RED_COLOR);
        this.rightColor = obtainStyledAttributes.getColor(5, TRANSLUCENT_WHITE);
        this.rightEndColor = obtainStyledAttributes.getColor(4, TRANSLUCENT_WHITE);
        obtainStyledAttributes.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds the left shape. It starts after the top-left corner radius, runs along the top to
     * right plus skew, slants back to right minus skew at the bottom, then closes the left end
     * with two quarter arcs. f sets the top-left radius and f4 the bottom-left radius, each
     * clamped to half the rectangle's smaller side; f2 and f3 have no effect. A split narrower
     * than the bar's height therefore gets corner radii of half its width.
     */
    private Path buildLeftPath(RectF rectF, float f, float f2, float f3, float f4) {
        Path path = new Path();
        float f5 = rectF.left;
        float f6 = rectF.top;
        float f7 = rectF.bottom;
        float f8 = rectF.right;
        float fMin = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        float fAbs = Math.abs(f);
        Math.abs(f2);
        float fAbs2 = Math.abs(f4);
        Math.abs(f3);
        if (fAbs > fMin) {
            fAbs = fMin;
        }
        if (!(fAbs2 > fMin)) {
            fMin = fAbs2;
        }
        float f9 = this.skew;
        float f10 = f5 + fAbs;
        path.moveTo(f10, f6);
        path.lineTo(f8 + f9, f6);
        path.lineTo(f8 - f9, f7);
        path.lineTo(f10, f7);
        // The bottom-left arc box sits in the lower-left corner and sweeps from 90 degrees
        // (bottom) to 180 (left).
        float f11 = f7 - (fMin * 2.0f);
        path.arcTo(new RectF(f5, f11, (fMin * 2.0f) + f5, f7), 90.0f, !(fMin > 0.0f) ? -270.0f : 90.0f);
        path.lineTo(f5, f6 + fAbs);
        // The top-left arc sweeps from 180 to 270, ending where the top edge began.
        path.arcTo(new RectF(f5, f6, f5 + (fAbs * 2.0f), f6 + (2.0f * fAbs)), 180.0f, !(fAbs > 0.0f) ? -270.0f : 90.0f);
        path.close();
        return path;
    }

    /**
     * Builds the right shape as a mirror of the left one. Its left edge runs from left plus skew
     * at the top to left minus skew at the bottom, the same line as the left shape's right edge,
     * so the two meet along it. f2 sets the top-right radius and f3 the bottom-right radius,
     * clamped the same way; f and f4 have no effect.
     */
    private Path buildRightPath(RectF rectF, float f, float f2, float f3, float f4) {
        Path path = new Path();
        float f5 = rectF.left;
        float f6 = rectF.top;
        float f7 = rectF.right;
        float f8 = rectF.bottom;
        float fMin = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        Math.abs(f);
        float fAbs = Math.abs(f2);
        Math.abs(f4);
        float fAbs2 = Math.abs(f3);
        if (fAbs > fMin) {
            fAbs = fMin;
        }
        if (!(fAbs2 > fMin)) {
            fMin = fAbs2;
        }
        float f9 = this.skew;
        path.moveTo(f5 + f9, f6);
        path.lineTo(f7 - fAbs, f6);
        float f10 = f7 - (2.0f * fAbs);
        float f11 = f6 + (fAbs * 2.0f);
        // The top-right arc sweeps from -90 (top) to 0 (right), after which the right edge runs
        // down to the bottom-right arc.
        path.arcTo(new RectF(f10, f6, f7, f11), -90.0f, !(f2 > 0.0f) ? -270.0f : 90.0f);
        path.lineTo(f7, f8 - fMin);
        float f12 = f8 - (2.0f * fMin);
        path.arcTo(new RectF(f7 - (2.0f * fMin), f12, f7, f8), 0.0f, !(fMin > 0.0f) ? -270.0f : 90.0f);
        path.lineTo(f5 - f9, f8);
        path.close();
        return path;
    }

    private void updateShaders(float f) {
        // x position where the filled part ends and the remaining part begins
        float splitX = f / this.maxProgress * width;
        Shader.TileMode tileMode = Shader.TileMode.MIRROR;
        // MIRROR reflects each gradient beyond its endpoints. Each gradient runs diagonally from
        // the top of its part to the bottom at its far x.
        this.leftShader = new LinearGradient(getPaddingLeft(), getPaddingTop(), splitX, height, leftColor, leftEndColor, tileMode);
        this.rightShader = new LinearGradient(splitX, getPaddingTop(), width, height, rightColor, rightEndColor, tileMode);
        RectF rectF = new RectF(0f, 0f, splitX, height);
        RectF rectF2 = new RectF(splitX, 0f, width, height);
        // Every corner radius is half the height, which gives pill-shaped outer ends. set copies
        // each newly built path into the cached field that onDraw paints.
        leftPath.set(buildLeftPath(rectF, height / 2.0f, height / 2.0f, height / 2.0f, height / 2.0f));
        rightPath.set(buildRightPath(rectF2, height / 2.0f, height / 2.0f, height / 2.0f, height / 2.0f));
    }

    /**
     * Converts dp to pixels using the screen density: 2.5 dp at density 2 is 5 px.
     */
    public float dp(float f) {
        return getContext().getResources().getDisplayMetrics().density * f;
    }

    /**
     * Truncates the float progress, so 42.9 reads as 42.
     */
    public long getProgress() {
        return (long) progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(leftShader);
        canvas.drawPath(leftPath, paint);
        paint.setShader(rightShader);
        canvas.drawPath(rightPath, paint);
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        width = i;
        height = i2;
        // Rebuilt here because the split position depends on the width.
        updateShaders(progress);
    }

    /**
     * No range check is made: values above maxProgress move the split past the right edge, and
     * negative values move it before the left.
     */
    public void setProgress(float f) {
        this.progress = f;
        updateShaders(f);
        postInvalidate();
    }
}
