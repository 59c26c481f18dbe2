package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import app.util.DeviceUtils2;
import app.util.ImageLoader;

public class FrescoImageView extends SimpleDraweeView {

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setImage(String url) {
        // Passes -1 for both sizes rather than a measured size.
        setImageSquare(url, -1);
    }

    public final void setImage(int res) {
      setImageSquare("res:///" + res, -1);
    }

    /**
     * The size is already in pixels here and is used for both sides.
     */
    public final void setImageSquare(String url, int sizePx) {
        setImageSized(url, sizePx, sizePx);
    }

    public final void setImageResSquare(int res, int sizeDp) {
        // Converted from dp, unlike setImageSquare, which takes pixels.
        int sizePx = DeviceUtils2.dpToPx(sizeDp);
        setImageSized("res:///" + res, sizePx, sizePx);
    }

    public final void setImageResSized(int res, int widthDp, int heightDp){
        int widthPx = DeviceUtils2.dpToPx(widthDp);
        int heightPx = DeviceUtils2.dpToPx(heightDp);
        setImageSized("res:///" + res, widthPx, heightPx);
    }


    public final void setImageSquareDp(String url, int sizeDp){
        int sizePx = DeviceUtils2.dpToPx(sizeDp);
        setImageSized(url, sizePx, sizePx);
    }

    /** Loads the url as a square of sizeDp dp. */
    public final void loadImage(String url, int sizeDp) {
        setImageSquareDp(url, sizeDp);
    }

    /**
     * Both sides are converted from dp separately, so a non-square size is kept.
     */
    public final void setImageSizedDp(String url, int widthDp, int heightDp){
        int widthPx = DeviceUtils2.dpToPx(widthDp);
        int heightPx = DeviceUtils2.dpToPx(heightDp);
        setImageSized(url, widthPx, heightPx);
    }

    public final void setImageSized(String url, int widthPx, int heightPx){
       ImageLoader.loadImage(url, this, widthPx, heightPx);
    }


}
