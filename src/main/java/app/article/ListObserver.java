/*
 * Applies each emitted BagGoods2 list to ItemListFragment's views. It stops the load-more and
 * refresh indicators, sets the checked flag when the list has entries, then creates a GoodsAdapter
 * once or redraws the existing one.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToggleRowBinding2;
import app.feed.GoodsAdapter;
import app.live.model.BagGoods2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ItemAdapter;

final class ListObserver extends Lambda implements Function1 {
    final ToggleRowBinding2 binding;
    final ItemListFragment fragment;

    ListObserver(ToggleRowBinding2 binding, ItemListFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void updateList(List<BagGoods2> list) {
        // Both indicators are stopped before the null check, so they are already off even if a
        // null value then fails.
        this.binding.progressBar.setLoading(false);
        this.binding.imageSlot.setRefreshing(false);
        // A null value throws NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        this.binding.setChecked(!list.isEmpty());
        RecyclerView.Adapter adapter = this.binding.progressBar.getAdapter();
        // Only the first value builds the adapter. Later values redraw that adapter's original
        // list, so they must be that same list changed in place.
        if (adapter == null) {
            RecyclerView recyclerView = this.binding.progressBar;
            ItemAdapter itemAdapter = new GoodsAdapter(list);
            itemAdapter.setOnItemClickListener(this.fragment);
            recyclerView.setAdapter(itemAdapter);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object invoke(Object value) {
        updateList((List) value);
        return Unit.INSTANCE;
    }
}
