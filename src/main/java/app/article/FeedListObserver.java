/*
 * Receives each list emitted for ActivityFeedFragment, sets the binding's loading flag from it,
 * and shows it in the binding's RecyclerView through a MomentAdapter that forwards item clicks to
 * the fragment.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerLoadingBinding;
import app.feed.MomentAdapter;
import app.live.model.MessageRecord;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ItemAdapter;

final class FeedListObserver extends Lambda implements Function1 {

    final RecyclerLoadingBinding binding;

    final ActivityFeedFragment fragment;

    FeedListObserver(RecyclerLoadingBinding recyclerLoadingBinding, ActivityFeedFragment activityFeedFragment) {
        super(1);
        this.binding = recyclerLoadingBinding;
        this.fragment = activityFeedFragment;
    }

    public final void updateList(List<MessageRecord> list) {
        RecyclerLoadingBinding recyclerLoadingBinding = this.binding;
        Collection collection = list;
        // The flag is true for a non-empty list and false for a null or empty one, so three
        // records give true and an empty list gives false.
        recyclerLoadingBinding.setLoading(!(collection == null || collection.isEmpty()));
        RecyclerView.Adapter adapter = this.binding.list.getAdapter();
        // The adapter is built once, on the first emission. Later emissions refill its list (each
        // emission is a new list) and notify it.
        if (adapter == null) {
            RecyclerView recyclerView = this.binding.list;
            // A null first emission throws a NullPointerException here, before any adapter is set.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ItemAdapter momentAdapter = new MomentAdapter(list);
            momentAdapter.setOnItemClickListener(this.fragment);
            recyclerView.setAdapter(momentAdapter);
        } else {
            ((ItemAdapter) adapter).getData().clear();
            ((ItemAdapter) adapter).getData().addAll(list);
            // A full data-set change is signalled because the old and new lists are never compared
            // item by item.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke(Object obj) {
        updateList((List) obj);
        return Unit.INSTANCE;
    }
}
