/*
 * Abstract binding base holding an EmptyStateView and a LoadMoreRecyclerView, plus a protected
 * checked flag that subclasses handle through the abstract setChecked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

/**
 * ToggleBinding2 - 开关数据绑定基类
 * 字段: checked(Boolean), toggleView(EmptyStateView), labelView(LoadMoreRecyclerView)
 */
public abstract class ToggleBinding2 extends ViewDataBinding {
    /**
     * Stays false, Java's default for a boolean field, until a subclass stores a value through
     * setChecked.
     */
    protected boolean checked;

    public final EmptyStateView toggleView;
    public final LoadMoreRecyclerView labelView;

    protected ToggleBinding2(Object bindingComponent, View root,
            int viewCount, EmptyStateView toggleView,
            LoadMoreRecyclerView labelView) {
        super(bindingComponent, root, viewCount);
        this.toggleView = toggleView;
        this.labelView = labelView;
    }

    public abstract void setChecked(boolean checked);
}
