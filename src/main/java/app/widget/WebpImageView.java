/*
 * Plays an animated WebP from the app's webp assets, named by the path attribute read at
 * construction, each time the view becomes selected. Deselecting hands the view to setImageURI
 * instead.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.resource.StyleableIds;

public class WebpImageView extends FrescoImageView {
    private final String path;

    public WebpImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.WebpImageView);
        this.path = ta.getString(0);
        ta.recycle();
    }

    private void loadWebpAsset() {
        Uri uri = Uri.parse("asset:///webp/" + path);
        // setOldController lets Fresco reuse the current controller, and auto-play starts the
        // animation as soon as it loads.
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri).setAutoPlayAnimations(true).setOldController(getController()).build());
    }

    public String getPath() {
        return path;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            loadWebpAsset();
        } else {
            setImageURI("");
        }
    }
}
