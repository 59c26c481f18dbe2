/*
 * Observer body that pushes a page of duel records into the record list. It clears the loading
 * state, expands the header only when there are records, and feeds the list adapter.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.live.model.PkSettlement;

import app.feed.DuelRecordAdapter;

import app.binding.LiveRoomBinding2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ListBinder extends Lambda implements Function1 {
    final LiveRoomBinding2 binding;

    ListBinder(LiveRoomBinding2 binding) {
        super(1);
        this.binding = binding;
    }

    public final void bindList(List<PkSettlement> it) {
        this.binding.headerView.setLoading(false);
        Collection<PkSettlement> collection = it;
        this.binding.setExpanded(!(collection == null || collection.isEmpty()));
        RecyclerView.Adapter adapter = this.binding.headerView.getAdapter();
        // The adapter is created once, with the first list. Later calls only signal a refresh and
        // do not pass the new list, so the rows shown come from that first list object.
        if (adapter == null) {
            this.binding.headerView.setAdapter(new DuelRecordAdapter(it));
            return;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public Object invoke(Object obj) {
        bindList((List<PkSettlement>) obj);
        return Unit.INSTANCE;
    }
}
