package app.gallery;

import jx.lv.gt.R;

/**
 * The images the picker shows while a thumbnail loads, when it fails and when there is none.
 */
public final class DrawableRes {
    public static final int imageError = R.drawable.image_error;
    public static final int imageFallback = R.drawable.image_fallback;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
}
