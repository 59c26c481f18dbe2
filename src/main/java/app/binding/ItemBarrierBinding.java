/*
 * Abstract binding that keeps references to seven views of an item layout: a DateBadgeView, a
 * ConstraintLayout Barrier, an ImageView, two FrescoImageViews and two TextViews. The constructor
 * first passes the component, root and local field count to ViewDataBinding, then assigns each
 * public final field from the matching parameter in order. It declares no variables or listeners.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.widget.DateBadgeView;
import app.widget.FrescoImageView;

public abstract class ItemBarrierBinding extends ViewDataBinding  {

    public final DateBadgeView statusInfo;
    /**
     * A Barrier only positions other views inside its ConstraintLayout and draws nothing itself.
     */
    public final Barrier barrier;
    public final ImageView iconView;
    public final FrescoImageView primaryInfo;
    public final TextView labelText;
    public final FrescoImageView secondaryInfo;
    public final TextView captionText;
    protected ItemBarrierBinding(Object bindingComponent, View root, int localFieldCount
        , DateBadgeView statusInfo
        , Barrier barrier
        , ImageView iconView
        , FrescoImageView primaryInfo
        , TextView labelText
        , FrescoImageView secondaryInfo
        , TextView captionText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.statusInfo = statusInfo;
        this.barrier = barrier;
        this.iconView = iconView;
        this.primaryInfo = primaryInfo;
        this.labelText = labelText;
        this.secondaryInfo = secondaryInfo;
        this.captionText = captionText;
    }

}
