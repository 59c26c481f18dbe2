/*
 * Applies each topic list delivered by the view model's LiveData to the list screen. It clears
 * both loading indicators and enables the binding only when the list is non-empty. On the first
 * delivery it creates the adapter, with the fragment as both item and view click listener.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import app.binding.FlagHeaderBinding;
import app.binding.FollowTopicBinding;
import app.feed.FollowTopicAdapter;
import app.live.model.Topic;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TopicsObserver extends Lambda implements Function1 {

    final TopicListFragment fragment;

    final FlagHeaderBinding binding;

    TopicsObserver(FlagHeaderBinding binding, TopicListFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void applyTopics(List<Topic> topics) {
        binding.recyclerView.setLoading(false);
        binding.refreshLayout.setRefreshing(false);

        FlagHeaderBinding header = binding;
        // For example, zero topics gives setEnabled(false).
        header.setEnabled(!topics.isEmpty());
        RecyclerView.Adapter adapter = header.recyclerView.getAdapter();
        if (adapter == null) {
            RecyclerView recyclerView = header.recyclerView;
            ItemAdapter<Topic, BindingViewHolder<FollowTopicBinding>> topicAdapter = new FollowTopicAdapter(topics);
            TopicListFragment listener = fragment;
            topicAdapter.setOnItemClickListener(listener);
            topicAdapter.setOnViewClickListener(listener);
            recyclerView.setAdapter(topicAdapter);
            return;
        }

        // Later deliveries keep the adapter created on the first one and only call
        // notifyDataSetChanged on it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object invoke(Object value) {
        // An unchecked cast: the LiveData is expected to carry a List of Topic.
        this.applyTopics((List) value);
        return Unit.INSTANCE;
    }
}
