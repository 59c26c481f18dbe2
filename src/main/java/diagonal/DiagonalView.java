/*
 * Clips its content to a four-sided or notched shape picked by diagonalPosition and the sign and
 * size of diagonalAngle, and can draw an arrow-shaped stroke outline on top of its children. The
 * constructor reads the XML attributes and installs a clip path creator that builds the clip shape
 * from the current fields. requiresShapeUpdate rebuilds the stroke path inside bounds inset by
 * half the stroke width, and dispatchDraw paints that path after the children. The clip creator
 * also sets the gradient shader on strokePaint for the clockwise notched shapes, so the stroke's
 * colour comes from whichever clip shape was last built. Both setters call requiresShapeUpdate.
 */
package diagonal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import jx.lv.gt.R;
import io.github.florent37.shapeofview.ShapeOfView;

public class DiagonalView extends ShapeOfView {
    /**
     * Values 1 to 4 pick a branch in createClipPath, and any other value leaves the clip path
     * empty; createArrowPath uses the left arrow only for 3 and the right arrow for every other
     * value.
     */
    private int diagonalPosition = 2;
    /**
     * In degrees. A positive value means direction 1 and zero or a negative value means direction
     * 2; only the absolute value sets the slant.
     */
    private float diagonalAngle = 0.0f;
    /**
     * The STROKE style is set in readAttributes, and the shader is replaced only by the clockwise
     * branches of positions 3 and 4 in createClipPath.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every shape update, so no rectangle is allocated per layout.
     */
    private final RectF bounds = new RectF();
    /**
     * Stroke outline drawn by dispatchDraw; it is separate from the local path that createClipPath
     * returns for clipping.
     */
    private final Path path = new Path();
    /**
     * Corner radii in pixels. The left arrow rounds only the top-right and bottom-right corners,
     * and the right arrow rounds only the bottom-left and top-left corners.
     */
    private float topLeftRadius = 0;
    private float topRightRadius = 0;
    private float bottomRightRadius = 0;
    private float bottomLeftRadius = 0;
    /**
     * Zero, the default, turns off stroke drawing in dispatchDraw.
     */
    private float strokeWidth = 0;


    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * A null attrs keeps the field defaults, but the stroke style and clip creator are still
     * installed. Dimension attributes come back as whole pixels, which is why the float defaults
     * are cast to int.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DiagonalArrowView);
            diagonalAngle = attributes.getFloat(R.styleable.DiagonalArrowView_shape_diagonal_angle, diagonalAngle);
            diagonalPosition = attributes.getInteger(R.styleable.DiagonalArrowView_shape_diagonal_position, diagonalPosition);
            topLeftRadius = attributes.getDimensionPixelSize(R.styleable.DiagonalArrowView_shape_diagonal_topLeftRadius, (int) topLeftRadius);
            topRightRadius = attributes.getDimensionPixelSize(R.styleable.DiagonalArrowView_shape_diagonal_topRightRadius, (int) topRightRadius);
            bottomLeftRadius = attributes.getDimensionPixelSize(R.styleable.DiagonalArrowView_shape_diagonal_bottomLeftRadius, (int) bottomLeftRadius);
            bottomRightRadius = attributes.getDimensionPixelSize(R.styleable.DiagonalArrowView_shape_diagonal_bottomRightRadius, (int) bottomRightRadius);
            strokeWidth = attributes.getDimensionPixelSize(R.styleable.DiagonalArrowView_shape_diagonal_borderWidth, (int) strokeWidth);
            attributes.recycle();
        }
        strokePaint.setStyle(Paint.Style.STROKE);


        // createClipPath reads the fields each time it is called, so a later angle or position change applies
        // to the next path it builds.
        super.setClipPathCreator(new io.github.florent37.shapeofview.manager.ClipPathManager.ClipPathCreator() {
            @Override
            public boolean requiresBitmap() {
                return false;
            }

            @Override
            public Path createClipPath(int width, int height) {
                Path path = new Path();
                float angle = Math.abs(diagonalAngle);
                boolean clockwise = getDiagonalDirection() == 1;
                float offset = (float) (width * Math.tan(Math.toRadians(angle)));
                switch (diagonalPosition) {
                    // Bottom edge slanted: clockwise raises the right end by offset,
                    // counterclockwise raises the left end.
                    case 1: {
                        if (clockwise) {
                            path.moveTo(getPaddingLeft(), getPaddingTop());
                            path.lineTo(width - getPaddingRight(), getPaddingTop());
                            path.lineTo(width - getPaddingRight(), height - offset - getPaddingBottom());
                            path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                            path.close();
                        } else {
                            path.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                            path.lineTo(getPaddingLeft(), height - offset - getPaddingBottom());
                            path.lineTo(getPaddingLeft(), getPaddingTop());
                            path.lineTo(width - getPaddingRight(), getPaddingTop());
                            path.close();
                        }
                        break;
                    }
                    // Top edge slanted: clockwise lowers the right end by offset, counterclockwise
                    // lowers the left end.
                    case 2: {
                        if (clockwise) {
                            path.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                            path.lineTo(width - getPaddingRight(), getPaddingTop() + offset);
                            path.lineTo(getPaddingLeft(), getPaddingTop());
                            path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                            path.close();
                        } else {
                            path.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                            path.lineTo(width - getPaddingRight(), getPaddingTop());
                            path.lineTo(getPaddingLeft(), getPaddingTop() + offset);
                            path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                            path.close();
                        }
                        break;
                    }
                    // Clockwise ignores the angle and cuts a fixed 30dp notch into the left side
                    // at half height, then gives the stroke a three-stop gradient running from the
                    // notch tip's top down to the bottom-left. Counterclockwise slants the left
                    // edge by moving the bottom-left point right by offset.
                    case 3: {
                        if (clockwise) {
                            float newOffset = dpToPx(30);

                            path.moveTo(getPaddingLeft() + newOffset, getPaddingTop());
                            path.lineTo(width - getPaddingRight(), getPaddingTop());
                            path.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                            path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                            path.lineTo(getPaddingLeft() + newOffset, ((float) height / 2));
                            path.lineTo(getPaddingLeft(), ((float) height / 2) - getPaddingBottom());
                            path.close();
                            LinearGradient drawable = new LinearGradient(getPaddingLeft() + newOffset, getPaddingTop(), getPaddingLeft(), height, new int[]{
                                    Color.parseColor("#2CD0FF"), Color.parseColor("#00F6FF"), Color.parseColor("#0665FF")},
                                    new float[]{0f, 0.3f, 1f}, LinearGradient.TileMode.MIRROR);
                            strokePaint.setShader(drawable);
                        } else {
                            path.moveTo(getPaddingLeft(), getPaddingTop());
                            path.lineTo(width - getPaddingRight(), getPaddingTop());
                            path.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                            path.lineTo(getPaddingLeft() + offset, height - getPaddingBottom());
                            path.close();
                        }
                        break;
                    }
                    // Clockwise builds a 30dp notch on the right side at half height and gives the
                    // stroke a two-colour vertical gradient. Counterclockwise shortens the top
                    // edge by offset so the right edge slants down to the bottom-right.
                    case 4: {
                        if (clockwise) {
                            float newOffset = dpToPx(30);

                            path.moveTo(getPaddingLeft(), getPaddingTop());
                            path.lineTo(width - getPaddingRight(), getPaddingTop());
                            path.lineTo(width - newOffset - getPaddingRight(), ((float) height / 2));
                            path.lineTo(width - getPaddingRight(), ((float) height / 2));
                            path.lineTo(width - newOffset - getPaddingRight(), height - getPaddingBottom());
                            path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                            path.close();
                            LinearGradient drawable = new LinearGradient(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), height,
                                    Color.parseColor("#FF67A7"), Color.parseColor("#B706FF"),
                                    LinearGradient.TileMode.MIRROR);
                            strokePaint.setShader(drawable);
                        } else {
                            path.moveTo(getPaddingLeft(), getPaddingTop());
                            path.lineTo(width - getPaddingRight() - offset, getPaddingTop());
                            path.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                            path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                            path.close();
                        }
                        break;
                    }
                }
                // Positions other than 1 to 4 fall through and return an empty path.
                return path;
            }
        });
    }

    /**
     * Starts on the top edge 30dp in from the left, runs clockwise round a rounded top-right and
     * bottom-right corner, and comes back along the bottom to the left edge. It then goes in to
     * (left + 30dp, bottom / 2), out to (left, bottom / 2), and closes to the start. quickApprox
     * swaps the arcs for quadratic curves; createArrowPath always passes false.
     */
    private Path createLeftArrowPath(boolean quickApprox, RectF bounds, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        float arrowHeight = dpToPx(30);

        Path path = new Path();

        float left = bounds.left;
        float top = bounds.top;
        float bottom = bounds.bottom;
        float right = bounds.right;

        // the top-right radius as passed in, before clamping
        float signedTopRightRadius = topRightRadius;
        // Each radius becomes its absolute value, capped at half the shorter side. For example,
        // with 200 × 80 bounds the cap is 40, so 60 becomes 40 and -10 becomes 10.
        float mHalfMinSide = Math.min(bounds.width() / 2, bounds.height() / 2);
        topLeftRadius = Math.abs(topLeftRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(topLeftRadius);
        topRightRadius = Math.abs(topRightRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(topRightRadius);
        bottomLeftRadius = Math.abs(bottomLeftRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(bottomLeftRadius);
        bottomRightRadius = Math.abs(bottomRightRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(bottomRightRadius);

        path.moveTo(left + arrowHeight, top);

        path.lineTo(right - topRightRadius, top);
        if (quickApprox) {
            path.quadTo(right, top, right, top + topRightRadius);
        } else {
            // Uses the clamped value, which is never negative, so like the corners below it takes
            // -270 only when it is exactly 0.
            float angle = topRightRadius > 0 ? 90f : -270f;
            RectF oval = new RectF(right - 2 * topRightRadius, top, right, top + 2 * topRightRadius);
            path.arcTo(oval, -90, angle);
        }

        path.lineTo(right, bottom - bottomRightRadius);
        if (quickApprox) {
            path.quadTo(right, bottom, right - bottomRightRadius, bottom);
        } else {
            // As with the top-right corner, a clamped radius of exactly 0 takes the -270 sweep.
            float angle = bottomRightRadius > 0 ? 90f : -270f;
            RectF oval = new RectF(right - 2 * bottomRightRadius, bottom - 2 * bottomRightRadius, right, bottom);
            path.arcTo(oval, 0, angle);
        }

        path.lineTo(left, bottom);
        path.lineTo(left + arrowHeight, (bottom / 2));
        path.lineTo(left, (bottom / 2));
        path.close();
        return path;
    }

    /**
     * The outline is always drawn with exact arcs here, never the quadratic approximation.
     */
    private Path createArrowPath(RectF bounds, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        if (this.diagonalPosition == 3) {
            return this.createLeftArrowPath(false, bounds, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        } else {
            return this.createRightArrowPath(false, bounds, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        }
    }

    /**
     * Starts after the top-left rounding and runs along a square top-right corner. It then goes in
     * to (right - 30dp, bottom / 2), out to (right, bottom / 2), and in to (right - 30dp, bottom).
     * From there it follows the bottom edge to a rounded bottom-left corner and goes up the left
     * edge to a rounded top-left corner before closing.
     */
    private Path createRightArrowPath(boolean quickApprox, RectF bounds, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        float arrowHeight = dpToPx(30);

        Path path = new Path();

        float left = bounds.left;
        float top = bounds.top;
        float bottom = bounds.bottom;
        float right = bounds.right;

        // Same clamp as the left arrow: each absolute radius is capped at half the shorter side of
        // bounds.
        float mHalfMinSide = Math.min(bounds.width() / 2, bounds.height() / 2);
        topLeftRadius = Math.abs(topLeftRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(topLeftRadius);
        topRightRadius = Math.abs(topRightRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(topRightRadius);
        bottomLeftRadius = Math.abs(bottomLeftRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(bottomLeftRadius);
        bottomRightRadius = Math.abs(bottomRightRadius) > mHalfMinSide ? mHalfMinSide : Math.abs(bottomRightRadius);

        path.moveTo(left + topLeftRadius, top);

        path.lineTo(right, top);
        path.lineTo(right - arrowHeight, (bottom / 2));
        path.lineTo(right, (bottom / 2));
        path.lineTo(right - arrowHeight, bottom);
        path.lineTo(left + bottomLeftRadius, bottom);

        if (quickApprox) {
            path.quadTo(left, bottom, left, bottom - bottomLeftRadius);
        } else {
            float angle = bottomLeftRadius > 0 ? 90f : -270f;
            RectF oval = new RectF(left, bottom - 2 * bottomLeftRadius, left + 2 * bottomLeftRadius, bottom);
            // The bottom-left arc starts at 90°, the bottom of its oval, and sweeps toward the
            // left edge.
            path.arcTo(oval, 90, angle);
        }

        //LEFT
        path.lineTo(left, top + topLeftRadius);
        if (quickApprox) {
            path.quadTo(left, top, left + topLeftRadius, top);
        } else {
            float angle = topLeftRadius > 0 ? 90f : -270f;
            RectF oval = new RectF(left, top, left + 2 * topLeftRadius, top + 2 * topLeftRadius);
            // The top-left arc starts at 180°, the left of its oval, and ends at the top edge next
            // to the path start.
            path.arcTo(oval, 180, angle);
        }

        path.close();
        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the stroke lies over them. The width is applied on every
        // draw, which keeps it matched to the current field.
        super.dispatchDraw(canvas);
        if (this.strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, strokePaint);
        }

    }

    @Override
    public void requiresShapeUpdate() {
        // Insetting by half the stroke width keeps the centred stroke inside the view. For
        // example, a width of 4 on a 300 × 100 view gives bounds (2, 2, 298, 98).
        bounds.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);

        // The outline is rebuilt from the current size, radii and position before super.requiresShapeUpdate() runs.
        path.set(createArrowPath(bounds, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
        super.requiresShapeUpdate();
    }


    public float getDiagonalAngle() {
        return diagonalAngle;
    }

    /**
     * 1 Clockwise
     * 2 Counter Clockwise
     */
    public int getDiagonalDirection() {
        // An angle of exactly 0 counts as counterclockwise (2).
        return this.diagonalAngle > 0 ? 1 : 2;
    }

    public int getDiagonalPosition() {
        return diagonalPosition;
    }


    /**
     * Triggers a shape update so the new angle is used the next time the clip and stroke paths are
     * built.
     */
    public void setDiagonalAngle(float diagonalAngle) {
        this.diagonalAngle = diagonalAngle;
        requiresShapeUpdate();
    }


    /**
     * Also switches the stroke between the left arrow (3) and the right arrow (anything else) on
     * the update.
     */
    public void setDiagonalPosition(int diagonalPosition) {
        this.diagonalPosition = diagonalPosition;
        requiresShapeUpdate();
    }


}
