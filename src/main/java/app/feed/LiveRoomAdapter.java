/*
 * Binds AnchorStats rows: nickname, user id through string mm, live time through formatDuration,
 * the live day count, coin with one decimal, and the star level on the avatar view. Each field is
 * set on every bind, so recycled rows take no stale values.
 */
package app.feed;

import java.util.List;

import app.binding.ItemBinding;
import app.live.model.AnchorStats;
import app.util.TextFormatUtils;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class LiveRoomAdapter extends BindingListAdapter<AnchorStats, ItemBinding> {
    public LiveRoomAdapter(List<? extends AnchorStats> list) {
        super(list, R.layout.eu);
    }

    @Override
    protected void bindItem(ItemBinding itemBinding, AnchorStats anchorStats, int i) {
        itemBinding.nameText.setText(anchorStats.getNickname());
        itemBinding.scoreText.setText(getString2(itemBinding, R.string.mm, Long.valueOf(anchorStats.getUserId())));
        itemBinding.statusText.setText(TextFormatUtils.formatDuration(anchorStats.getLiveTime()));
        itemBinding.timeText.setText(String.valueOf(anchorStats.getLiveDay()));
        itemBinding.levelText.setText(TextFormatUtils.formatCountOneDecimal((long) anchorStats.getCoin()));
        itemBinding.avatarView.setLevel(anchorStats.getStarLevel());
    }
}
