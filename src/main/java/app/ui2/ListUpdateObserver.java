/*
 * Reacts to each emitted list of DailyGiftReport. It ends the list view's loading state, then
 * attaches a GiftRecordAdapter on the first emission, or tells the existing adapter to redraw on
 * later ones.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemImageBaseBinding;
import app.feed.GiftRecordAdapter;

import java.util.List;

import app.live.model.DailyGiftReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ItemAdapter;

final class ListUpdateObserver extends Lambda implements Function1 {
    final ItemImageBaseBinding binding;
    final LoadMoreListFragment fragment;

    ListUpdateObserver(ItemImageBaseBinding binding, LoadMoreListFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void update(List<DailyGiftReport> list) {
        // Cleared on every emission, so a finished load-more stops the loading state.
        binding.itemView.setLoading(false);
        RecyclerView.Adapter adapter = binding.itemView.getAdapter();
        if (adapter == null) {
            RecyclerView recyclerView = binding.itemView;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // The fragment becomes the item click listener. Later emissions do not hand over a new
            // list; they only signal the adapter built here.
            ItemAdapter itemAdapter = new GiftRecordAdapter(list);
            itemAdapter.setOnItemClickListener(fragment);
            recyclerView.setAdapter(itemAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke(Object list) {
        // Entry point for the Kotlin Function1 contract, which requires Unit as the return value.
        update((List) list);
        return Unit.INSTANCE;
    }
}
