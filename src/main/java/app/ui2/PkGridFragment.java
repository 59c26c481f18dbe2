/*
 * Shows users from PkRankViewModel in a two-column grid where positions 1 and 2 sit side by side
 * and every other item takes a full row. onCreate copies the pkId and userIdx arguments into the
 * view model and starts loading. setupBinding then wires load-more paging, the grid layout, and a
 * GridListObserver that turns each emitted list into a UserGridAdapter or a refresh of the
 * existing one. The view model is scoped to this fragment through owner, store, extras and factory
 * providers.
 */
package app.ui2;

import android.os.BaseBundle;
import android.os.Bundle;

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

import java.util.List;

import app.viewmodel.PkRankViewModel;

import app.live.model.UserBrief;

import app.feed.UserGridAdapter;

import app.binding.FrameBinding;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.fragment.BaseFragment;

public final class PkGridFragment extends BaseFragment<FrameBinding> {

    /**
     * Resolved on first use from this fragment's own store, so each PkGridFragment gets its own
     * PkRankViewModel.
     */
    private final Lazy viewModel;

    public PkGridFragment() {
        Function0 ownerProducer = new GridFragmentProvider(this);
        // An unsynchronized lazy owner, computed once on first access.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GridOwnerProvider(ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PkRankViewModel.class),
                new GridOwnerStoreProvider(ownerLazy),
                new GridOwnerExtrasProvider(null, ownerLazy),
                new GridOwnerFactoryProvider(this, ownerLazy));
    }

    /**
     * Load-more hook for rvList; returns the view model's loadMore result.
     */
    private static boolean onLoadMore(PkGridFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.getViewModel().loadMore();
    }

    /**
     * Adapts the LiveData Observer callback to the Kotlin function object.
     */
    private static void invokeObserver(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }

    private PkRankViewModel getViewModel() {
        return (PkRankViewModel) viewModel.getValue();
    }

    @Override
    public void setupBinding(FrameBinding setup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(setup, "<this>");
        setup.rvList.setOnLoadMoreListener(() -> onLoadMore(this));
        // A span count of 2 must match the full-row value that GridSpanLookup returns. Example
        // rows: item 0 alone, then items 1 and 2 together, then items 3, 4 and onward one per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridSpanLookup());
        setup.rvList.setLayoutManager(layoutManager);
        LiveData liveData = getViewModel().getLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 listObserver = new GridListObserver(setup);
        // Observes with the view lifecycle, so updates stop when the view is destroyed.
        liveData.observe(viewLifecycleOwner, value -> invokeObserver(listObserver, value));
    }

    /**
     * Applies each emitted list to rvList, creating the adapter once and notifying it afterwards.
     */
    static final class GridListObserver extends Lambda implements Function1 {
        final FrameBinding binding;

        GridListObserver(FrameBinding binding) {
            super(1);
            this.binding = binding;
        }

        public final void updateList(List<UserBrief> list) {
            // Clears the list's loading flag on every emission, including an empty one.
            binding.rvList.setLoading(false);
            RecyclerView.Adapter adapter = binding.rvList.getAdapter();
            // Only the first emission's list is handed to UserGridAdapter; later emissions call
            // notifyDataSetChanged without passing the new list.
            if (adapter == null) {
                RecyclerView recyclerView = binding.rvList;
                // A null first emission throws NullPointerException here.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                recyclerView.setAdapter(new UserGridAdapter(list));
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public Object invoke(Object value) {
            updateList((List) value);
            return Unit.INSTANCE;
        }
    }

    // Items at positions 1 and 2 take one column each, all others span the full row.
    public static final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
        GridSpanLookup() {
        }

        @Override
        public int getSpanSize(int position) {
            // Returns 2, the full span count from setupBinding, for every position except 1 and 2:
            // position 0 gives 2, position 1 gives 1, position 3 gives 2.
            return position == 1 || position == 2 ? 1 : 2;
        }
    }

    /**
     * Yields the fragment it was given; the constructor passes this fragment as the view model
     * owner.
     */
    public static final class GridFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public GridFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    /**
     * Casts the producer's result to ViewModelStoreOwner.
     */
    public static final class GridOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0 ownerProducer;

        public GridOwnerProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    /**
     * Supplies the owner's ViewModelStore; a null store throws NullPointerException.
     */
    public static final class GridOwnerStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy ownerLazy;

        public GridOwnerStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Picks extras in this order: the non-null result of the explicit producer, then the owner's
     * default extras when the owner implements HasDefaultViewModelProviderFactory, else
     * CreationExtras.Empty. The producer passed here is null.
     */
    public static final class GridOwnerExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Lazy ownerLazy;

        public GridOwnerExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factory = null;
            }
            if (factory != null) {
                extras = factory.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the given fragment's; both are this
     * fragment here.
     */
    public static final class GridOwnerFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;
        final Lazy ownerLazy;

        public GridOwnerFactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            ViewModelProvider.Factory factory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindowLayout();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.ie);
        // Without an arguments bundle neither id is set, and the view model keeps whatever values
        // it already holds.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as 0; for example, a bundle holding only pkId sets the user id
            // to 0.
            getViewModel().setPkId(arguments.getInt("pkId"));
            getViewModel().setUserId(arguments.getLong("userIdx"));
        }
        // Runs after the ids are set so the load uses them; with no arguments it still runs.
        getViewModel().refresh();
    }
}
