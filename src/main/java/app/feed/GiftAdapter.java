/*
 * Binds gift records to cells with a name, a price or count line and a hot icon sized 60 dp in
 * pixels. Shop goods items are checked before the gift type and also show a duration line; other
 * gifts choose their title text from the type. A record flagged for auto-selection clicks its row
 * once when bound.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.InfoTextBinding;
import app.live.model.GiftRecord;
import app.live.model.ShopGoodsItem;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import app.util.DeviceUtils2;

public final class GiftAdapter extends BindingListAdapter<GiftRecord, InfoTextBinding> {

    /**
     * Converted once at construction so each bind passes a pixel size to setImageSquare.
     */
    private final int hotIconSize = DeviceUtils2.dpToPx(60.0f);

    public GiftAdapter(List<? extends GiftRecord> list) {
        super(list, R.layout.ee);
    }

    @Override
    protected void bindItem(InfoTextBinding binding, GiftRecord gift, int position) {
        binding.captionText.setText(gift.getName());
        int i = gift.getGiftType();
        // The subtitle is hidden for every record that is not shop goods, so a recycled cell does
        // not keep an old duration.
        binding.subtitleText.setVisibility(gift instanceof ShopGoodsItem ? View.VISIBLE : View.GONE);
        if (gift instanceof ShopGoodsItem) {
            if (((ShopGoodsItem) gift).getDuration() > 10000) {
                binding.subtitleText.setText(getString2(binding, R.string.l0));
            } else {
                int duration = ((ShopGoodsItem) gift).getDuration();
                binding.subtitleText.setText(getString2(binding, R.string.jk, Integer.valueOf(duration)));
            }
            int goodsCount = ((ShopGoodsItem) gift).getGoodsCount();
            binding.titleText.setText(getString2(binding, R.string.om, Integer.valueOf(goodsCount)));
        } else if (i == 3) {
            binding.titleText.setText(getString2(binding, R.string.a5b, Integer.valueOf(gift.getPrice())));
        } else if (gift.getGiftType() == 5) {
            binding.titleText.setText(gift.getName());
        } else {
            binding.titleText.setText(getString2(binding, R.string.fa, Integer.valueOf(gift.getPrice())));
        }
        binding.content.setImageSquare(gift.getHotIcon(), hotIconSize);
        if (gift.isAutoSelect()) {
            // The click goes through the row's normal click handling, and the flag is then cleared
            // so later rebinds do not click again.
            binding.getRoot().performClick();
            gift.setAutoSelect(false);
        }
    }
}
