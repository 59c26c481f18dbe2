/*
 * A RecyclerView adapter that picks a data-binding layout per view type. Subclasses register
 * view-type-to-layout pairs through putLayoutId, and onCreateViewHolder inflates the layout mapped
 * to the requested type into an untyped BindingViewHolder. onBindViewHolder passes the generic
 * ViewDataBinding, item and position to bindItem, where the subclass works with its own binding
 * class. putLayoutId must run for a view type before a holder of that type is created.
 */
package ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

/**
 * 基于SparseIntArray实现的LayoutId和DataBinding
 */
public abstract class ViewTypeBindingAdapter<T> extends ItemAdapter<T, BindingViewHolder<?>> {

    /**
     * Stays null until the first putLayoutId call creates it.
     */
    private SparseIntArray layoutIds;

    public ViewTypeBindingAdapter(List<T> data) {
        super(data);
    }

    private int getLayoutId(int viewType) {
        // A view type that was never registered yields -404 instead of a registered layout id.
        return layoutIds.get(viewType, -404);
    }

    protected void putLayoutId(int viewType, int layoutId) {
        if (layoutIds == null) layoutIds = new SparseIntArray();
        layoutIds.put(viewType, layoutId);
    }

    public Context getContext2(ViewDataBinding viewDataBinding) {
        return viewDataBinding.getRoot().getContext();
    }

    public String getString3(ViewDataBinding viewDataBinding, int resId, Object... formatArgs) {
        return viewDataBinding.getRoot().getContext().getString(resId, formatArgs);
    }

    @Override
    public BindingViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding vdb = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        BindingViewHolder<?> viewHolder = new BindingViewHolder<>(vdb);
        setupItemClick(parent, viewHolder);
        setupItemLongClick(parent, viewHolder);
        onViewHolderCreated(viewHolder);
        return viewHolder;
    }

    /**
     * Final, so subclasses change row binding only through bindItem.
     */
    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position) {
        bindItem(holder.getBinding(), getData().get(position), position);
    }

    /**
     * 填充Item数据到Binding
     *
     * @param binding  即子类ViewDataBinding
     * @param item     Item数据
     * @param position 位置，从0开始
     */
    protected abstract void bindItem(ViewDataBinding binding, T item, int position);

}
