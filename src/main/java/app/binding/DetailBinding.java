/*
 * Holds three image views, two plain views and eight text labels for a detail layout, together
 * with a click listener and a selected flag. A concrete subclass must supply the setters for the
 * listener and the flag. The constructor only stores references, and this class never touches the
 * views itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class DetailBinding extends ViewDataBinding {

    public final FrescoImageView leftInclude;
    public final FrescoImageView centerInclude;
    public final FrescoImageView rightInclude;
    public final View dividerView;
    public final View spacerView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;

    protected View.OnClickListener clickListener;
    /**
     * Starts false, the Java default, until an implementation of setSelected changes it.
     */
    protected boolean selected;

    protected DetailBinding(Object obj, View view, int localFieldCount, FrescoImageView leftInclude,
                            FrescoImageView centerInclude, FrescoImageView rightInclude, View dividerView,
                            View spacerView, TextView labelOne, TextView labelTwo, TextView labelThree,
                            TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
                            TextView labelEight) {
        super(obj, view, localFieldCount);
        this.leftInclude = leftInclude;
        this.centerInclude = centerInclude;
        this.rightInclude = rightInclude;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    /**
     * Abstract, like setSelected. This class holds the fields but does not bind them, so a
     * listener or flag reaches the views only through the subclass's implementation.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setSelected(boolean selected);

}
