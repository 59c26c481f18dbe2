/*
 * Binds farm users with a 38 dp avatar, nickname and a badge shown only when isTake is exactly 1.
 * Fields are read directly off FarmUserInfo rather than through getters.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.FarmUserBinding;
import app.live.model.FarmUserInfo;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 用户适配器
 */
public final class UserAdapter2 extends BindingListAdapter<FarmUserInfo, FarmUserBinding> {
    public UserAdapter2(List<? extends FarmUserInfo> data) {
        super(data, R.layout.d_);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    protected void bindItem(FarmUserBinding binding, FarmUserInfo item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.avatarView.setImageSquareDp(item.photo, 38);
        binding.nameText.setText(item.nickname);
        // isTake values of 0, 2 or any other value except 1 hide the badge.
        binding.badgeView.setVisibility(item.isTake == 1 ? View.VISIBLE : View.GONE);
    }
}
