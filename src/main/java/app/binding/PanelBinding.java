/*
 * Abstract binding base for a panel that holds a root ConstraintLayout, two LoadMoreRecyclerViews,
 * a FlowLayout, a Barrier, an inner ConstraintLayout, a divider and four TextViews. A click
 * listener is set through the abstract setOnClickListener. Three extra fields give existing views
 * the names that screens read, so the same view can be reached in two ways.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.FlowLayout;
import app.widget.LoadMoreRecyclerView;

/**
 * PanelBinding - 面板布局数据绑定基类
 * 字段: rootLayout, headerView(LoadMoreRecyclerView), footerView(FlowLayout),
 *        barrier, bodyView(LoadMoreRecyclerView), contentLayout, dividerView,
 *        titleText, subtitleText, valueText, hintText
 */
public abstract class PanelBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final ConstraintLayout rootLayout;
    public final LoadMoreRecyclerView headerView;
    public final FlowLayout footerView;
    /**
     * A ConstraintLayout Barrier sits at the outermost edge among the views it references, so
     * other views can align past whichever of those views extends furthest.
     */
    public final Barrier barrier;
    public final LoadMoreRecyclerView bodyView;
    public final ConstraintLayout contentLayout;
    public final View dividerView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView hintText;
    // the names the screens read these views under
    public final LoadMoreRecyclerView contentList;
    public final LoadMoreRecyclerView recommendRecyclerView;
    public final ConstraintLayout searchUserList;

    /**
     * headerView and bodyView share the LoadMoreRecyclerView type, so passing them swapped
     * compiles and also swaps what contentList and recommendRecyclerView point at.
     */
    protected PanelBinding(Object component, View root, int viewCount,
            ConstraintLayout rootLayout, LoadMoreRecyclerView headerView,
            FlowLayout footerView, Barrier barrier,
            LoadMoreRecyclerView bodyView, ConstraintLayout contentLayout,
            View dividerView, TextView titleText, TextView subtitleText,
            TextView valueText, TextView hintText) {
        super(component, root, viewCount);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.barrier = barrier;
        this.bodyView = bodyView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        // contentList is bodyView, recommendRecyclerView is headerView and searchUserList is
        // contentLayout, so setting an adapter or visibility through either name changes one view.
        this.contentList = bodyView;
        this.recommendRecyclerView = headerView;
        this.searchUserList = contentLayout;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
