/*
 * Shows MountItem entries in a refreshable, paged list backed by a TopicUseViewModel. onCreate
 * sets the layout and starts a refresh; onBindView hooks pull-to-refresh and load-more to the view
 * model and observes its LiveData, and each emitted list stops the spinners and updates the
 * adapter. Row buttons either preview a mount in a dialog or toggle whether it is in use, with a
 * confirm dialog before turning off an item already in use and a shared LoadingDialog driven by
 * the toggle callbacks.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchBinding;
import app.feed.ProductAdapter;
import app.fragment.BaseFragment;
import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;
import app.ui2.ConfirmDialog;
import app.ui2.LoadingDialog;
import app.ui2.MountDialog;
import app.util.RapidClickChecker;
import app.viewmodel.TopicUseViewModel;

import java.util.List;

import app.live.model.MountItem;
import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MountListFragment extends BaseFragment<SwitchBinding>
        implements OnItemClickListener<MountItem>, OnViewClickListener {
    /**
     * Resolved on the first getViewModel call, which onCreate triggers; the view model lives in
     * this fragment's own ViewModelStore, so it survives configuration changes together with the
     * fragment.
     */
    private final Lazy viewModel$delegate;

    /**
     * Created once on the first toggle callback and reused afterwards, so at most one loading
     * dialog instance exists.
     */
    private LoadingDialog dialog;

    public MountListFragment() {
        Function0<Fragment> fragmentOwner = () -> this;
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) fragmentOwner.invoke());
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TopicUseViewModel.class),
            () -> {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            },
            () -> {
                Function0<CreationExtras> extrasProducer = null;
                if (extrasProducer != null) {
                    CreationExtras extras = extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazyOwner.getValue());
                CreationExtras creationExtras = null;
                // Creation extras come from the owner's defaults when it provides them; otherwise
                // Empty is used.
                HasDefaultViewModelProviderFactory hasDefaultVMFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                if (hasDefaultVMFactory != null) {
                    creationExtras = hasDefaultVMFactory.getDefaultViewModelCreationExtras();
                }
                return creationExtras != null ? creationExtras : CreationExtras.Empty.INSTANCE;
            },
            () -> {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazyOwner.getValue());
                HasDefaultViewModelProviderFactory hasDefaultVMFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                // Uses the owner's default factory and falls back to this fragment's own default
                // factory when the owner offers none.
                ViewModelProvider.Factory defaultFactory = hasDefaultVMFactory != null ? hasDefaultVMFactory.getDefaultViewModelProviderFactory() : null;
                if (defaultFactory != null) {
                    factory = defaultFactory;
                } else {
                    factory = getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        );
    }

    private final TopicUseViewModel getViewModel() {
        return (TopicUseViewModel)viewModel$delegate.getValue();
    }

    private final void onCancelOrUse(int index) {
        List<MountItem> items = getViewModel().getList();
        // Ignores positions at or past the end of the current list.
        if (items.size() <= index) return;
        final MountItem item = items.get(index);
        // An item in use needs confirmation before it is turned off; an unused item is toggled at
        // once with a first argument of 1.
        if (item.isUse()) {
            ConfirmDialog dialog = ConfirmDialog.FACTORY.createWithButtons(
                    getString(R.string.e5),
                    R.string.e2, R.string.hf
            );
            dialog.setOnClickListener(choice -> dispatchConfirmResult(item, choice));
            dialog.show(getChildFragmentManager());
        } else {
            getViewModel().toggleTopicUse(1, item.getId(),
                    this::dispatchToggleResult, this::dispatchDialogCancel);
        }
    }

    private final Unit dispatchConfirmResult(MountItem item, Object choice) {
        // Only choice -2 sends the toggle with 2 for this item; every other choice does nothing.
        if (((Number)choice).intValue() == -2) {
            getViewModel().toggleTopicUse(2, item.getId(),
                    this::dispatchToggleResult, this::dispatchDialogCancel);
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates the LoadingDialog on first use and shows it in the child fragment manager.
     */
    private final void dispatchToggleResult(Object disposable) {
        if (dialog == null) {
            dialog = new LoadingDialog();
        }
        LoadingDialog dialog2 = dialog;
        if (dialog2 != null) {
            dialog2.show(getChildFragmentManager());
        }
    }

    private final void dispatchDialogCancel() {
        // Dismisses only if a dialog was ever created.
        LoadingDialog dialog2 = dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }

    private final boolean dispatchHasMore() {
        return getViewModel().loadMore();
    }

    private final void dispatchRefresh() {
        getViewModel().refresh();
    }

    private final void dispatchMountLoaded(SwitchBinding switchBinding, List<MountItem> list) {
        switchBinding.rvList.setLoading(false);
        switchBinding.swipeRefresh.setRefreshing(false);
        // Checked means the list has at least one item; an empty list clears it.
        switchBinding.setChecked(!list.isEmpty());
        RecyclerView.Adapter adapter = switchBinding.rvList.getAdapter();
        // The adapter is built once from the first emitted list; later emissions only call
        // notifyDataSetChanged and do not hand the new list to the adapter.
        if (adapter == null) {
            ProductAdapter productAdapter = new ProductAdapter(list);
            productAdapter.setOnViewClickListener(this);
            productAdapter.setOnItemClickListener(this);
            switchBinding.rvList.setAdapter(productAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick2(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returns early whenever RapidClickChecker.isWithinInterval(500L) reports true, before any
        // button is handled.
        if (RapidClickChecker.isWithinInterval(500L)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.bt_cancel_or_use) {
            onCancelOrUse(position);
        } else if (id == R.id.bt_preview) {
            List<MountItem> items = getViewModel().getList();
            // Same bounds check as onCancelOrUse before opening the preview dialog for the item.
            if (items.size() <= position) return;
            MountItem mountItem = items.get(position);
            MountDialog.Companion.newInstance(mountItem).show(getChildFragmentManager());
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, MountItem item, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemView, "view");
        Intrinsics.checkNotNullParameter(item, "t");
    }

    @Override
    public void onBindView(SwitchBinding switchBinding, Bundle savedState) {
        Intrinsics.checkNotNullParameter(switchBinding, "<this>");
        // Shows the refresh spinner only while no adapter is set, so the first load shows a
        // spinner until dispatchMountLoaded turns it off.
        if (switchBinding.rvList.getAdapter() == null) {
            switchBinding.swipeRefresh.setRefreshing(true);
        }
        switchBinding.rvList.setOnLoadMoreListener(this::dispatchHasMore);
        switchBinding.swipeRefresh.setOnRefreshListener(this::dispatchRefresh);
        LiveData<List<MountItem>> liveData = getViewModel().getLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and
        // each bind adds a new observer tied to the fresh binding.
        liveData.observe(viewLifecycleOwner, list -> dispatchMountLoaded(switchBinding, list));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.ga);
        // Starting the load in onCreate rather than onBindView keeps a recreated view from
        // fetching again; the LiveData hands its latest list to the new observer.
        getViewModel().refresh();
    }
}
