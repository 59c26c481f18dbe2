/*
 * Shows a moments list with pull-to-refresh and load-more, both forwarded to a fragment-scoped
 * MomentViewModel whose LiveData drives the list. onCreate starts the first load before any view
 * exists, and onBindView attaches the listeners and the observer that renders each emission.
 */
package app.article;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.TopicBinding;
import app.feed.PostAdapter;
import app.fragment.BaseFragment;
import app.live.model.FeedPost;
import app.live.model.UserInfoHolder;
import app.viewmodel.MomentViewModel;

import jx.lv.gt.R;

/**
 * The newest moments, the first page of DynamicTabFragment: loaded through MomentViewModel for
 * the current user, as DynamicListFragment does, and shown with PostAdapter.
 */
public final class DynamicListFragment2 extends BaseFragment<TopicBinding> {
    /**
     * Created on first use by getViewModel; ViewModelProvider(this) hands back the same instance
     * for this fragment's store, including after a configuration change.
     */
    private MomentViewModel viewModel;

    private MomentViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(MomentViewModel.class);
        }
        return viewModel;
    }

    /**
     * Each emission stops both spinners; the first builds a PostAdapter on the list, and later
     * ones only notify, so the adapter keeps the first list object it received.
     */
    private void onMomentsLoaded(TopicBinding binding, List<FeedPost> list) {
        binding.switchView.setLoading(false);
        binding.toggleView.setRefreshing(false);
        // true shows the list, false the empty view.
        binding.setLoading(!list.isEmpty());
        RecyclerView.Adapter adapter = binding.switchView.getAdapter();
        if (adapter == null) {
            binding.switchView.setAdapter(new PostAdapter(list));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindView(TopicBinding binding, Bundle savedState) {
        // The refresh spinner shows only while no adapter exists yet, that is, before the first
        // data has been rendered.
        if (binding.switchView.getAdapter() == null) {
            binding.toggleView.setRefreshing(true);
        }
        binding.switchView.setOnLoadMoreListener(() -> getViewModel().loadMore());
        binding.toggleView.setOnRefreshListener(() -> getViewModel().reload());
        getViewModel().getLiveData().observe(getViewLifecycleOwner(), list -> onMomentsLoaded(binding, list));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.dynamic_list_fragment);
        // setFirstTime receives the session user's idx before refresh runs, so the first load
        // already has it.
        getViewModel().setFirstTime(UserInfoHolder.get().getIdx());
        getViewModel().refresh();
    }
}
