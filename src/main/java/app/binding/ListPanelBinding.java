/*
 * Abstract binding holder for a panel with a header view, a LinearLayout container, a RecyclerView
 * and three TextViews, plus two bound values. Subclasses implement setExpanded and
 * setClickListener to store and apply them. The base class exposes only the expanded flag, through
 * isExpanded.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final View headerView;

    public final LinearLayout container;

    public final RecyclerView listView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * false until a subclass's setExpanded changes it.
     */
    protected boolean expanded;

    protected View.OnClickListener clickListener;

    /**
     * Views are stored in parameter order; three TextView parameters in a row mean a swapped pair
     * still compiles.
     */
    protected ListPanelBinding(Object bindingComponent, View root, int index, View headerView, LinearLayout container, RecyclerView listView, TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, index);
        this.headerView = headerView;
        this.container = container;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
