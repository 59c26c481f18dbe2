/*
 * Binds friend-request cards with avatar, nickname, gender badge, level and user id. Agree and
 * ignore are both registered as child-click views, so one listener tells them apart by view id.
 */
package app.feed;

import java.util.List;

import app.binding.ButtonPanelBinding2;
import app.live.model.UserCard;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 好友请求适配器
 */
public final class FriendRequestAdapter extends BindingListAdapter<UserCard, ButtonPanelBinding2> {
    public FriendRequestAdapter(List<UserCard> data) {
        super(data, R.layout.hh);
        Intrinsics.checkNotNullParameter(data, "data");
        addChildClickViewIds(R.id.bt_agree, R.id.bt_ignore);
    }

    @Override
    protected void bindItem(ButtonPanelBinding2 binding, UserCard item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.avatarView.setImageSquareDp(item.getPhoto(), 44);
        binding.nameText.setText(item.getNickName());
        // The 100 passed with the sex value is a fixed argument, not taken from the item.
        binding.genderView.setBadge(100, item.getSex());
        binding.levelView.setLevel(item.getGradeLevel());
        // The same id format resource mm is used by the other user-card adapters here.
        binding.idText.setText(getString2(binding, R.string.mm, item.getUserIdx()));
    }
}
