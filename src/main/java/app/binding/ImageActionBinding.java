/*
 * Base binding that exposes an icon, a LoadMoreRecyclerView and two text views, and leaves the
 * click-listener variable to a subclass. Two extra fields give some of these views a second name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;

public abstract class ImageActionBinding extends ViewDataBinding {
    // variables
    protected android.view.View.OnClickListener mClickListener;

    public final ImageView iconImage;
    public final LoadMoreRecyclerView actionView;
    public final TextView labelText;
    public final TextView valueText;
    // the names the screens read these views under
    public final TextView incomeText;
    public final LoadMoreRecyclerView recyclerView;
    protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LoadMoreRecyclerView actionView
        , TextView labelText
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionView = actionView;
        this.labelText = labelText;
        this.valueText = valueText;
        // incomeText and recyclerView refer to the very same objects as valueText and actionView,
        // not to other views, so anything done through one name shows under the other.
        this.incomeText = valueText;
        this.recyclerView = actionView;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
