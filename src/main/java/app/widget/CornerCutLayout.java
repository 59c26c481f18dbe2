/*
 * Rounds the four corners of a ConstraintLayout by cutting them out of whatever the view and its
 * children draw. dispatchDraw opens an offscreen layer, lets the children draw into it, and then
 * fills a small wedge at each corner with a DST_OUT paint to erase those pixels. Finally it
 * restores the layer onto the canvas. The paints and the cut size are built once in the
 * constructor, so every draw reuses them.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.DeviceUtils2;

public class CornerCutLayout extends ConstraintLayout {

    private Paint cornerPaint;
    private Paint layerPaint;
    /**
     * Width and height of the oval that each corner arc comes from, so the visible rounding has a
     * radius of half this value; it is set once from 10dp converted to pixels.
     */
    private float cornerRadius;

    public CornerCutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initPaints(context);
    }

    /**
     * The path goes from the corner (0, height) to the oval's bottom midpoint (cornerRadius/2,
     * height), arcs 90 degrees clockwise to its left midpoint (0, height - cornerRadius/2), and
     * closes back. It encloses only the area outside the curve.
     */
    private void drawBottomLeftCorner(Canvas canvas)
    {
        int height = getHeight();
        Path path = new Path();
        path.moveTo(0, height);
        RectF  rectF    = new RectF(0, height - cornerRadius, cornerRadius, height);
        path.arcTo(rectF, 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas)
    {
        int   height  = getHeight();
        int   width   = getWidth();
        Path  path    = new Path();
        path.moveTo(width, height);
        RectF rectF   = new RectF(width - cornerRadius, height - cornerRadius, width, height);
        path.arcTo(rectF, 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * A negative sweep runs counterclockwise, from the oval's top midpoint (cornerRadius/2, 0)
     * round to its left midpoint (0, cornerRadius/2), so the wedge touches the top-left corner.
     */
    private void drawTopLeftCorner(Canvas canvas)
    {
        Path path = new Path();
        path.moveTo(0, 0);
        RectF rectF = new RectF(0, 0, cornerRadius, cornerRadius);
        path.arcTo(rectF, -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        int   width   = getWidth();
        Path  path    = new Path();
        path.moveTo(width, 0);
        RectF rectF   = new RectF(width - cornerRadius, 0, width, cornerRadius);
        path.arcTo(rectF, 0, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void initPaints(Context context)
    {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        
        // DST_OUT erases the corner areas from the saved layer
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        // With no xfermode, the finished layer is composited back with the default source-over
        // blending.
        layerPaint.setXfermode(null);
        
        cornerRadius = DeviceUtils2.dpToPx(10.0f);

    }

    @Override
    public void dispatchDraw(Canvas canvas){
        // Children draw into a separate layer so that DST_OUT removes only what this view drew,
        // not the pixels already beneath it on the canvas.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                layerPaint,
                Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // The corners must be cut after the children have drawn and before restore() merges the
        // layer; cutting earlier would let the children paint over the cut-outs.
        drawTopLeftCorner(canvas);

        drawTopRightCorner(canvas);

        drawBottomLeftCorner(canvas);

        drawBottomRightCorner(canvas);

        canvas.restore();
    }

}
