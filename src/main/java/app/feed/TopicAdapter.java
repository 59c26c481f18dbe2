/*
 * Topic rows: an entry with id -1 shows its intro text and a local drawable. Every other entry
 * shows its count through string resource a4s and a 40 dp head image. The topic text is shown on
 * all rows.
 */
package app.feed;

import java.util.List;

import app.live.model.Topic;
import jx.lv.gt.R;

import app.binding.ThreeViewBinding;
import ui.binding.BindingListAdapter;

public final class TopicAdapter extends BindingListAdapter<Topic, ThreeViewBinding> {
    
    public TopicAdapter(List<Topic> data) {
        super(data, R.layout.topic_adapter);
    }

    @Override
    protected void bindItem(ThreeViewBinding holder, Topic item, int position) {
        if (item.getId() == -1) {
            holder.text1.setText(item.getIntro());
            holder.icon.setImage(R.drawable.zi);
		} else {
			holder.text1.setText(getString2(holder, R.string.a4s, item.getNum()));
			holder.icon.setImageSquareDp(item.getHead(), 40);
		}
		holder.text2.setText(item.getTopic());
	}
}
