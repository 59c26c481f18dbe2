/*
 * Shows a grid of live rooms for the tab passed under "home_tab", using HotLiveViewModel. The list
 * reloads on pull-to-refresh, pages with load-more, and refreshes when the fragment resumes after
 * being paused for more than two minutes. renderList builds the grid and adapter on the first
 * emission; after that it only notifies the adapter. A room tap that passes the rapid-click check
 * registers a flag callback, which calls loadMore() when the flag is TRUE. It then opens
 * RoomActivity with a copy of the current list. The view model is wired the same lazy way as in
 * FarmListFragment, scoped to this fragment.
 */
package app.article;

import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderBinding2;
import app.core.BooleanObserverHolder;
import app.feed.AnchorAdapter;
import app.fragment.BaseFragment;
import app.live.model.LiveRoom;
import app.live.model.TabItem;
import app.room.RoomActivity;
import app.util.RapidClickChecker;
import app.viewmodel.HotLiveViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import ui.binding.OnItemClickListener;

public final class FollowFragment extends BaseFragment<HeaderBinding2> implements OnItemClickListener<LiveRoom> {
    /**
     * Unlike FarmListFragment's companion, this one has no factory method, so callers must set the
     * "home_tab" argument themselves.
     */
    public static final Companion Companion2 = new Companion(null);
    /**
     * Starts at Long.MAX_VALUE, so before onPause() has ever run, now minus this is negative and onResume()
     * never triggers a refresh.
     */
    private long lastPausedTime;
    /**
     * Resolved on first use in onCreate. The owner producers resolve to this fragment.
     */
    private final Lazy viewModel;

