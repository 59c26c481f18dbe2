/*
 * Binds each activity_center_adapter row: the activity's image URL goes into the avatar view, its
 * title into the name label.
 */
package app.feed;

import java.util.List;

import app.binding.ItemStatusBinding;
import app.live.model.ActivityInfo;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

/**
 * The activity centre's rows: the activity's image, its title and its status.
 */
public final class FeedAdapter extends BindingListAdapter<ActivityInfo, ItemStatusBinding> {
    public FeedAdapter(List<? extends ActivityInfo> list) {
        super(list, R.layout.activity_center_adapter);
    }

    @Override
    protected void bindItem(ItemStatusBinding binding, ActivityInfo item, int i) {
        app.gallery.ImageLoader.loadImage(item.getImageUrl(), binding.avatar);
        binding.nameLabel.setText(item.getTitle());
        // The status is shown as String.valueOf gives it, with no mapping to a label.
        binding.subtitleLabel.setText(String.valueOf(item.getStatus()));
    }
}
