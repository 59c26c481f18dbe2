/*
 * Shows a paged list of BagGoods2 items backed by a RecordListViewModel that is scoped to this
 * fragment. The constructor wires the view model through the nested providers, and onCreate starts
 * the first load. bindViews connects the refresh and load-more gestures to the model and
 * subscribes ListObserver to its LiveData; ListObserver builds or refreshes the adapter. Taps are
 * only checked for non-null arguments.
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

import app.binding.ToggleRowBinding2;
import app.fragment.BaseFragment;
import app.live.model.BagGoods2;
import app.viewmodel.RecordListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;

public final class ItemListFragment extends BaseFragment<ToggleRowBinding2> implements OnItemClickListener<BagGoods2> {
    /**
     * Created on the first getValue through the providers below, so the view model lives in this
     * fragment's store.
     */
    private final Lazy viewModelLazy;

    public ItemListFragment() {
        // The view model is scoped to this fragment's own store.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE does no locking; this owner is only read from main-thread fragment callbacks.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Like AdminListFragment, this passes no extras producer, so the owner's default extras
        // are used.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordListViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    private final RecordListViewModel getViewModel() {
        return (RecordListViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Returns the view model's loadMore result to the list's load-more listener.
     */
    private static final boolean hasMore(ItemListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.getViewModel().loadMore();
    }

    /**
     * The swipe-refresh callback. The spinner is stopped by ListObserver when the new data
     * arrives.
     */
    private static final void refresh(ItemListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }

    private static final void forwardToObserver(Function1 action, Object value) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, BagGoods2 t, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public void bindViews(ToggleRowBinding2 binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        // Shows the refresh spinner while the list has no adapter yet, that is, before the first
        // LiveData value. This covers the load started in onCreate.
        if (binding.progressBar.getAdapter() == null) {
            binding.imageSlot.setRefreshing(true);
        }
        binding.progressBar.setOnLoadMoreListener(() -> hasMore(this));
        binding.imageSlot.setOnRefreshListener(() -> refresh(this));
        LiveData data = getViewModel().getLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 listAction = new ListObserver(binding, this);
        // Bound to the view lifecycle, so the observer is removed together with the view.
        data.observe(owner, value -> forwardToObserver(listAction, value));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.iw);
        // Starts loading once per fragment instance. A recreated view gets the latest value from
        // LiveData.
        getViewModel().refresh();
    }

    /**
     * Chooses the creation extras in order: the producer's non-null result, then the owner's
     * default extras, then Empty.
     */
    public static final class ExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Lazy ownerLazy;

        public ExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                creationExtras = (CreationExtras) producer.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null) {
                creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            } else {
                creationExtras = null;
            }
            if (creationExtras == null) {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
            return creationExtras;
        }
    }

    /**
     * Prefers the owner's non-null default factory and otherwise uses the fragment's default
     * factory.
     */
    public static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;
        final Lazy ownerLazy;

        public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = null;
            if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies this fragment as the store owner.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Casts the wrapped provider's result to a store owner when the lazy owner is first read.
     */
    public static final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0 provider;

        public OwnerProvider(Function0 provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Returns the lazily resolved owner's ViewModelStore.
     */
    public static final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy ownerLazy;

        public StoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }
}
