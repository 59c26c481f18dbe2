package app.gallery;

import jx.lv.gt.R;

/**
 * The picker's texts, under the names the picker and the folder loaders read them by.
 */
public final class StringRes {
    public static final int allImages = R.string.allImages;
    public static final int allMedia = R.string.allMedia;
    public static final int allVideos = R.string.allVideos;
    public static final int folderMediaCount = R.string.folderMediaCount;
    public static final int maxSelection = R.string.maxSelection;
    public static final int mediaCount = R.string.mediaCount;
    public static final int noAppToOpen = R.string.noAppToOpen;
}
