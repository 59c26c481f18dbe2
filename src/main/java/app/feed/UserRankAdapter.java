/*
 * Binds one donor row: a 44dp avatar, the nickname, the user index and count through the mm and ii
 * formats, and headerView filled from the birthday and sex.
 */
package app.feed;

import java.util.List;

import app.binding.DonorItemBinding;
import app.live.model.Donate;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class UserRankAdapter
        extends BindingListAdapter<Donate, DonorItemBinding> {
    public UserRankAdapter(List<Donate> data) {
        super(data, R.layout.cn);
    }

    @Override
    protected void bindItem(
            DonorItemBinding itemBinding,
            Donate donate,
            int position
    ) {
        itemBinding.bodyView.setImageSquareDp(donate.getHeadPic(), 44);

        itemBinding.footerText.setText(donate.getNickname());
        itemBinding.subtitleText.setText(
                getString2(itemBinding, R.string.mm, donate.getUseridx()));
        itemBinding.titleText.setText(
                getString2(itemBinding, R.string.ii, donate.getNum()));

        itemBinding.headerView.bindDate(donate.getBirthday(), donate.getSex());

    }

}
