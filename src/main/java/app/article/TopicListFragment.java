/*
 * Lists the topics for one topic tag, with pull-to-refresh and load-more, and lets the user open a
 * topic or toggle following it. The tag travels in the arguments bundle written by newInstance and
 * is read lazily. onCreate hands it to the view model and starts a refresh. bindView later wires
 * the refresh and load-more listeners and observes the view model's topic list through
 * TopicsObserver, which fills the adapter. Follow changes go through TopicFollowManager, and their
 * callbacks redraw only the clicked row.
 */
package app.article;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;
import app.binding.FlagHeaderBinding;
import app.core.TopicFollowManager;
import app.fragment.BaseFragment;
import app.live.model.Topic;
import app.live.model.TopicTag;
import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;
import app.viewmodel.TopicListViewModel;
import app.widget.LoadMoreRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TopicListFragment extends BaseFragment<FlagHeaderBinding>
        implements OnItemClickListener<Topic>, OnViewClickListener {

    public static final Companion companion = new Companion(null);

    /**
     * Reads the tag from the arguments on first access, so the arguments must already be set; a
     * missing tag fails the null check.
     */
    private final Lazy topicTag = LazyKt.lazy(new TopicTagProvider());
    /**
     * Built in the constructor but resolved only on the first getViewModel call, which happens in
     * onCreate.
     */
    private final Lazy viewModel;

    public TopicListFragment() {
        // One owner lazy is shared by the store, extras and factory producers.
        Lazy owner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelStoreOwnerProvider(new FragmentOwnerProvider(this)));
        // The store, extras and factory producers all resolve the same owner lazy; null is passed
        // as the custom extras producer.
        viewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(TopicListViewModel.class),
                        new ViewModelStoreProvider(owner),
                        new CreationExtrasProvider(null, owner),
                        new ViewModelFactoryProvider(this, owner)
                );
    }

    private final TopicTag getTopicTag() {
        return (TopicTag) topicTag.getValue();
    }

    private final TopicListViewModel getViewModel() {
        return (TopicListViewModel) viewModel.getValue();
    }

    /**
     * Pull-to-refresh handler; the spinner is cleared only when TopicsObserver receives the next
     * list.
     */
    private static void onRefresh(TopicListFragment fragment) {
        fragment.getViewModel().reload();
    }

    /**
     * Passes the view model's loadMore result straight back to the load-more listener.
     */
    private static boolean onLoadMore(TopicListFragment fragment) {
        return fragment.getViewModel().loadMore();
    }

    private static void dispatchUpdate(Function1 observer, Object value) {
        observer.invoke(value);
    }

    @Override
    public void bindView(FlagHeaderBinding binding, Bundle savedInstanceState) {
        // The spinner shows at once because onCreate already started a refresh; TopicsObserver
        // turns it off when the first list is delivered.
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setOnRefreshListener(
                () -> TopicListFragment.onRefresh(this)
        );
        binding.recyclerView.setOnLoadMoreListener(
                () -> TopicListFragment.onLoadMore(this)
        );
        LoadMoreRecyclerView recyclerView = binding.recyclerView;
        ImageLoader.configure(recyclerView);
        LiveData<List<Topic>> liveData = getViewModel().getLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 topicsObserver =
                new TopicsObserver(binding, this);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so TopicsObserver stops touching that binding.
        liveData.observe(viewLifecycleOwner, value -> TopicListFragment.dispatchUpdate(topicsObserver, value));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Topic item, int position) {
        ActivityNavigationKt.openTopic(this, item);
    }

    /**
     * Handles a click on a row's follow control by finding the topic at that position in the
     * current list and toggling its follow state.
     */
    @Override
    public void onClick2(View v, int position) {
        List<Topic> currentValue = getViewModel().getLiveData().getValue();
        if (currentValue == null) return;
        // getOrNull makes an out-of-range position a no-op, for example position 5 in a 3-item
        // list, just as a null list does.
        Topic topic = CollectionsKt.getOrNull(currentValue, position);
        if (topic == null) return;
        TopicFollowManager manager = TopicFollowManager.INSTANCE;
        // Each branch passes a callback that redraws only the clicked row once the manager invokes
        // it.
        if (manager.isFollowed(topic.getTopic())) {
            manager.cancelFollow(topic.getTopic(), new CancelFollowCallback(position));
        } else {
            manager.follow(topic.getTopic(), new FollowCallback(position));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(jx.lv.gt.R.layout.topic_list_fragment);
        // The tag must reach the view model before refresh starts the first load, and reading it
        // here also checks that the arguments exist.
        getViewModel().setTopicTag(getTopicTag());
        getViewModel().refresh();
    }

    private final class TopicTagProvider extends Lambda<TopicTag> implements Function0<TopicTag> {
        TopicTagProvider() {
            super(0);
        }

        @Override
        public final TopicTag invoke() {
            // The key must match the one written by newInstance.
            Parcelable parcelable = requireArguments().getParcelable("topicTag");
            Intrinsics.checkNotNull(parcelable);
            return (TopicTag) parcelable;
        }
    }

    /**
     * Passed to follow; when invoked, it redraws the row at the captured position.
     */
    private final class FollowCallback extends Lambda<Unit> implements Function0<Unit> {
        private final int position;

        FollowCallback(int position) {
            super(0);
            this.position = position;
        }

        private final void notifyChanged() {
            // getBinding is reached only when the manager calls back; a null adapter, as before
            // the first list arrives, skips the redraw.
            RecyclerView.Adapter adapter = TopicListFragment.this.getBinding().recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        public Unit invoke() {
            notifyChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * Passed to cancelFollow; when invoked, it redraws the row at the captured position in the
     * same way as FollowCallback.
     */
    private final class CancelFollowCallback extends Lambda<Unit> implements Function0<Unit> {
        private final int position;

        CancelFollowCallback(int position) {
            super(0);
            this.position = position;
        }

        private final void notifyChanged() {
            RecyclerView.Adapter adapter = TopicListFragment.this.getBinding().recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        public Unit invoke() {
            notifyChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the factory method; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }

        // Creates the fragment with the tag stored in its arguments.
        public final TopicListFragment newInstance(TopicTag topicTag) {
            TopicListFragment fragment = new TopicListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("topicTag", topicTag);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
