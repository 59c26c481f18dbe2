/*
 * Abstract binding base holding an EmptyStateView, a LoadMoreRecyclerView and a
 * ColorSwipeRefreshLayout, with a protected loading flag that subclasses handle through the
 * abstract setLoading.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

/**
 * LoadingBinding - 加载状态数据绑定基类
 * 特征: LoadingView + ColorSwipeRefreshLayout
 */
public abstract class LoadingBinding extends ViewDataBinding {
    /**
     * Starts false, Java's default for a boolean field, until a subclass stores a value through
     * setLoading.
     */
    protected boolean loading;

    public final EmptyStateView loadingView;
    public final LoadMoreRecyclerView titleView;
    public final ColorSwipeRefreshLayout footerView;

    protected LoadingBinding(Object bindingComponent, View root, int viewCount,
            EmptyStateView loadingView, LoadMoreRecyclerView titleView,
            ColorSwipeRefreshLayout footerView) {
        super(bindingComponent, root, viewCount);
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    public abstract void setLoading(boolean loading);
}
