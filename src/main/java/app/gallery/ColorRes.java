/*
 * Color ids passed to Resources.getColor to tint selection indicators.
 */
package app.gallery;

public final class ColorRes {
    public static final int colorSelected = 2131099726;
    public static final int colorAccent = 2131100329;
    public static final int colorUnselected = 2131100383;
}
