/*
 * Binds one mount item row. Several views mirror isUse through their selected state, and the
 * action label switches between dq and a37. The extra quantity view shows only for an item in use.
 * It also shows the nickname, a duration text, a 60dp goods image, and the add date with the
 * channel. Clicks on the preview and cancel/use buttons are reported as child clicks.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.OrderBinding;
import app.live.model.MountItem;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class ProductAdapter
        extends BindingListAdapter<MountItem, OrderBinding> {
    public ProductAdapter(List<MountItem> data) {
        super(data, R.layout.g_);
        addChildClickViewIds(R.id.bt_preview, R.id.bt_cancel_or_use);
    }

    @Override
    protected void bindItem(OrderBinding orderBinding, MountItem mountItem, int position) {
        // The selected state lets the layout's state lists restyle the row for an item in use.
        // orderDate is set to selected regardless of the item.
        orderBinding.getRoot().setSelected(mountItem.isUse());
        orderBinding.orderDate.setSelected(true);
        orderBinding.statusText.setSelected(mountItem.isUse());
        orderBinding.discountText.setSelected(mountItem.isUse());
        orderBinding.totalText.setSelected(mountItem.isUse());
        orderBinding.orderId.setSelected(mountItem.isUse());
        orderBinding.orderId.setText(mountItem.isUse() ? R.string.dq : R.string.a37);
        orderBinding.quantityText.setVisibility(mountItem.isUse() ? View.VISIBLE : View.GONE);

        orderBinding.statusText.setText(mountItem.getNickName());
        // Durations above 10000 show the fixed jm text. For example, 30 gives jl formatted with
        // 30, while 20000 gives jm.
        if (mountItem.getDuration() > 10000) {
            orderBinding.discountText.setText(R.string.jm);
        } else {
            orderBinding.discountText.setText(
                    getString2(orderBinding, R.string.jl, mountItem.getDuration()));
        }

        orderBinding.priceView.setImageSquareDp(mountItem.getGoodsImg(), 60);

        orderBinding.totalText.setText(
                getString2(orderBinding, R.string.cw, mountItem.getAddDate(), mountItem.getChannel()));
    }

}
