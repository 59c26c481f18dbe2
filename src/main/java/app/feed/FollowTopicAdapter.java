/*
 * Binds topics with image, name and a formatted count, plus a follow button whose state comes from
 * the shared TopicFollowManager, not from the Topic item. Button taps are routed to the
 * child-click listener.
 */
package app.feed;

import java.util.List;

import app.binding.FollowTopicBinding;
import app.core.TopicFollowManager;
import app.live.model.Topic;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 关注话题适配器
 */
public final class FollowTopicAdapter extends BindingListAdapter<Topic, FollowTopicBinding> {
    public FollowTopicAdapter(List<Topic> data) {
        super(data, R.layout.topic_list_adapter);
        Intrinsics.checkNotNullParameter(data, "data");
        addChildClickViewIds(R.id.bt_follow);

    }

    @Override
    protected void bindItem(FollowTopicBinding binding, Topic item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.avatarView.setImageSquareDp(item.getHead(), 50);
        binding.topicText.setText(item.getTopic());
        binding.numText.setText(getString2(binding, R.string.a4s, item.getNum()));

        // Follow state is looked up by topic name on each bind, so a row shows a changed state
        // only after it is bound again.
        boolean followed = TopicFollowManager.INSTANCE.isFollowed(item.getTopic());
        // Selected is the inverse of followed, so an unfollowed topic shows a selected button.
        binding.followButton.setSelected(!followed);
        binding.followButton.setText(followed ? R.string.dq : R.string.ki);
    }
}
