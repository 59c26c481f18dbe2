/*
 * Shows sticker images in a list and marks the selected one by making its divider view visible.
 * The other rows keep the divider INVISIBLE, so their layout space is still reserved.
 */
package app.feed;

import android.view.View;

import java.util.List;
import java.util.Objects;

import app.binding.DividedItemBinding;
import app.live.model.Sticker;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class ImageSelectAdapter
        extends BindingListAdapter<Sticker, DividedItemBinding> {
    /**
     * Compared with each sticker's URL, not with a separate id. Objects.equals also lets a null
     * selection match a sticker whose URL is null.
     */
    private String selectedId;

    public ImageSelectAdapter(String selectedId, List<Sticker> data) {
        super(data, R.layout.sticker_adapter);
        this.selectedId = selectedId;
    }

    @Override
    protected void bindItem(
            DividedItemBinding dividedItemBinding,
            Sticker sticker,
            int position
    ) {
        dividedItemBinding.itemView.setImage(sticker.getUrl());
        dividedItemBinding.dividerView.setVisibility(Objects.equals(sticker.getUrl(), selectedId) ? View.VISIBLE :View.INVISIBLE);
    }

    /**
     * Only stores the value, so rows already bound keep the old mark until they are bound again.
     */
    public final void setSelectedId(String str) {
        this.selectedId = str;
    }
}
