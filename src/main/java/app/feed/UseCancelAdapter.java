/*
 * Binds bag items as cards whose look follows the isUse flag: selected states, title text and the
 * visibility of text1. Each card also shows name, remaining duration, image, and add date with
 * channel; the use/cancel button is registered for child clicks.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.InfoBinding;
import app.live.model.BagGoods;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 使用取消适配器
 */
public final class UseCancelAdapter extends BindingListAdapter<BagGoods, InfoBinding> {
    public UseCancelAdapter(List<BagGoods> data) {
        super(data, R.layout.ma);
        Intrinsics.checkNotNullParameter(data, "data");
        addChildClickViewIds(R.id.bt_cancel_or_use);
    }

    @Override
    protected void bindItem(InfoBinding binding, BagGoods item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        // The one isUse flag sets the selected state of the root and four child views, so a
        // selector on any of them restyles the whole card.
        binding.getRoot().setSelected(item.isUse());
        binding.text4.setSelected(item.isUse());
        binding.text3.setSelected(item.isUse());
        binding.text2.setSelected(item.isUse());
        binding.title.setSelected(item.isUse());
        binding.title.setText(item.isUse() ? R.string.dq : R.string.a37);
        binding.text1.setVisibility(item.isUse() ? View.VISIBLE : View.GONE);

        binding.text4.setText(item.getNickName());
        // A duration above 10000 shows a fixed label instead of a number: 10001 shows jm, while
        // 10000 is still formatted through jl.
        if (item.getDuration() > 10000) {
            binding.text3.setText(R.string.jm);
        } else {
            binding.text3.setText(getString2(binding, R.string.jl, item.getDuration()));
        }
        binding.model.setImageSquareDp(item.getGoodsImg(), 60);

        // The add date and channel fill two placeholders of one format string.
        binding.text2.setText(getString2(binding, R.string.cw, item.getAddDate(), item.getChannel()));
    }
}
