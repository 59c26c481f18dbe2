/*
 * Fragment showing a recycler list of record items whose users can be expanded and collapsed in
 * place. addItems appends record items to the list that onViewBound hands to the adapter. Taps
 * come back through onItemClick, which inserts or removes the tapped item's users directly after
 * it in that same list and notifies the adapter of exactly that range. The rotation of each row's
 * arrow view is what records whether the row is expanded.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRecyclerBinding;
import app.feed.GiftRecordAdapter2;
import app.live.model.RecordResponse.AnchorRecordData.AnchorRecordItem;
import app.live.model.RecordResponse.AnchorRecordData.AnchorRecordItem.AnchorRecordUser;

import app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;

public final class ChannelListFragment extends BaseFragment<ItemRecyclerBinding> implements OnItemClickListener<Object> {
    /**
     * Holds record items and, once rows are expanded, their users placed right after each item.
     * The adapter works on this same list object, so every change here needs a matching notify
     * call.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Object obj, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "item");
        // User rows and other objects are ignored on tap. Only record items toggle.
        if (obj instanceof AnchorRecordItem) {
            AnchorRecordItem anchorRecordItem = (AnchorRecordItem) obj;
            List<AnchorRecordUser> users = anchorRecordItem.getUsers();
            // Items whose user list is null, empty or holds a single user never expand. For
            // example, an item with 1 user returns here.
            if (((users == null || users.isEmpty()) ? 1 : 0) != 0 || anchorRecordItem.getUsers().size() <= 1) {
                return;
            }
            // A row without an arrow view cannot show its state, so the tap is ignored.
            View findViewById = view.findViewById(R.id.iv_arrow);
            if (findViewById == null) {
                return;
            }
            // The arrow's rotation tells whether the group is collapsed (0) or expanded (180).
            if (findViewById.getRotation() == 0.0f) {
                anchorRecordItem.setChannelOn(true);
                findViewById.animate().rotation(180.0f).setDuration(200L).start();
                // Inserting at i + 1 puts the users directly below the tapped row. A tap at
                // position 3 on an item with 4 users fills positions 4 to 7.
                this.items.addAll(i + 1, anchorRecordItem.getUsers());
                RecyclerView.Adapter adapter = ((ItemRecyclerBinding) getBinding()).recyclerView.getAdapter();
                if (adapter == null) {
                    return;
                }
                adapter.notifyItemRangeInserted(i + 1, anchorRecordItem.getUsers().size());
            } else if (findViewById.getRotation() == 180.0f) {
                anchorRecordItem.setChannelOn(false);
                findViewById.animate().rotation(0.0f).setDuration(200L).start();
                // Removes the users that sit right after the item, matching the range notify
                // below.
                this.items.subList(i + 1, i + 1 + anchorRecordItem.getUsers().size()).clear();
                RecyclerView.Adapter adapter2 = ((ItemRecyclerBinding) getBinding()).recyclerView.getAdapter();
                if (adapter2 == null) {
                    return;
                }
                adapter2.notifyItemRangeRemoved(i + 1, anchorRecordItem.getUsers().size());
            } else {
                // A rotation between 0 and 180, as during the 200 ms animation, leaves the list
                // unchanged. This keeps a quick second tap from inserting or removing the users
                // twice.
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutRes(R.layout.f5);
    }

    /**
     * A null list is ignored. No adapter notification is sent here, so items added after the
     * adapter is set are not announced to it.
     */
    public final void addItems(List<AnchorRecordItem> list) {
        if (list == null) {
            return;
        }
        this.items.addAll(list);
    }

    @Override
    public void onViewBound(ItemRecyclerBinding itemRecyclerBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(itemRecyclerBinding, "<this>");
        RecyclerView recyclerView = itemRecyclerBinding.recyclerView;
        // The adapter receives the same list object, and taps on its rows are routed back to
        // onItemClick.
        ItemAdapter giftRecordAdapter2 = new GiftRecordAdapter2(this.items);
        giftRecordAdapter2.setOnItemClickListener(this);
        recyclerView.setAdapter(giftRecordAdapter2);
    }
}
