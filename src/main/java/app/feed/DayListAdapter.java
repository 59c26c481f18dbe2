package app.feed;

import java.util.List;

import app.binding.DayLiveBinding;
import app.live.model.AnchorRankItem;
import app.util.TextFormatUtils;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * One row a day: the date, the live time as a duration and the day's direct income.
 */
public final class DayListAdapter extends BindingListAdapter<AnchorRankItem, DayLiveBinding> {
    public DayListAdapter(List<? extends AnchorRankItem> list) {
        super(list, R.layout.my_live_adapter);
    }

    @Override
    protected void bindItem(DayLiveBinding binding, AnchorRankItem item, int i) {
        binding.tvDate.setText(item.getDate());
        binding.tvTime.setText(TextFormatUtils.formatDuration(item.getLiveTime()));
        binding.tvZhipiaoValue.setText(String.valueOf(item.getZhipiao()));
    }
}
