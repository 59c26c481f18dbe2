/*
 * Lists bag items as cards that mark the one in use. The root, name label, source label and action
 * button are selected, the in-use icon shows, and the button text switches, all driven by isUse.
 * The preview and cancel-or-use buttons are registered as child click targets.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.live.model.BagItem2;
import jx.lv.gt.R;

import app.binding.BeautyItemBinding;
import ui.binding.BindingListAdapter;

public final class ThemeAdapter extends BindingListAdapter<BagItem2, BeautyItemBinding> {
    
    public ThemeAdapter(List<BagItem2> data) {
        super(data, R.layout.beauty_adapter);
        addChildClickViewIds(R.id.bt_preview, R.id.bt_cancel_or_use);
    }

    @Override
    protected void bindItem(BeautyItemBinding holder, BagItem2 item, int position) {
        holder.getRoot().setSelected(item.isUse());
        // The preview button is selected on every row, regardless of whether the item is in use.
        holder.previewButton.setSelected(true);
        holder.nameLabel.setSelected(item.isUse());
        holder.beautyFromLabel.setSelected(item.isUse());
        holder.cancelOrUseButton.setSelected(item.isUse());
        holder.cancelOrUseButton.setText(item.isUse() ? R.string.dq : R.string.a37);
        holder.inUseIcon.setVisibility(item.isUse() ? View.VISIBLE : View.GONE);
        holder.beautyView.setShortId(item.getBgImg(), item.getShortIdx(), item.getFontColor());
        // The source line is formatted from the add date and the channel through string resource
        // cw.
        holder.beautyFromLabel.setText(getString2(holder, R.string.cw, item.getAddDate(), item.getChannel()));
        holder.nameLabel.setText(item.getNickName());
    }
}
