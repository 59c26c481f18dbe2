/*
 * Receives each list the admin view model emits and updates AdminListFragment's views. It sets the
 * binding's checked flag from whether the list has entries, stops both loading indicators, and
 * either creates the adapter once or tells the existing adapter to redraw.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonRowBinding;
import app.binding.ToggleBinding3;
import app.feed.RemovableUserAdapter;
import app.live.model.JoinedRoomUser;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;

final class AdminListObserver extends Lambda implements Function1 {
    final ToggleBinding3 binding;
    final AdminListFragment fragment;

    AdminListObserver(ToggleBinding3 binding, AdminListFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void updateList(List<JoinedRoomUser> list) {
        Collection<JoinedRoomUser> collection = list;
        // A null list and an empty list both give false.
        this.binding.setChecked(!(collection == null || collection.isEmpty()));
        this.binding.rvList.setLoading(false);
        this.binding.swipeRefresh.setRefreshing(false);
        RecyclerView.Adapter adapter = this.binding.rvList.getAdapter();
        // The first emission builds a RemovableUserAdapter with this list and the fragment as
        // click listener. The adapter keeps that list, so a later emission shows up only if it is
        // that same list changed in place.
        if (adapter == null) {
            RecyclerView recyclerView = this.binding.rvList;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ItemAdapter<JoinedRoomUser, BindingViewHolder<ButtonRowBinding>> itemAdapter = new RemovableUserAdapter(list);
            AdminListFragment adminListFragment = this.fragment;
            itemAdapter.setOnItemClickListener(adminListFragment);
            itemAdapter.setOnViewClickListener(adminListFragment);
            recyclerView.setAdapter(itemAdapter);
            return;
        }
        // Redraws everything because the code tracks no per-item changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object invoke(Object value) {
        updateList((List) value);
        return Unit.INSTANCE;
    }
}
