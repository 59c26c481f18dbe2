/*
 * Shows a ranking list in a two-column grid with three tabs that switch the time type. The
 * constructor sets up a lazily created RankListViewModel scoped to this fragment and a lazy read
 * of "rankType" from the arguments that Companion.newInstance sets. onCreate passes the rank type
 * and time type to the ViewModel and starts a refresh. onBindView sets up pull-to-refresh,
 * load-more and the grid, and observes the ViewModel's LiveData through RankListObserver, which
 * clears the loading indicators and creates or refreshes the adapter.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import app.binding.CardActionBinding;
import app.feed.RankAdapter2;
import app.fragment.BaseFragment;
import ui.binding.OnItemClickListener;
import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;
import app.viewmodel.RankListViewModel;
import app.widget.LoadMoreRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.List;

import app.live.model.RankEntry;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Receives item clicks from the adapter created in RankListObserver, and tab clicks through the
 * binding's click listener.
 */
public final class RankFragment extends BaseFragment<CardActionBinding>
        implements OnItemClickListener<RankEntry>, View.OnClickListener {
    public RankFragment() {
        super();
        // 以本Fragment為ViewModelStoreOwner, 延遲建立ViewModel
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // Uses NONE mode, so there is no synchronization. The owner is only read on the main
        // thread while the ViewModel is being created.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(ownerProducer));
        // The store, extras and factory all come from this fragment as owner, so the ViewModel
        // survives configuration changes and is cleared with the fragment.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankListViewModel.class),
                new StoreSupplier(ownerLazy), new ExtrasSupplier(null, ownerLazy), new FactorySupplier(this, ownerLazy));
        // 讀rankType(Bundle)
        rankType = LazyKt.lazy(new RankTypeReader());
        // 1 matches the day tab in onClick's mapping.
        selectedRankType = 1;
    }

    private final Lazy rankType;
    private RankListViewModel getViewModel() {
        return (RankListViewModel) viewModel.getValue();
    }
    /**
     * Total of all scroll deltas with the sign flipped, applied to the header views. For example,
     * scrolls of dy=30 then dy=20 give -50, so the header moves up 50px.
     */
    private float toolbarOffset;
    private final Lazy viewModel;
    public final static Companion companion;
    private int selectedRankType;
    /**
     * Called by the load-more listener. The boolean comes straight from the ViewModel.
     */
    private boolean loadMore(){return getViewModel().loadMore();}
    private void refreshData(){getViewModel().reload();}

    @Override
    public void onItemClick(ViewGroup parent, View view, RankEntry item, int position) {
        // Passes the entry's user index to ActivityNavigationKt.openUser.
        ActivityNavigationKt.openUser(this,item.getUseridx());
    }

    @Override
    public void onBindView(CardActionBinding $this$onBindView, Bundle savedInstanceState) {
        CardActionBinding binding = $this$onBindView;
        binding.setClickListener(this);

        // The first tab starts selected, and the spinner stays on until RankListObserver clears it
        // on the first emission.
        $this$onBindView.titleText.setSelected(true);
        $this$onBindView.actionView.setRefreshing(true);
        (($this$onBindView.contentView)).setOnLoadMoreListener(() -> loadMore());

        // Pull-to-refresh reloads with the current rank type and time type.
        $this$onBindView.actionView.setOnRefreshListener(() -> refreshData());

        LoadMoreRecyclerView it = ((LoadMoreRecyclerView) ($this$onBindView.contentView));
        ImageLoader.attachToRecyclerView(it);
        GridLayoutManager layoutManager =
                 new GridLayoutManager(getContext(), 2);
        // Two spans per row. RankSpanSizeLookup decides which items share a row.
        layoutManager.setSpanSizeLookup(new RankSpanSizeLookup());

        it.setLayoutManager(layoutManager);

        LiveData liveData= getViewModel().getLiveData();
        LifecycleOwner lfifeOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment stays alive.
        Function1 observer = new RankListObserver($this$onBindView,this);
        //观察使用LiveData对象
        liveData.observe(lfifeOwner, o -> observer.invoke(o));

        // 捲動時, 頂部的分頁與圖示跟著位移
        (((LoadMoreRecyclerView)$this$onBindView.contentView)).addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // dy is positive when content scrolls up, so the offset falls and the four
                        // header views move up with the list.
                        toolbarOffset -=dy;
                        ((CardActionBinding) $this$onBindView).titleText.setTranslationY(toolbarOffset);
                        ((CardActionBinding) $this$onBindView).footerText.setTranslationY(toolbarOffset);
                        ((CardActionBinding) $this$onBindView).subtitleText.setTranslationY(toolbarOffset);
                        ((CardActionBinding) $this$onBindView).iconImage.setTranslationY(toolbarOffset);
                    }
                }
        );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.rich_list_fragment);

        // Reading rankType here forces requireArguments, which throws if the fragment was built
        // without newInstance.
        getViewModel().setRankType(getRankType());
        getViewModel().setTimeType(selectedRankType);
        getViewModel().refresh();
    }

    static {
        // Holds the single Companion instance.
        companion = new Companion(null);
    }
    private final int getRankType() {
        // Unboxes the Integer that RankTypeReader stores in the lazy.
        return ((Number) rankType.getValue()).intValue();
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");

        CardActionBinding $this$onClick = getBinding();
        int id =view.getId();
        // Tab ids map to time types 4, 1 and 2. Any other clicked view keeps the previous value
        // but still runs the selection loop and the reload below.
        if (id == R.id.tv_total_rank) selectedRankType = 4;
        else if (id == R.id.tv_day_rank) selectedRankType = 1;
        else if (id == R.id.tv_week_rank) selectedRankType = 2;

        TextView[] items = { $this$onClick.titleText, $this$onClick.footerText, $this$onClick.subtitleText };
        int len = items.length;
        // Only the clicked view stays selected. A click on a view that is not one of the three
        // tabs clears all three.
        for(int i = 0; i < len; ++i) {
            TextView item = items[i];
            boolean handles = item == view;
            item.setSelected(handles);
        }
        // Sets the time type before reload so the reload uses the new range.
        getViewModel().setTimeType(selectedRankType);
        getViewModel().reload();
    }
    public static final class Companion{
        /**
         * Delegates to the private constructor. The marker is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores rankType in the arguments, where RankTypeReader reads it on first use.
         */
        public final RankFragment newInstance(int rankType) {
            RankFragment fragment = new RankFragment();
            Bundle args = new Bundle();
            args.putInt("rankType", rankType);
            fragment.setArguments(args);

            return fragment;
        } }

    // 第1、2項各佔一欄, 其餘佔滿兩欄
    static final class RankSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // Position 0 fills a whole row, positions 1 and 2 share the next row, and position 3
            // onward fill a row each.
            return (position == 1 || position == 2) ? 1 : 2;
        }
    }

    /**
     * Receives each emission of the ViewModel's LiveData.
     */
    static final class RankListObserver extends Lambda implements Function1 {
        RankListObserver(CardActionBinding $this_onBindView, RankFragment fragment) {
            super(1);
            this.binding = $this_onBindView;
            this.fragment = fragment;
        }
        final CardActionBinding binding;
        final RankFragment fragment;

        public final void updateList(List<RankEntry> it) {
            // Both the load-more and refresh indicators are cleared whichever one triggered the
            // load.
            binding.contentView.setLoading(false);
            binding.actionView.setRefreshing(false);

            RecyclerView.Adapter adapter = binding.contentView.getAdapter();
            // On the first emission the adapter is created with this list and set up with the rank
            // mode and this fragment as item click listener.
            if (adapter == null) {
                RecyclerView recyclerView = binding.contentView;
                RankAdapter2 adapter2 = new RankAdapter2(it);
                adapter2.setRankMode(fragment.getRankType());
                adapter2.setOnItemClickListener(fragment);

                recyclerView.setAdapter(adapter2);
            } else {
                // Later emissions do not pass the new list along. The existing adapter redraws
                // from the list it was built with.
                adapter.notifyDataSetChanged();
            }
            return;
        }
        @Override
        public Object invoke(Object p1) {
            // Unchecked cast of the LiveData value to the list type.
            updateList((List<RankEntry>) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Non-static so it can call requireArguments on the enclosing fragment.
     */
    private final class RankTypeReader extends Lambda<Integer> implements Function0<Integer> {
        RankTypeReader() {
            super(0);
        }
        @Override
        public final Integer invoke() {
            return requireArguments().getInt("rankType");
        }
    }

    /**
     * Always returns the fragment it was built with.
     */
    static final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;
        FragmentSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    /**
     * A Fragment is itself a ViewModelStoreOwner, so the supplied fragment is returned as the
     * owner.
     */
    static final class StoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0<Fragment> exporter;

        StoreOwnerSupplier(Function0<Fragment> exporter) {
            super(0);
            this.exporter =exporter;
        }
        @Override
        public final ViewModelStoreOwner invoke() {
            return exporter.invoke();
        }
    }

    static final class StoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy ownerLazy;
        StoreSupplier(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }
        @Override
        public final ViewModelStore invoke() {
            // Resolving ownerLazy here creates the owner lazy on first use.
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    static final class ExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0<CreationExtras> producer;
        final Lazy ownerLazy;

        ExtrasSupplier(Function0<CreationExtras> producer, Lazy ownerLazy) {
            super(0);
            this.producer = producer;
            this.ownerLazy = ownerLazy;
        }
        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 extrasProducer = this.producer;
            // This class is built with a null producer, so control always takes the else branch.
            if (extrasProducer != null && (creationExtras = (CreationExtras)extrasProducer.invoke()) != null) {
                return creationExtras;
            } else {
                ViewModelStoreOwner viewModelStoreOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? viewModelStoreOwner : null);
                CreationExtras extras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
                // Uses the owner's default extras when it provides a default factory, otherwise
                // CreationExtras.Empty.
                return extras != null ? extras : CreationExtras.Empty.INSTANCE;
            }
        }
    }

    static final class FactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;
        final Lazy ownerLazy;

        FactorySupplier(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }
        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner viewModelStoreOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? viewModelStoreOwner : null);

            // Prefers the owner's default factory. The fragment's own default factory is the
            // fallback when the owner has none.
            if (hasDefaultViewModelProviderFactory != null) {
                ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }

            ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }
}
