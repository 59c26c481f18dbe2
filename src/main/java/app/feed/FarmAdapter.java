package app.feed;

import java.util.List;

import app.binding.ItemThreeTextBinding;
import app.live.model.FarmEvent;
import app.util.DateUtils;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * Farm event rows (FarmListFragment): what happened, when, and a visit text whose tap
 * (FarmListFragment.onClick2) opens that farm.
 */
public final class FarmAdapter extends BindingListAdapter<FarmEvent, ItemThreeTextBinding> {
    public FarmAdapter(List<FarmEvent> data) {
        super(data, R.layout.farm_list_adapter);
        addChildClickViewIds(R.id.tv_visit);
    }

    @Override
    protected void bindItem(ItemThreeTextBinding binding, FarmEvent item, int position) {
        binding.firstText.setText(item.content);
        binding.secondText.setText(DateUtils.formatMillis(item.timestamp, "MM-dd HH:mm"));
    }
}
