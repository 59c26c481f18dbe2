/*
 * Holds typed references to the six views of a layout with a frame container, an empty-state
 * header, a recycler footer, two constraint layouts and a close icon. It also declares two bound
 * values, selected and clickListener. A concrete subclass inflates the layout, passes the found
 * views into the constructor, and implements the two abstract setters that store those values.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ContextMenuRecyclerView;
import app.widget.EmptyStateView;

public abstract class ActionBarBinding2 extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final EmptyStateView headerView;
    public final ConstraintLayout contentLayout;
    public final ContextMenuRecyclerView footerView;
    public final ConstraintLayout bottomLayout;
    public final ImageView closeIcon;
    /**
     * Protected so a subclass's setSelected and setClickListener can store these values; this
     * class itself never reads or writes either one.
     */
    protected boolean selected;
    protected View.OnClickListener clickListener;

    protected ActionBarBinding2(Object bindingComponent, View root, int localFieldCount,
                                FrameLayout containerLayout, EmptyStateView headerView,
                                ConstraintLayout contentLayout, ContextMenuRecyclerView footerView,
                                ConstraintLayout bottomLayout, ImageView closeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.bottomLayout = bottomLayout;
        this.closeIcon = closeIcon;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
