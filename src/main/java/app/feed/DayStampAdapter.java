/*
 * Binds one day of a sign-in strip. A check icon shows when the status is 1, the day label comes
 * from the a4q format, and the amount is shown with a "g" suffix. The amount text is marked
 * selected based on this day and the one before it.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.ItemHeaderBinding;
import sign.DayStampItem;
import jx.lv.gt.R;
import kotlin.collections.CollectionsKt;
import ui.binding.BindingListAdapter;

public final class DayStampAdapter extends BindingListAdapter<DayStampItem, ItemHeaderBinding> {
    public DayStampAdapter(List<DayStampItem> data) {
        super(data, R.layout.kc);
    }

    @Override
    protected void bindItem(
            ItemHeaderBinding ItemHeaderBinding,
            DayStampItem dayStampItem,
            int position
    ) {
        ItemHeaderBinding.iconImage.setVisibility(dayStampItem.getStatus() == 1 ? View.VISIBLE : View.GONE);
        // Selected when this day or the previous one is checked, or when there is no previous day
        ItemHeaderBinding.subtitleText.setSelected(dayStampItem.getStatus() == 1 || (((CollectionsKt.getOrNull(getData(), position - 1) == null) || CollectionsKt.getOrNull(getData(), position - 1).getStatus() == 1)));
        // The day number is passed as the format argument of a4q.
        ItemHeaderBinding.titleText.setText(getString2(ItemHeaderBinding, R.string.a4q, dayStampItem.getDay()));
        ItemHeaderBinding.subtitleText.setText(String.valueOf(dayStampItem.getNum()) + "g");

    }
}