    public FollowFragment() {
        Fragment fragment = this;
        FragmentOwnerLambda fragmentOwner = new FragmentOwnerLambda(fragment);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(fragmentOwner));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HotLiveViewModel.class), new ViewModelStoreLambda(ownerLazy), new ViewModelExtrasLambda(null, ownerLazy), new ViewModelFactoryLambda(this, ownerLazy));
        this.lastPausedTime = Long.MAX_VALUE;
    }

    /**
     * areEqual tolerates null: a null or FALSE value does nothing, and only TRUE triggers
     * loadMore().
     */
    private static final void onFlagChanged(FollowFragment followFragment, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followFragment, "this$0");
        if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
            followFragment.getViewModel().loadMore();
        }
    }

    private final HotLiveViewModel getViewModel() {
        return (HotLiveViewModel) this.viewModel.getValue();
    }

    /**
     * Called for every LiveData emission. It always stops both the list's loading state and the
     * swipe refresh spinner. The layout and adapter are set only while the list has no adapter.
     */
    private final void renderList(List<? extends LiveRoom> list) {
        HeaderBinding2 binding = getBinding();
        binding.rvList.setLoading(false);
        binding.swipeRefresh.setRefreshing(false);
        RecyclerView.Adapter adapter = binding.rvList.getAdapter();
        if (adapter == null) {
            int spanCount = 2;
            // A null selected tab, such as when "home_tab" was missing, keeps the two-column
            // default.
            TabItem tabItem = getViewModel().getSelectedTab();
            boolean useThreeColumns = false;
            if (tabItem != null && tabItem.getTabId() == 99) {
                useThreeColumns = true;
            }
            // Tab 99 is shown as a three-column grid
            if (useThreeColumns) {
                spanCount = 3;
            }
            // The span count is fixed here. Changing the selected tab later does not change the
            // column count while an adapter exists.
            binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            RecyclerView recyclerView = binding.rvList;
            // The adapter keeps the list from the first emission. Later emissions reach it only
            // through notifyDataSetChanged().
            AnchorAdapter followAdapter = new AnchorAdapter(list);
            // The adapter also gets the tab; it reads getSelectedTab() again, so it sees the same
            // value that chose the span count.
            followAdapter.setTabItem(getViewModel().getSelectedTab());
            followAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(followAdapter);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh handler. The spinner is stopped in renderList when the next emission
     * arrives.
     */
    private static final void onRefresh(FollowFragment followFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followFragment, "this$0");
        followFragment.getViewModel().refresh();
    }

    /**
     * Returns whatever loadMore() returns to the list's load-more listener.
     */
    private static final boolean onLoadMore(FollowFragment followFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followFragment, "this$0");
        return followFragment.getViewModel().loadMore();
    }

    /**
     * Runs the given Function1 on the LiveData value. Throws NullPointerException if the function
     * is null.
     */
    private static final void invokeFunction(Function1 function1, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records when the fragment was last left; onResume() measures the time away from this.
        this.lastPausedTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when the fragment comes back after more than two minutes away
        if (System.currentTimeMillis() - this.lastPausedTime > 120000) {
            // Example: pause at t and resume at t + 150000 gives 150000 > 120000, so it refreshes.
            // Resuming at exactly t + 120000 does not refresh.
            getViewModel().refresh();
        }
    }

    @Override
    public void initView(HeaderBinding2 headerBinding2, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerBinding2, "<this>");
        // The swipe handler and load-more handler both call into the view model. Results come back
        // through the LiveData observer set up below.
        headerBinding2.swipeRefresh.setOnRefreshListener(() -> onRefresh(this));
        headerBinding2.rvList.setOnLoadMoreListener(() -> onLoadMore(this));
        LiveData<List<LiveRoom>> liveData = getViewModel().getLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Forwards each emitted list to renderList. checkNotNullExpressionValue throws if the
        // LiveData emits null.
        final class ListObserver extends Lambda implements Function1 {
            ListObserver() {
                super(1);
            }

            public final void invoke(List<LiveRoom> list) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                renderList(list);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        Function1 listObserver = new ListObserver();
        // Observed with getViewLifecycleOwner() as owner, so emissions stop when that lifecycle ends rather than the
        // fragment's.
        liveData.observe(owner, o -> invokeFunction(listObserver, o));
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, LiveRoom liveRoom, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveRoom, "item");
        // A click that RapidClickChecker reports as rapid is ignored entirely: nothing is
        // registered and no room opens.
        if (!RapidClickChecker.isRapidClick()) {
            // Registered before the room opens, so a TRUE flag raised while the room is shown
            // triggers loadMore() on this fragment's view model.
            BooleanObserverHolder.observeFlag(bool -> onFlagChanged(this, bool));
            // Copies the current list into a new ArrayList, the type putParcelableArrayListExtra
            // takes, for the "follow_list" extra.
            ArrayList arrayList = new ArrayList(getViewModel().getList());
            Intent createRoomIntent = RoomActivity.createRoomIntent(getActivity(), liveRoom);
            createRoomIntent.putParcelableArrayListExtra("follow_list", arrayList);
            startActivity(createRoomIntent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.ag);
        // getParcelable returns null when "home_tab" is absent; the selected tab is then null and
        // the grid uses two columns.
        getViewModel().setSelectedTab((TabItem) requireArguments().getParcelable("home_tab"));
        // Runs after the tab is set so that the load uses it.
        getViewModel().reload();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Returns the fragment it was given, so the view model is scoped to this fragment.
     */
    public static final class FragmentOwnerLambda extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment $this_viewModels;

        public FragmentOwnerLambda(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.$this_viewModels;
        }
    }

    /**
     * Casts the producer's result. A result that is not a ViewModelStoreOwner fails with
     * ClassCastException.
     */
    public static final class ViewModelOwnerLambda extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0 $ownerProducer;

        public ViewModelOwnerLambda(Function0 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.$ownerProducer.invoke();
        }
    }

    public static final class ViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy $owner$delegate;

        public ViewModelStoreLambda(Lazy lazy) {
            super(0);
            this.$owner$delegate = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            // First read of the shared Lazy resolves the owner. The null check throws if the owner
            // has no store.
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ViewModelExtrasLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 $extrasProducer;
        final Lazy $owner$delegate;

        public ViewModelExtrasLambda(Function0 function0, Lazy lazy) {
            super(0);
            this.$extrasProducer = function0;
            this.$owner$delegate = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 function0 = this.$extrasProducer;
            // Lookup order: producer extras when set and non-null, then the owner's default
            // extras, then CreationExtras.Empty. The producer is null here.
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
            return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
        }
    }

    public static final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment $this_viewModels;
        final Lazy $owner$delegate;

        public ViewModelFactoryLambda(Fragment fragment, Lazy lazy) {
            super(0);
            this.$this_viewModels = fragment;
            this.$owner$delegate = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory;
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            // Prefers the owner's default factory, then falls back to the fragment's. With this
            // fragment as owner, both give the same factory.
            if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
