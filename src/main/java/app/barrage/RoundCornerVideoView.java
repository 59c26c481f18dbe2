/*
 * Gives a video view rounded corners. The children are drawn into an offscreen layer, a small
 * wedge is erased at each of the four corners with a DST_OUT paint, and the layer is then restored
 * onto the canvas. init sets up both paints and the corner size once. dispatchDraw calls the
 * corner helpers only after the children are drawn, because they can only erase what is already in
 * the layer.
 */
package app.barrage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DeviceUtils2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class RoundCornerVideoView extends TXCloudVideoView {

    private float cornerRadius;

    private Paint maskPaint;

    private Paint layerPaint;

    public RoundCornerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        int bottom = getHeight();
        Path bottomLeftCornerPath = new Path();
        bottomLeftCornerPath.moveTo(0, bottom);
        // The arc's bounding box is cornerRadius wide, so the visible rounding has a radius of
        // half of cornerRadius. The path runs from the corner to the arc's start, along a quarter
        // circle, and closes back to the corner, giving the wedge outside the curve.
        RectF bottomLeftCornerRect = new RectF(0, bottom - cornerRadius, cornerRadius, bottom);
        bottomLeftCornerPath.arcTo(bottomLeftCornerRect, 90, 90);
        bottomLeftCornerPath.close();
        canvas.drawPath(bottomLeftCornerPath, maskPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        int bottom = getHeight();
        int right = getWidth();
        Path bottomRightCornerPath = new Path();
        bottomRightCornerPath.moveTo(right, bottom);
        RectF bottomRightCornerRect = new RectF(right - cornerRadius, bottom - cornerRadius, right, bottom);
        bottomRightCornerPath.arcTo(bottomRightCornerRect, 0, 90);
        bottomRightCornerPath.close();
        canvas.drawPath(bottomRightCornerPath, maskPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path topLeftCornerPath = new Path();
        topLeftCornerPath.moveTo(0, 0);
        // For example, with cornerRadius 44 px the path goes from (0,0) to (22,0), arcs
        // counterclockwise to (0,22), and closes: a wedge of radius 22 px.
        RectF topLeftCornerRect = new RectF(0, 0, cornerRadius, cornerRadius);
        topLeftCornerPath.arcTo(topLeftCornerRect, -90, -90);
        topLeftCornerPath.close();
        canvas.drawPath(topLeftCornerPath, maskPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        int right = getWidth();
        Path topRightCornerPath = new Path();
        topRightCornerPath.moveTo(right, 0);
        RectF topRightCornerRect = new RectF(right - cornerRadius, 0, right, cornerRadius);
        topRightCornerPath.arcTo(topRightCornerRect, 0, -90);
        topRightCornerPath.close();
        canvas.drawPath(topRightCornerPath, maskPaint);
    }

    private void init(Context context) {
        // Initialize the mask paint
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever the mask has alpha, so the white fill
        // matters only through its full alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Initialize the layer paint
        layerPaint = new Paint();
        layerPaint.setXfermode(null); // Reset XferMode
        // Used as the size of each corner's arc box, not as the arc radius itself.
        cornerRadius = DeviceUtils2.dpToPx(22);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Create a new layer for rounded corner masking
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Draw masks in the four corners
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        // Restore canvas state
        canvas.restore();
    }
}
