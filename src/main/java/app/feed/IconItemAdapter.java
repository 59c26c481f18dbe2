/*
 * Binds each RoomActive entry to a row that shows only its icon, as a 70 dp square. The position
 * is not used.
 */
package app.feed;

import java.util.List;

import app.binding.ItemTagBinding;
import app.live.model.RoomActiveResponse;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class IconItemAdapter extends BindingListAdapter<RoomActiveResponse.RoomActive, ItemTagBinding> {
    public IconItemAdapter(List<? extends RoomActiveResponse.RoomActive> list) {
        super(list, R.layout.room_act_adapter);
    }

    @Override
    protected void bindItem(ItemTagBinding itemTagBinding, RoomActiveResponse.RoomActive roomActive, int i) {
        itemTagBinding.tagInfo.setImageSquareDp(roomActive.getIcon(), 70);
    }
}
