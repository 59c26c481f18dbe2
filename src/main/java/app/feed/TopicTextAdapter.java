package app.feed;

import java.util.List;

import app.binding.CountdownBinding;
import app.live.model.Topic;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * Topic list. Each topic is shown in a fixed grey, collapsed (no close icon).
 */
public final class TopicTextAdapter extends BindingListAdapter<Topic, CountdownBinding> {
    public TopicTextAdapter(List<Topic> data) {
        super(data, R.layout.lf);
    }

    @Override
    protected void bindItem(CountdownBinding binding, Topic item, int position) {
        binding.countdownView.setText(item.getTopic());
        binding.countdownView.setTextColor("#585A6B");
        binding.countdownView.collapse();
    }
}
