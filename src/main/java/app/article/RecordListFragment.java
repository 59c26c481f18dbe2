/*
 * Shows a pull-to-refresh, load-more list of ActivityInfo items. Its ExpiredRoomViewModel is
 * scoped to the fragment itself through one owner Lazy shared by the store, extras and factory
 * suppliers. onCreate sets the layout and starts the first refresh; setupView wires refresh and
 * load-more to the view model and binds its live data through ListBinder. Tapping an item with a
 * non-blank link opens it in WebActivity with a token parameter.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel.ExpiredRoomViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.http.RxHttp;

import app.live.model.ActivityInfo;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.widget.LoadMoreRecyclerView;

import app.room.WebActivity;

import ui.binding.OnItemClickListener;

import app.fragment.BaseFragment;

import app.util.WebLauncher;

import app.navigation.ImageLoader;

import kotlin.text.StringsKt;

import app.binding.ToggleBinding;

public final class RecordListFragment extends BaseFragment<ToggleBinding> implements OnItemClickListener<ActivityInfo> {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so this Lazy must only be read from one thread. It
     * is declared before viewModelDelegate because field initializers run in order and the
     * delegate's suppliers capture it.
     */
    private final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(new FragmentSupplier(this)));
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpiredRoomViewModel.class), new OwnerStoreSupplier(ownerLazy), new OwnerExtrasSupplier(null, ownerLazy), new OwnerFactorySupplier(this, ownerLazy));

    private final ExpiredRoomViewModel getViewModel() {
        return (ExpiredRoomViewModel) this.viewModelDelegate.getValue();
    }

    private static final void refreshData(RecordListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }

    /**
     * Passes the view model's loadMore result straight back to the list's load-more listener.
     */
    private static final boolean loadMore(RecordListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.getViewModel().loadMore();
    }

    private static final void dispatchObserved(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ActivityInfo item, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        String link = item.getLink();
        if (link != null) {
            CharSequence $this$isNotBlank$iv = link;
            // Null, empty or whitespace-only links do nothing. Any other link gets a "token"
            // parameter from WebLauncher.buildEncryptedParams, and the resulting URL opens in
            // WebActivity.
            if ((StringsKt.isBlank($this$isNotBlank$iv) ? 1 : 0) == 0) {
                WebActivity.start(requireActivity(), RxHttp.get(link).add("token", WebLauncher.buildEncryptedParams()).getUrl());
            }
        }
    }

    @Override
    public void setupView(ToggleBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        LoadMoreRecyclerView recyclerView = binding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        ImageLoader.attach(recyclerView);
        // The refresh indicator starts on because onCreate has already started a refresh;
        // ListBinder turns it off when a list arrives.
        binding.rootView.setRefreshing(true);
        binding.rootView.setOnRefreshListener(() -> {
            refreshData(RecordListFragment.this);
        });
        binding.secondaryView.setOnLoadMoreListener(() -> {
            return loadMore(RecordListFragment.this);
        });
        {
            LiveData data = getViewModel().getLiveData();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            ListBinder listBinder = new ListBinder(binding, this);
            // Observing with the view lifecycle owner ties delivery to the view, so ListBinder
            // only writes to a live binding.
            data.observe(viewLifecycleOwner, (value) -> dispatchObserved(listBinder, value));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.a5);
        // The refresh starts before the view exists; live data keeps the latest value, so
        // setupView's observer still receives it.
        getViewModel().refresh();
    }
}
