package app.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;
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
import app.feed.FollowAdapter;
import app.fragment.BaseFragment;
import app.live.model.LiveRoom;
import app.live.model.TabItem;
import app.room.RoomActivity;
import app.util.RapidClickChecker;
import app.viewmodel.HotLiveViewModel;

import cf.i_2;
import cf.j_2;
import cf.m_2;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;

import mf.a_2;
import mf.l_2;

import nf.g_2;
import nf.o_2;

import ui.binding.OnItemClickListener;

/**
 * Shows followed live rooms in a grid; the list and its paging live in a HotLiveViewModel kept in
 * this fragment's own ViewModelStore.
 */
public final class FollowFragment extends BaseFragment<HeaderBinding2> implements OnItemClickListener<LiveRoom> {
    public static final Companion Companion2 = new Companion(null);
    /**
     * Starts at Long.MAX_VALUE, so before B1() has ever run, now minus this is negative and F1()
     * never triggers a refresh.
     */
    private long lastPausedTime;
    private final i_2 viewModel;

    public FollowFragment() {
        Fragment fragment = this;
        FragmentOwnerLambda fragmentOwner = new FragmentOwnerLambda(fragment);
        i_2 ownerLazy = j_2.a(m_2.NONE, new ViewModelOwnerLambda(fragmentOwner));
        // The owner chain ends at this fragment itself, so the ViewModel survives configuration
        // changes but not removal of the fragment.
        this.viewModel = k0_2.b(fragment, nf.z_2.b(HotLiveViewModel.class), new ViewModelStoreLambda(ownerLazy), new ViewModelExtrasLambda(null, ownerLazy), new ViewModelFactoryLambda(this, ownerLazy));
        this.lastPausedTime = Long.MAX_VALUE;
    }

    /**
     * Only an exact Boolean.TRUE loads the next page; null and FALSE are ignored.
     */
    private static final void onFlagChanged(FollowFragment followFragment, Boolean bool) {
        nf.m_2.f(followFragment, "this$0");
        if (nf.m_2.a(bool, Boolean.TRUE)) {
            followFragment.getViewModel().loadMore();
        }
    }

    private final HotLiveViewModel getViewModel() {
        return (HotLiveViewModel) this.viewModel.getValue();
    }

    /**
     * Builds the adapter on the first emission only. Later emissions just clear the loading and
     * refresh indicators and redraw.
     */
    private final void renderList(List<? extends LiveRoom> list) {
        HeaderBinding2 binding = getBinding();
        binding.recycler.setLoading(false);
        binding.refreshLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = binding.recycler.getAdapter();
        // The span count and tab item are fixed here. Changing the selected tab after the first
        // render does not change the column count.
        if (adapter == null) {
            int spanCount = 2;
            TabItem tabItem = getViewModel().getSelectedTab();
            boolean useThreeColumns = false;
            if (tabItem != null && tabItem.getTabId() == 99) {
                useThreeColumns = true;
            }
            // Tab 99 is shown as a three-column grid
            if (useThreeColumns) {
                spanCount = 3;
            }
            binding.recycler.setLayoutManager(new GridLayoutManager(i0(), spanCount));
            RecyclerView recyclerView = binding.recycler;
            FollowAdapter followAdapter = new FollowAdapter(list);
            followAdapter.setTabItem(getViewModel().getSelectedTab());
            followAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(followAdapter);
            return;
        }
        // The incoming list is dropped here. Rows come from the list the adapter was first built
        // with, so updates show only if that same instance holds them.
        adapter.notifyDataSetChanged();
    }

    private static final void onRefresh(FollowFragment followFragment) {
        nf.m_2.f(followFragment, "this$0");
        followFragment.getViewModel().refresh();
    }

    /**
     * Hands loadMore()'s result straight back to the recycler's load-more listener.
     */
    private static final boolean onLoadMore(FollowFragment followFragment) {
        nf.m_2.f(followFragment, "this$0");
        return followFragment.getViewModel().loadMore();
    }

