/*
 * Republishes R.id values as public constants of this class.
 */
package app.gallery;

import jx.lv.gt.R;

/**
 * The view ids of the picker's layouts, under the names the picker reads them by.
 */
public final class IdRes {
    /**
     * Each value copies the R.id field of the same name, so renaming a view id in a layout needs
     * the matching line here changed too.
     */
    public static final int countText = R.id.countText;
    public static final int coverImage = R.id.coverImage;
    public static final int gridCheck = R.id.gridCheck;
    public static final int gridDuration = R.id.gridDuration;
    public static final int gridThumbnail = R.id.gridThumbnail;
    public static final int nameText = R.id.nameText;
    public static final int openButton = R.id.openButton;
    public static final int positionText = R.id.positionText;
    public static final int previewCheck = R.id.previewCheck;
    public static final int previewImage = R.id.previewImage;
    public static final int previewPager = R.id.previewPager;
    public static final int selectedMark = R.id.selectedMark;
    public static final int sheetList = R.id.sheetList;
}
