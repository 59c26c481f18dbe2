package app.feed;

import java.util.List;

import app.binding.HeaderInfoBinding;
import app.live.model.UserSummary2;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * Firework reward row (FireworkRewardListFragment): the winner's avatar, nickname and cash.
 */
public final class UserSummaryAdapter extends BindingListAdapter<UserSummary2, HeaderInfoBinding> {
    public UserSummaryAdapter(List<UserSummary2> data) {
        super(data, R.layout.firework_reward_list_adapter);
    }

    @Override
    protected void bindItem(HeaderInfoBinding binding, UserSummary2 item, int position) {
        binding.avatarView.setImage(item.getPhoto());
        // In firework_reward_list_adapter nameText is tv_cash and idText is tv_nickname.
        binding.nameText.setText(String.valueOf(item.getCash()));
        binding.idText.setText(item.getNickname());
    }
}
