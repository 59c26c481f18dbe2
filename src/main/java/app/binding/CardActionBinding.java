/*
 * Holds typed references to one layout's views: an ImageView, three TextViews, a
 * LoadMoreRecyclerView and a ColorSwipeRefreshLayout. It also declares setClickListener for a
 * concrete subclass to implement. The constructor only hands the binding component, root view and
 * observed-field count up to ViewDataBinding and stores each view exactly as passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class CardActionBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so it stays null until a subclass stores a listener here.
     */
    protected View.OnClickListener mClickCallback;

    public final ImageView iconImage;

    public final LoadMoreRecyclerView contentView;

    public final ColorSwipeRefreshLayout actionView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    protected CardActionBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ImageView iconImage,
            LoadMoreRecyclerView contentView,
            ColorSwipeRefreshLayout actionView,
            TextView titleText,
            TextView subtitleText,
            TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.contentView = contentView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
