/*
 * Shows record entries as an icon and a count chosen by the entry's type. Type 0 uses a fixed
 * drawable with value times num, type 1 looks up the gift icon by value in GiftCache, and type 2
 * loads the entry's own URL; any other type sets neither view.
 */
package app.feed;

import java.util.List;

import app.binding.UserBinding;
import app.core.GiftCache;
import app.live.model.GiftRecord;
import app.live.model.RecordResponse.UserRecordData.UserRecordItem;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

public final class GiftItemAdapter extends BindingListAdapter<UserRecordItem, UserBinding> {
    public GiftItemAdapter(List<UserRecordItem> list) {
        super(list, R.layout.f8);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override // ui.binding.BindingListAdapter
    protected void bindItem(UserBinding userBinding, UserRecordItem userRecordItem, int i) {
        Intrinsics.checkNotNullParameter(userBinding, "<this>");
        Intrinsics.checkNotNullParameter(userRecordItem, "item");
        if (userRecordItem.getType() == 0) {
            userBinding.icon.setImage(R.drawable.i5);
            // No "x" prefix here, unlike the other types: value 5 with num 3 shows "15".
            userBinding.countText.setText(String.valueOf(userRecordItem.getValue() * userRecordItem.getNum()));
        } else if (userRecordItem.getType() == 1) {
            GiftRecord findGiftById = GiftCache.getInstance().findGiftById(userRecordItem.getValue());
            // A value missing from GiftCache sets the icon to null.
            userBinding.icon.setImage(findGiftById != null ? findGiftById.getIcon() : null);
            userBinding.countText.setText("x" + userRecordItem.getNum());
        } else if (userRecordItem.getType() == 2) {
            userBinding.icon.setImage(userRecordItem.getUrl());
            userBinding.countText.setText("x" + userRecordItem.getNum());
        }
    }
}
