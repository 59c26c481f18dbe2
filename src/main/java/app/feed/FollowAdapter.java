/*
 * Binds UserInfo rows with avatar, nickname, level frames, grade badge, birthday and sex, id, a
 * follow icon and a monthly count. Clicks on iv_follow are registered as child clicks for the host
 * to handle. Each visibility is set in both directions, so a recycled row never keeps another
 * user's state.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.binding.AvatarGuideBinding;
import app.core.FollowedUserSet;
import app.live.model.UserInfo;
import app.util.TextFormatUtils;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class FollowAdapter extends BindingListAdapter<UserInfo, AvatarGuideBinding> {
    public FollowAdapter(List<? extends UserInfo> list) {
        super(list, R.layout.room_user_adapter);
        addChildClickViewIds(R.id.iv_follow);
    }

    @Override
    protected void bindItem(AvatarGuideBinding avatarB, UserInfo userInfo, int i) {
        avatarB.iconView.setImageSquareDp(userInfo.getPhoto(), 44);
        avatarB.infoD.setText(userInfo.getNickname());
        avatarB.avatarFrameB.setLevel(userInfo.getLevel());
        avatarB.avatarFrameA.setLevel(userInfo.getLevel());
        avatarB.gradeBadge.setLevel(userInfo.getGrandLevel());
        avatarB.headerLayout.bindDate(userInfo.getBirthday(), userInfo.getSex());
        boolean showFollow = true;
        // infoA is visible only when led is 120 and level is not 130. titleLabel is visible only
        // when led is 90.
        if (userInfo.getLed() == 120 && userInfo.getLevel() != 130) {
            avatarB.infoA.setVisibility(0);
        } else {
            avatarB.infoA.setVisibility(8);
        }
        if (userInfo.getLed() == 90) {
            avatarB.titleLabel.setVisibility(0);
        } else {
            avatarB.titleLabel.setVisibility(8);
        }
        int shortIdx = userInfo.getShortIdx();
        // users without a short id show their full id instead of the badge
        if (shortIdx <= 0) {
            TextView idView = avatarB.infoB;
            idView.setText(getString2(avatarB, R.string.mm, Long.valueOf(userInfo.getIdx())));
            avatarB.infoB.setVisibility(0);
            avatarB.beautyView.setVisibility(8);
        } else {
            avatarB.beautyView.setShortId(userInfo.getShortBg(), shortIdx, userInfo.getShortColor());
            avatarB.infoB.setVisibility(8);
            avatarB.beautyView.setVisibility(0);
        }
        ImageView followView = avatarB.icon;
        // A user already present in FollowedUserSet has the follow icon hidden. Any other user
        // shows it.
        if (FollowedUserSet.getInstance().containsUser(userInfo.getIdx())) {
            showFollow = false;
        }
        followView.setVisibility(!showFollow ? 8 : 0);
        avatarB.infoC.setText(TextFormatUtils.formatCount((long) userInfo.getMonthLs()));
        // The count text is always set, but it is hidden when monthLs is zero or negative.
        avatarB.infoC.setVisibility(!(((double) userInfo.getMonthLs()) > 0.0d) ? 8 : 0);
    }
}
