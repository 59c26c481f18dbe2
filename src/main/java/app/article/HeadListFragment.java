/*
 * Binds a fragment-scoped HeadConfigViewModel to a refreshable, pageable list: each LiveData
 * emission builds or refreshes a CouponAdapter. A row button click calls cancelOrUseConfig with
 * callbacks that show and dismiss a LoadingDialog owned by this fragment.
 */
package app.article;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.VisibilityBinding;
import app.feed.CouponAdapter;
import app.fragment.BaseFragment;
import app.live.model.BagItem3;
import app.ui2.LoadingDialog;
import app.util.RapidClickChecker;
import app.viewmodel.HeadConfigViewModel;
import ui.binding.OnViewClickListener;

import jx.lv.gt.R;

/**
 * Lists the head frames of the backpack from HeadConfigViewModel, like MountListFragment does for
 * mounts; a row's button puts the frame to use or takes it off.
 */
public final class HeadListFragment extends BaseFragment<VisibilityBinding> implements OnViewClickListener {
    private HeadConfigViewModel viewModel;

    /**
     * Created on the first showLoading and reused after that; hideLoading does nothing before it
     * exists.
     */
    private LoadingDialog dialog;

    private HeadConfigViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HeadConfigViewModel.class);
        }
        return viewModel;
    }

    /**
     * The argument is not used; it only fits the start callback handed to cancelOrUseConfig.
     */
    private void showLoading(Object disposable) {
        if (dialog == null) {
            dialog = new LoadingDialog();
        }
        dialog.show(getChildFragmentManager());
    }

    private void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onHeadsLoaded(VisibilityBinding binding, List<BagItem3> list) {
        binding.switchHolder.setLoading(false);
        binding.iconHolder.setRefreshing(false);
        binding.setEnabled(!list.isEmpty());
        RecyclerView.Adapter adapter = binding.switchHolder.getAdapter();
        if (adapter == null) {
            // Only the first adapter gets this fragment as its click listener; later emissions
            // keep that adapter and just notify it.
            CouponAdapter couponAdapter = new CouponAdapter(list);
            couponAdapter.setOnViewClickListener(this);
            binding.switchHolder.setAdapter(couponAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick2(View view, int position) {
        // Drops the click when the 500 ms check reports it too soon after another.
        if (RapidClickChecker.isWithinInterval(500L)) {
            return;
        }
        List<BagItem3> items = getViewModel().getList();
        // Ignores other views in the row and positions past the end of the view model's list, for
        // example position 3 with 3 items.
        if (view.getId() != R.id.bt_cancel_or_use || items.size() <= position) {
            return;
        }
        BagItem3 item = items.get(position);
        // A frame in use is sent with type 2 to take it off, otherwise with type 1 to put it on;
        // for example, an unused item with id 7 sends (1, 7).
        getViewModel().cancelOrUseConfig(item.isUse() ? 2 : 1, item.getId(), this::showLoading, this::hideLoading);
    }

    @Override
    public void onBindView(VisibilityBinding binding, Bundle savedState) {
        if (binding.switchHolder.getAdapter() == null) {
            binding.iconHolder.setRefreshing(true);
        }
        binding.switchHolder.setOnLoadMoreListener(() -> getViewModel().loadMore());
        binding.iconHolder.setOnRefreshListener(() -> getViewModel().refresh());
        getViewModel().getLiveData().observe(getViewLifecycleOwner(), list -> onHeadsLoaded(binding, list));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.head_fragment);
        // The first load starts before the view exists; the observer added in onBindView then
        // receives the latest value.
        getViewModel().refresh();
    }
}
