/*
 * Shows gift icons as 48 dp squares and marks the row at selectedPosition with a different
 * background.
 */
package app.feed;

import java.util.List;

import app.binding.ContentBinding2;
import app.live.model.GiftItem;
import jx.lv.gt.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

public final class SelectableIconAdapter extends BindingListAdapter<GiftItem, ContentBinding2> {
    private int selectedPosition;

    public /* synthetic */ SelectableIconAdapter(List list, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Leaving out the position sets it to -1, which matches no row, so nothing starts
        // selected.
        this(list, (i2 & 2) != 0 ? -1 : i);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override // ui.binding.BindingListAdapter
    protected void bindItem(ContentBinding2 contentBinding2, GiftItem giftItem, int i) {
        Intrinsics.checkNotNullParameter(contentBinding2, "<this>");
        Intrinsics.checkNotNullParameter(giftItem, "item");
        // The row whose index equals selectedPosition gets background os, every other row gets or.
        contentBinding2.contentView.setBackgroundResource(this.selectedPosition == i ? R.drawable.os : R.drawable.or);
        contentBinding2.contentView.setImageSquareDp(giftItem.getIcon(), 48);
    }

    /**
     * Only stores the index; the old and new rows show the change only after both are rebound.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public SelectableIconAdapter(List<GiftItem> list, int i) {
        super(list, R.layout.bq);
        Intrinsics.checkNotNullParameter(list, "data");
        this.selectedPosition = i;
    }
}
