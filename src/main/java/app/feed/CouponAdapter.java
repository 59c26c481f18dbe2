/*
 * Binds bag items to coupon rows whose selected state, title and subtitle visibility follow
 * whether the item is in use. Each row shows the item's name in the badge, a remaining-duration
 * note, an image and a caption built from the add date and channel. The use-or-cancel button is
 * registered as a child click target.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.TextListBinding;
import app.navigation.ImageLoader;
import app.live.model.BagItem3;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import app.widget.FrescoImageView;

public final class CouponAdapter extends BindingListAdapter<BagItem3, TextListBinding> {
    public CouponAdapter(List<BagItem3> data) {
        super(data, R.layout.e2);
        addChildClickViewIds(R.id.bt_cancel_or_use);
    }

    @Override
    protected void bindItem(TextListBinding binding, BagItem3 item, int position) {
        // The same isUse flag drives the selected state of the root and four child views, so their
        // selectors change together.
        binding.getRoot().setSelected(item.isUse());
        binding.badge.setSelected(item.isUse());
        binding.footnote.setSelected(item.isUse());
        binding.caption.setSelected(item.isUse());
        binding.title.setSelected(item.isUse());
        binding.title.setText(item.isUse() ? R.string.dq : R.string.a37);
        binding.subtitle.setVisibility(item.isUse() ? View.VISIBLE : View.GONE);
        binding.badge.setText(item.getNickName());
        // A duration above 10000 gets a fixed text instead of a number; for example, 30 is
        // formatted into the note while 20000 is not.
        if (item.getDuration() > 10000) {
            binding.footnote.setText(R.string.jm);
        } else {
            int duration = item.getDuration();
            binding.footnote.setText(getString2(binding, R.string.jl, Integer.valueOf(duration)));
        }
        String goodsImg = item.getGoodsImg();
        // With a null image the view is cleared, so a recycled row does not keep the previous
        // coupon's image.
        if (goodsImg == null) {
            binding.content.setImageDrawable(null);
        } else {
            // Names ending in webp use the animated loader; other images are drawn as 60 dp
            // squares.
            if (goodsImg.endsWith("webp")) {
                FrescoImageView ivBeautyType = binding.content;
                ImageLoader.loadWebp(ivBeautyType, goodsImg);
            } else {
                binding.content.setImageSquareDp(goodsImg, 60);
            }
        }
        binding.caption.setText(getString2(binding, R.string.cw, item.getAddDate(), item.getChannel()));
    }
}
