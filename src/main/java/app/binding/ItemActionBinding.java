/*
 * Abstract binding for an item layout with an action Button, an icon ImageView, and title and
 * subtitle TextViews. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores each view. Subclasses implement setOnClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding  {

    // variables
    protected View.OnClickListener onClickListener;
    public final Button actionButton;
    public final ImageView actionIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    protected ItemActionBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , ImageView actionIcon
        , TextView titleText
        , TextView subtitleText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

}
