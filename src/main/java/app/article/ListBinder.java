/*
 * Acts as the observer for RecordListFragment's list live data. Each emitted list stops the
 * load-more and refresh indicators, sets the binding's checked flag from whether the list has
 * items, and shows the items in a new FeedAdapter whose item clicks go to the fragment. invoke
 * adapts the untyped observer call to bindItems.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.live.model.ActivityInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ItemAdapter;

import app.feed.FeedAdapter;

import app.binding.ToggleBinding;

final class ListBinder extends Lambda implements Function1 {
    final ToggleBinding binding;
    final RecordListFragment fragment;

    ListBinder(ToggleBinding binding, RecordListFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void bindItems(List<ActivityInfo> list) {
        this.binding.secondaryView.setLoading(false);
        this.binding.rootView.setRefreshing(false);
        ToggleBinding toggleBinding = this.binding;
        // Throws if the live data emits null instead of a list.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Checked is true for a non-empty list and false for an empty one.
        toggleBinding.setChecked(!((Collection<ActivityInfo>) list).isEmpty());
        RecyclerView.Adapter<?> adapter = this.binding.secondaryView.getAdapter();
        // An adapter is built from a copy of each emitted list, with the fragment as click
        // listener.
        if (adapter == null) {
            RecyclerView recyclerView = this.binding.secondaryView;
            ItemAdapter<ActivityInfo, ?> itemAdapter = new FeedAdapter(new ArrayList<>((Collection<? extends ActivityInfo>) list));
            itemAdapter.setOnItemClickListener(this.fragment);
            recyclerView.setAdapter(itemAdapter);
            return;
        }
        // After the first list, every later emission swaps in a new adapter; passing false to
        // swapAdapter does not force all existing item views to be removed and recycled.
        ItemAdapter<ActivityInfo, ?> freshAdapter = new FeedAdapter(new ArrayList<>((Collection<? extends ActivityInfo>) list));
        freshAdapter.setOnItemClickListener(this.fragment);
        this.binding.secondaryView.swapAdapter(freshAdapter, false);
    }

    @Override
    public Object invoke(Object list) {
        bindItems((List) list);
        return Unit.INSTANCE;
    }
}
