/*
 * Abstract binding for an item laid out against a ConstraintLayout Guideline. It exposes the
 * guideline, a FrescoImageView, and title and subtitle TextViews. The constructor stores each view
 * after calling the ViewDataBinding constructor, and nothing is bound.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemGuidelineBinding extends ViewDataBinding  {

    /**
     * A Guideline is an invisible helper for positioning views; it is kept here only as a
     * reference.
     */
    public final Guideline guideline;
    public final FrescoImageView avatarInfo;
    public final TextView titleText;
    public final TextView subtitleText;
    protected ItemGuidelineBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline
        , FrescoImageView avatarInfo
        , TextView titleText
        , TextView subtitleText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.avatarInfo = avatarInfo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
