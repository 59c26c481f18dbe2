/*
 * Holds the views of an expandable section, each set once by the constructor: a load-more list, a
 * second RecyclerView, an empty-state footer, an image, an icon, a divider and three text lines.
 * It also carries expanded and click-listener variables that a concrete subclass must bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.EmptyStateView;
import app.widget.FrescoImageView;
import app.widget.LoadMoreRecyclerView;

public abstract class ExpandableListBinding extends ViewDataBinding {
    /**
     * Despite its name, thumbnail is typed LoadMoreRecyclerView, a list widget, while list is a
     * plain RecyclerView; wire adapters by type.
     */
    public final LoadMoreRecyclerView thumbnail;
    public final ImageView icon;
    public final FrescoImageView content;
    public final View divider;
    public final EmptyStateView footer;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    /**
     * Both variables start at Java defaults, false and null. setExpanded and setClickHandler use
     * the same names for their parameters, so an implementation needs this.expanded and
     * this.clickHandler to store them.
     */
    protected boolean expanded;
    protected View.OnClickListener clickHandler;

    protected ExpandableListBinding(Object bindingComponent, View root, int localFieldCount, LoadMoreRecyclerView thumbnail, ImageView icon, FrescoImageView content, View divider, EmptyStateView footer, RecyclerView list, TextView titleText, TextView subtitleText, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.content = content;
        this.divider = divider;
        this.footer = footer;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
