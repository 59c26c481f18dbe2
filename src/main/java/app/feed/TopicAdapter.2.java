package app.feed;

import java.util.List;

import app.binding.CountdownBinding;
import app.live.model.Topic;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * Topic list. Each topic is shown in a fixed grey, then update() is called.
 */
public final class TopicAdapter extends BindingListAdapter<Topic, CountdownBinding> {
    public TopicAdapter(List<Topic> data) {
        super(data, R.layout.lf);
    }

    @Override
    protected void convert(CountdownBinding binding, Topic item, int position) {
        binding.countdownView.setText(item.getTopic());
        binding.countdownView.setTextColor("#585A6B");
        binding.countdownView.update();
    }
}
