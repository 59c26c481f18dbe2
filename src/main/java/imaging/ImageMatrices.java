package imaging;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image matrices for an ImageView's drawable.
 */
public final class ImageMatrices {
    private ImageMatrices() {
    }

    /**
     * Scales the drawable to fit inside the view's content box, keeping its aspect ratio; centred
     * in the box when center is true, else at its top-left corner. Identity without a drawable or
     * with an empty view.
     */
    public static Matrix fitMatrix(ImageView view, boolean center) {
        Matrix matrix = new Matrix();
        Drawable drawable = view.getDrawable();
        float boxWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float boxHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (drawable == null || boxWidth <= 0 || boxHeight <= 0) return matrix;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) return matrix;
        float scale = Math.min(boxWidth / width, boxHeight / height);
        matrix.setScale(scale, scale);
        if (center) {
            matrix.postTranslate((boxWidth - width * scale) / 2f, (boxHeight - height * scale) / 2f);
        }
        return matrix;
    }
}
