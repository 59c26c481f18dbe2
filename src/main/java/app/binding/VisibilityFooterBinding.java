/*
 * Holds a FrescoImageView, an EmptyStateView, a LoadMoreRecyclerView, a ColorSwipeRefreshLayout,
 * four text labels and a footer layout. The constructor stores each view, then sets five alias
 * fields: recyclerView and refreshLayout name the list and refresh views, and nameText,
 * sumPriceText and rankInfoText name labelA, labelB and labelC. A subclass implements setVisible.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.FrescoImageView;
import app.widget.LoadMoreRecyclerView;

public abstract class VisibilityFooterBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView iconView;
    @NonNull
    public final EmptyStateView counterView;
    @NonNull
    public final LoadMoreRecyclerView switchView;
    @NonNull
    public final ColorSwipeRefreshLayout toggleView;
    @NonNull
    public final TextView labelA;
    @NonNull
    public final TextView labelB;
    @NonNull
    public final TextView labelC;
    @NonNull
    public final TextView labelD;
    @NonNull
    public final ConstraintLayout footer;
    // the names the screens read these views under
    public final LoadMoreRecyclerView recyclerView;
    public final ColorSwipeRefreshLayout refreshLayout;
    /**
     * labelD has no alias, so code that reads it must use the original name.
     */
    public final TextView nameText;
    public final TextView sumPriceText;
    public final TextView rankInfoText;
    /**
     * False by Java's default until a subclass's setVisible stores a value; this class never reads
     * it.
     */
    protected boolean visible;

    protected VisibilityFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView iconView, EmptyStateView counterView,
        LoadMoreRecyclerView switchView, ColorSwipeRefreshLayout toggleView,
        TextView labelA, TextView labelB, TextView labelC, TextView labelD,
        ConstraintLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.counterView = counterView;
        this.switchView = switchView;
        this.toggleView = toggleView;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.footer = footer;
        this.recyclerView = switchView;
        this.refreshLayout = toggleView;
        // Aliases are bound by position, so reordering the label arguments changes which view
        // nameText, sumPriceText and rankInfoText each refer to.
        this.nameText = labelA;
        this.sumPriceText = labelB;
        this.rankInfoText = labelC;
    }

    /**
     * Abstract; which views the flag shows or hides, footer or otherwise, is decided by the
     * subclass.
     */
    public abstract void setVisible(boolean visible);
}
