/*
 * Shows joined room users as a row of avatar, nickname and a position marker. The first row gets a
 * different marker image from every later row.
 */
package app.feed;

import java.util.List;

import app.binding.AvatarImageBaseBinding;
import app.live.model.JoinedRoomUser;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 徽章适配器
 */
public final class BadgeAdapter extends BindingListAdapter<JoinedRoomUser, AvatarImageBaseBinding> {
    public BadgeAdapter(List<? extends JoinedRoomUser> data) {
        super(data, R.layout.mv_room_manager_adapter);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    protected void bindItem(AvatarImageBaseBinding binding, JoinedRoomUser item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        // The avatar is loaded as a 50 dp square.
        binding.avatar.setImageSquareDp(item.getPhoto(), 50);
        // The marker depends only on list position: index 0 gets one drawable, every other index
        // the other.
        binding.image.setImageResource(position == 0 ? R.drawable.sj : R.drawable.sl);
        binding.text.setText(item.getNickname());
    }
}
