/*
 * Reacts to each new list of UserCard entries. It writes a count-based text into the panel, then
 * either creates the FriendRequestAdapter on the first delivery or asks the existing adapter to
 * redraw. The fragment supplies the string resources and also receives row clicks.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.live.model.UserCard;
import jx.lv.gt.R;

import app.binding.ButtonPanelBinding2;
import app.binding.RecyclerPanelBinding3;

import app.feed.FriendRequestAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;

final class RequestListObserver extends Lambda implements Function1 {

    final RecyclerPanelBinding3 binding;

    final UpPhoneRequestFragment fragment;

    RequestListObserver(RecyclerPanelBinding3 binding, UpPhoneRequestFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Unchecked cast: the observed value is expected to be a List of UserCard.
        this.updateList((List<UserCard>)value);
        return Unit.INSTANCE;
    }

    public final void updateList(List<UserCard> list) {
        // The text is formatted from R.string.c2 with the list size as its argument; for example,
        // a list of three cards passes 3.
        this.binding.emptyText.setText(this.fragment.getString(R.string.c2, Integer.valueOf(list.size())));
        RecyclerView.Adapter currentAdapter = this.binding.itemList.getAdapter();
        // No adapter yet means this is the first delivery, so the adapter is built from this list
        // and row clicks are routed to the fragment's onClick2.
        if (currentAdapter == null) {
            RecyclerView recyclerView = this.binding.itemList;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ItemAdapter<UserCard, BindingViewHolder<ButtonPanelBinding2>> itemAdapter = new FriendRequestAdapter(list);
            itemAdapter.setOnViewClickListener(this.fragment);
            recyclerView.setAdapter(itemAdapter);
        } else {
            // Later deliveries keep the existing adapter and its click listener and only request a
            // full redraw.
            currentAdapter.notifyDataSetChanged();
        }

    }
}
