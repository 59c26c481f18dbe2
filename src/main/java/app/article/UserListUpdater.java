/*
 * Acts as the observer callback for the list screen. On each list it expands the binding when the
 * list is non-empty and clears the loading and refreshing indicators. The first call builds a
 * MemberAdapter over the list, with the fragment as item and view click listener. Later calls keep
 * that adapter and its list and only call notifyDataSetChanged.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonPanelBinding;
import app.binding.ExpandableBinding;
import app.live.model.LiveRecord;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;

import app.feed.MemberAdapter;

final class UserListUpdater extends Lambda implements Function1 {
    final ExpandableBinding $this_bindView;
    final UserListFragment2 this$0;

    UserListUpdater(ExpandableBinding expandableBinding, UserListFragment2 userListFragment2) {
        super(1);
        this.$this_bindView = expandableBinding;
        this.this$0 = userListFragment2;
    }

    public final void invoke(List<LiveRecord> list) {
        // A null or empty list collapses the binding, and any other list expands it.
        this.$this_bindView.setExpanded(!(list == null || list.isEmpty()));
        this.$this_bindView.switchView.setLoading(false);
        this.$this_bindView.toggleView.setRefreshing(false);
        RecyclerView.Adapter adapter = this.$this_bindView.switchView.getAdapter();
        if (adapter == null) {
            RecyclerView recyclerView = this.$this_bindView.switchView;
            // The first list delivered must be non-null, because this check throws on null before
            // any adapter is built.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ItemAdapter<LiveRecord, BindingViewHolder<ButtonPanelBinding>> memberAdapter = new MemberAdapter(list);
            UserListFragment2 userListFragment2 = this.this$0;
            memberAdapter.setOnItemClickListener(userListFragment2);
            memberAdapter.setOnViewClickListener(userListFragment2);
            recyclerView.setAdapter(memberAdapter);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<LiveRecord>) obj);
        return Unit.INSTANCE;
    }
}
