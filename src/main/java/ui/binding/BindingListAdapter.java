/*
 * A RecyclerView adapter in which every row inflates the same data-binding layout.
 * onCreateViewHolder inflates that layout into a typed BindingViewHolder and passes the holder to
 * setupItemClick, setupItemLongClick and then onViewHolderCreated. onBindViewHolder takes the item
 * at the position from getData() and hands the typed binding to the subclass's bindItem.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

/**
 * 基于单一LayoutId实现的DataBinding适配器
 */
public abstract class BindingListAdapter<T, VB extends ViewDataBinding> extends ItemAdapter<T, BindingViewHolder<VB>> {

    private final int layoutId;

    public BindingListAdapter(List<? extends T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    /**
     * Resolves the color through the row's root view context, so the adapter needs no Context of
     * its own.
     */
    public final int getColor2(VB vb, final int colorId) {
        return vb.getRoot().getContext().getResources().getColor(colorId);
    }


    public final String getString2(VB vb, int resId, Object... formatArgs) {
        return vb.getRoot().getContext().getString(resId, formatArgs);
    }


    @Override
    public BindingViewHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the root's layout params are built, but attachToParent stays
        // false because RecyclerView adds the item view itself.
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
        BindingViewHolder<VB> viewHolder = new BindingViewHolder<VB>(binding);
        setupItemClick(parent, viewHolder);
        setupItemLongClick(parent, viewHolder);
        onViewHolderCreated(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<VB> holder, int position) {
        bindItem(holder.getBinding(), getData().get(position), position);
    }

    /**
     * 填充Item数据到Binding
     *
     * @param binding  DataBinding
     * @param item     Item数据
     * @param position 位置，从0开始
     */
    protected abstract void bindItem(VB binding, T item, int position);

}
