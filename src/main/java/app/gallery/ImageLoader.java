/*
 * Loads images into ImageViews with Glide using shared default options. Every entry point goes
 * through loadImageWithOptions, which adds the cache settings and does nothing when the view has
 * no context.
 */
package app.gallery;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * The placeholder shows while loading, the error image on failure, and the fallback image when
     * the path is null.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions().placeholder(
         DrawableRes.imagePlaceholder)
                .error(DrawableRes.imageError)
                .fallback(DrawableRes.imageFallback);
    }

    public static void loadImage(String path, ImageView imageView) {
        loadImageWithOptions(path, imageView, defaultOptions());
    }

    public static void loadImageResized(String path, ImageView imageView, int resize) {
        // override asks Glide for a resize by resize pixel target instead of the view's own size.
        loadImageWithOptions(path, imageView, defaultOptions().override(resize));
    }

    public static void loadImageWithOptions(String path, ImageView imageView, RequestOptions options) {
        // Memory caching stays on, and the disk strategy is left for Glide to choose per source.
        options = options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Context context = imageView.getContext();
        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
}