    private static final void invokeFunction(l_2 function1, Object obj) {
        nf.m_2.f(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void B1() {
        super.B1();
        // Records when the fragment was last left; F1() measures the time away from this.
        this.lastPausedTime = System.currentTimeMillis();
    }

    /**
     * Example: paused at 1,000,000 ms and back at 1,130,000 ms gives 130,000 ms, which is over
     * 120000, so the list refreshes.
     */
    @Override
    public void F1() {
        super.F1();
        // Reload when the fragment comes back after more than two minutes away
        if (System.currentTimeMillis() - this.lastPausedTime > 120000) {
            getViewModel().refresh();
        }
    }

    @Override
    public void initView(HeaderBinding2 headerBinding2, Bundle bundle) {
        nf.m_2.f(headerBinding2, "<this>");
        headerBinding2.refreshLayout.setOnRefreshListener(() -> onRefresh(this));
        // The listeners are attached before observing, so pull-to-refresh and paging work from the
        // first emission.
        headerBinding2.recycler.setOnLoadMoreListener(() -> onLoadMore(this));
        LiveData<List<LiveRoom>> liveData = getViewModel().getLiveData();
        LifecycleOwner owner = Q0();
        final class ListObserver extends o_2 implements l_2 {
            ListObserver() {
                super(1);
            }

            public final void invoke(List<LiveRoom> list) {
                nf.m_2.e(list, "it");
                renderList(list);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return cf.z_2.a;
            }
        }
        l_2 listObserver = new ListObserver();
        // Observed with Q0() as owner, so emissions stop when that lifecycle ends rather than the
        // fragment's.
        liveData.observe(owner, o -> invokeFunction(listObserver, o));
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, LiveRoom liveRoom, int position) {
        nf.m_2.f(viewGroup, "parent");
        nf.m_2.f(view, "view");
        nf.m_2.f(liveRoom, "item");
        // Repeated taps within the checker's window are ignored, so only one room screen opens.
        if (!RapidClickChecker.isRapidClick()) {
            // Registered before the room opens, so a TRUE flag raised later loads the next page
            // here.
            BooleanObserverHolder.observeFlag(bool -> onFlagChanged(this, bool));
            // Copies the current list so the intent carries the rooms as they are at the moment of
            // the click.
            ArrayList arrayList = new ArrayList(getViewModel().getList());
            Intent createRoomIntent = RoomActivity.createRoomIntent(c0(), liveRoom);
            createRoomIntent.putParcelableArrayListExtra("follow_list", arrayList);
            H2(createRoomIntent);
        }
    }

    @Override
    public void l1(Bundle bundle) {
        super.l1(bundle);
        setLayoutId(R.layout.ag);
        // The tab must be set before reload(); renderList also reads it to choose the column
        // count.
        getViewModel().setSelectedTab((TabItem) n2().getParcelable("home_tab"));
        getViewModel().reload();
    }

    public static final class Companion {
        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public static final class FragmentOwnerLambda extends o_2<Fragment> implements a_2<Fragment> {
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
     * Casts whatever the producer gives to ViewModelStoreOwner; here that is always this fragment.
     */
    public static final class ViewModelOwnerLambda extends o_2<ViewModelStoreOwner> implements a_2<ViewModelStoreOwner> {
        final a_2 $ownerProducer;

        public ViewModelOwnerLambda(a_2 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.$ownerProducer.invoke();
        }
    }

    public static final class ViewModelStoreLambda extends o_2<ViewModelStore> implements a_2<ViewModelStore> {
        final i_2 $owner$delegate;

        public ViewModelStoreLambda(i_2 lazy) {
            super(0);
            this.$owner$delegate = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = k0_2.a(this.$owner$delegate).getViewModelStore();
            nf.m_2.e(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ViewModelExtrasLambda extends o_2<CreationExtras> implements a_2<CreationExtras> {
        final a_2 $extrasProducer;
        final i_2 $owner$delegate;

        public ViewModelExtrasLambda(a_2 function0, i_2 lazy) {
            super(0);
            this.$extrasProducer = function0;
            this.$owner$delegate = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            a_2 function0 = this.$extrasProducer;
            // The extras producer passed in is null, so this branch never returns and the owner's
            // defaults are always used.
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            ViewModelStoreOwner owner = k0_2.a(this.$owner$delegate);
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
            // Falls back to empty extras when the owner supplies none.
            return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
        }
    }

    public static final class ViewModelFactoryLambda extends o_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
        final Fragment $this_viewModels;
        final i_2 $owner$delegate;

        public ViewModelFactoryLambda(Fragment fragment, i_2 lazy) {
            super(0);
            this.$this_viewModels = fragment;
            this.$owner$delegate = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory;
            ViewModelStoreOwner owner = k0_2.a(this.$owner$delegate);
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            // Prefers the owner's default factory and falls back to this fragment's own.
            if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            nf.m_2.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
