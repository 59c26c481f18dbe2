/*
 * Shows one day's gift report per row: the date, with spaces turned into line breaks, followed by
 * four fixed slots, each with an icon, name, count and price. Slot n is filled from the report's
 * n-th row and made visible. Slots beyond the row count are hidden, and rows past the fourth are
 * never shown. Icon, name and price come from GiftCache when it knows the gift id; otherwise a
 * placeholder icon and name are used, and the price comes from the record's cash.
 */
package app.feed;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.binding.TopicGridBinding;
import app.core.GiftCache;
import app.live.model.DailyGiftReport;
import app.live.model.GiftRecord;
import app.widget.FrescoImageView;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class GiftRecordAdapter extends BindingListAdapter<DailyGiftReport, TopicGridBinding> {
    public GiftRecordAdapter(List<DailyGiftReport> list) {
        super(list, R.layout.bj);
    }

    @Override
    protected void bindItem(TopicGridBinding dialogTopicBinding, DailyGiftReport dailyGiftReport, int i) {
        List<DailyGiftReport.GiftItem> rows;
        TextView textView = dialogTopicBinding.label1;
        String date = dailyGiftReport.getDate();
        // A date with a time part, separated by a space, is shown on two lines. A null date sets
        // null text.
        textView.setText(date != null ? date.replace(" ", "\n") : null);
        // The four lists are parallel: index n in each list is a view of slot n.
        List iconViews = kotlin.collections.CollectionsKt.listOf(new FrescoImageView[]{dialogTopicBinding.firstItem, dialogTopicBinding.secondItem, dialogTopicBinding.thirdItem, dialogTopicBinding.fourthItem});
        List nameViews = kotlin.collections.CollectionsKt.listOf(new TextView[]{dialogTopicBinding.label2, dialogTopicBinding.rowName2, dialogTopicBinding.rowName3, dialogTopicBinding.rowName4});
        List countViews = kotlin.collections.CollectionsKt.listOf(new TextView[]{dialogTopicBinding.rowCount1, dialogTopicBinding.rowCount2, dialogTopicBinding.rowCount3, dialogTopicBinding.rowCount4});
        List priceViews = kotlin.collections.CollectionsKt.listOf(new TextView[]{dialogTopicBinding.rowPrice1, dialogTopicBinding.rowPrice2, dialogTopicBinding.rowPrice3, dialogTopicBinding.rowPrice4});
        int rowCount = 0;
        // A null row list leaves rowCount at 0, which hides all four slots.
        if (!(dailyGiftReport.getRows() == null || (rows = dailyGiftReport.getRows()) == null)) {
            rowCount = rows.size();
        }
        int size = iconViews.size();
        // For example, with 2 rows, slots 0 and 1 are filled and shown, and slots 2 and 3 are set
        // to GONE.
        for (int index = 0; index < size; index++) {
            if (index < rowCount) {
                List<DailyGiftReport.GiftItem> currentRows = dailyGiftReport.getRows();
                if (currentRows != null) {
                    DailyGiftReport.GiftItem giftItem = currentRows.get(index);
                    // A null row entry keeps the slot's previous texts and icon, but the slot is
                    // still made visible below.
                    if (giftItem != null) {
                        GiftRecord gift = GiftCache.getInstance().findGiftById(giftItem.getGiftId());
                        if (gift != null) {
                            ((TextView) countViews.get(index)).setText("X" + giftItem.getNum());
                            ((TextView) priceViews.get(index)).setText(String.valueOf(gift.getPrice()));
                            ((FrescoImageView) iconViews.get(index)).setImageSquareDp(gift.getHotIcon(), 43);
                            ((TextView) nameViews.get(index)).setText(gift.getName());
                        } else {
                            // gift not in the local cache: placeholder icon and name, price from the record
                            ((TextView) countViews.get(index)).setText("X" + giftItem.getNum());
                            ((TextView) priceViews.get(index)).setText(String.valueOf(giftItem.getCash()));
                            ((FrescoImageView) iconViews.get(index)).setImageResSquare(R.drawable.er, 43);
                            ((TextView) nameViews.get(index)).setText(R.string.f9);
                        }
                    }
                }
                ((FrescoImageView) iconViews.get(index)).setVisibility(0);
                ((TextView) nameViews.get(index)).setVisibility(0);
                ((TextView) countViews.get(index)).setVisibility(0);
                ((TextView) priceViews.get(index)).setVisibility(0);
            } else {
                ((FrescoImageView) iconViews.get(index)).setVisibility(8);
                ((TextView) nameViews.get(index)).setVisibility(8);
                ((TextView) countViews.get(index)).setVisibility(8);
                ((TextView) priceViews.get(index)).setVisibility(8);
            }
        }
    }
}
