package app.gallery;

import jx.lv.gt.R;

/**
 * The picker's layouts, under the names the picker inflates them by.
 */
public final class LayoutRes {
    public static final int dialogMediaPreview = R.layout.dialog_media_preview;
    public static final int itemMediaGrid = R.layout.item_media_grid;
    public static final int itemMediaGroup = R.layout.item_media_group;
    public static final int pageMediaPreview = R.layout.page_media_preview;
    public static final int sheetMediaGroups = R.layout.sheet_media_groups;
}
