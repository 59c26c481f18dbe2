/*
 * Binds bag goods rows with a 60 dp square image, the item name and the count formatted into a
 * string resource; no child views are registered for clicks.
 */
package app.feed;

import java.util.List;

import app.binding.UserInfoBinding2;
import app.live.model.BagGoods2;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class GoodsAdapter extends BindingListAdapter<BagGoods2, UserInfoBinding2> {
    public GoodsAdapter(List<BagGoods2> data) {
        super(data, R.layout.iu);
    }

    @Override
    protected void bindItem(UserInfoBinding2 binding, BagGoods2 item, int position) {
        binding.goodsImage.setImageSquareDp(item.getGoodsImg(), 60);
        binding.nickNameText.setText(item.getNickName());
        binding.goodsNumText.setText(getString2(binding, R.string.a4p, Integer.valueOf(item.getGoodsNum())));
    }
}
