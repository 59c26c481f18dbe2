/*
 * Shows user photos as 100 dp squares and marks the row whose id matches a single selected id with
 * an indicator and a 1 dp border. The selection lives only in this adapter; setSelectedId changes
 * it and can rebind every row.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.ImageItemBinding;
import app.live.model.UserInfo;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import com.facebook.drawee.generic.RoundingParams;
import app.util.DeviceUtils2;

public final class ItemSelectAdapter extends BindingListAdapter<UserInfo, ImageItemBinding> {

    private long selectedIdx;
    private final int highlightWidth = DeviceUtils2.dpToPx(1.0f);

    public ItemSelectAdapter(List<? extends UserInfo> data, long selectedId) {
        super(data, R.layout.ed);
        this.selectedIdx = selectedId;
    }

    // Default-argument form: notify falls back to true when bit 2 of the mask is set
    public static void setSelectedId$default(ItemSelectAdapter adapter, long selectedId, boolean notify, int mask, Object marker) {
        adapter.setSelectedId(selectedId, (mask & 2) != 0 ? true : notify);
    }

    @Override
    protected void bindItem(ImageItemBinding binding, UserInfo item, int position) {
        binding.itemView.setImageSquareDp(item.getPhoto(), 100);
        // Every bind sets the border width, either 1 dp or zero, so a recycled cell does not keep
        // an old highlight. Without rounding params the border is skipped, but the indicator still
        // shows.
        binding.imageView.setVisibility(item.getIdx() == selectedIdx ? View.VISIBLE : View.GONE);
        RoundingParams roundingParams = binding.itemView.getHierarchy().getRoundingParams();
        if (roundingParams != null) {
            roundingParams.setBorderWidth(item.getIdx() == selectedIdx ? highlightWidth : 0.0f);
            binding.itemView.getHierarchy().setRoundingParams(roundingParams);
        }
    }

    public final void setSelectedId(long selectedId, boolean notify) {
        selectedIdx = selectedId;
        // Passing false changes the id without a full refresh, for example when the caller
        // refreshes later.
        if (notify) {
            notifyDataSetChanged();
        }
    }
}
