package app.resource;

import jx.lv.gt.R;

/**
 * The attribute arrays of the custom views (declared in res/values/attrs.xml), under the names
 * the views read them by.
 */
public final class StyleableIds {
    public static final int[] levelIconAttrs = R.styleable.LevelIconView;
    public static final int[] roundImageView = R.styleable.RoundImageView;
    public static final int[] circleProgressAttrs = R.styleable.CircleProgressView;
    public static final int[] WebpImageView = R.styleable.WebpImageView;
    public static final int[] attrIdsUpESet2 = R.styleable.NestedScrollCoordinatorLayout;
    public static final int[] attrIdsLoRSet0 = R.styleable.FloatingDrawableLayout;
    public static final int[] StarLayout = R.styleable.StarLayout;
    public static final int[] dualGradientProgressAttrs = R.styleable.DualGradientProgressView;
    public static final int[] EmptyLayout = R.styleable.EmptyLayout;

    private StyleableIds() {
    }
}
