/*
 * Binds invite rows with avatar, nickname, gender badge, grade level and id. The invite button is
 * registered as a child-click view, so a tap reaches the listener with that row's position.
 */
package app.feed;

import java.util.List;

import app.binding.GradeHeaderBinding;
import app.live.model.UserInfo;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 邀请适配器
 */
public final class InviteAdapter extends BindingListAdapter<UserInfo, GradeHeaderBinding> {
    public InviteAdapter(List<? extends UserInfo> data) {
        super(data, R.layout.mv_invite_up_phone_adapter);
        Intrinsics.checkNotNullParameter(data, "data");
        addChildClickViewIds(R.id.bt_invite);
    }

    @Override
    protected void bindItem(GradeHeaderBinding binding, UserInfo item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.iconView.setImageSquareDp(item.getPhoto(), 44);
        binding.subtitleLabel.setText(item.getNickname());
        binding.headerLayout.setBadge(100, item.getSex());
        // The level comes from getGrandLevel, as spelled on UserInfo.
        binding.gradeBadge.setLevel(item.getGrandLevel());
        // getIdx returns a long, which is boxed as a Long before it is passed to the format call.
        binding.titleLabel.setText(getString2(binding, R.string.mm, Long.valueOf(item.getIdx())));
    }
}
