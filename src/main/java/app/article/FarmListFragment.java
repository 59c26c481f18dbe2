/*
 * Shows the farm users for one user id and lets the user pick a farm. onCreate reads the "userId"
 * argument, hands it to the view model and calls reload(). initView then subscribes a
 * FarmListObserver to the view model's LiveData, which fills the list. A tap posts a FarmRef with
 * the item's farmIdx on the default EventBus, then closes the parent dialog if there is one. The
 * view model is built lazily from four producers that share one Lazy owner, which resolves to this
 * fragment, so the view model is scoped to the fragment and not to its activity.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import app.binding.ContentBaseBinding;
import app.fragment.BaseFragment;
import app.live.model.FarmRef;
import app.live.model.FarmUserInfo;
import app.ui2.TabIndicatorDialog;
import app.viewmodel.FarmListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import dialog.BaseDialogFragment;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import ui.binding.OnItemClickListener;

public final class FarmListFragment extends BaseFragment<ContentBaseBinding> implements OnItemClickListener<FarmUserInfo> {
    /**
     * Holds newInstance(), which sets the "userId" argument; requireArguments() in onCreate throws
     * if the fragment was created without arguments.
     */
    public static final Companion Companion2 = new Companion(null);
    /**
     * Nothing is built until getViewModel() first reads this. That first read happens in onCreate,
     * when the fragment is attached and has a ViewModelStore to create the view model in.
     */
    private final Lazy viewModel;

    public FarmListFragment() {
        Fragment fragment = this;
        FragmentOwnerLambda fragmentOwner = new FragmentOwnerLambda(fragment);
        // The owner is resolved once and shared by the store, extras and factory producers. NONE
        // skips locking, so the first read must not race across threads.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(fragmentOwner));
        // Passing null as the extras producer makes ViewModelExtrasLambda fall through to the
        // owner's default creation extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FarmListViewModel.class), new ViewModelStoreLambda(ownerLazy), new ViewModelExtrasLambda(null, ownerLazy), new ViewModelFactoryLambda(this, ownerLazy));
    }

    private final FarmListViewModel getViewModel() {
        return (FarmListViewModel) this.viewModel.getValue();
    }

    /**
     * Runs the given Function1 on the LiveData value. checkNotNullParameter throws
     * NullPointerException if the function is null.
     */
    private static final void invokeFunction(Function1 function1, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, FarmUserInfo farmUserInfo, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(farmUserInfo, "item");
        // Posted before any dismissal, so subscribers get the farmIdx whatever the parent fragment
        // is.
        EventBus.getDefault().post(new FarmRef(farmUserInfo.farmIdx));
        Fragment parentFragment = getParentFragment();
        BaseDialogFragment dialogFragment = null;
        // dismiss() is called only when the parent fragment is a TabIndicatorDialog; in any other host
        // the click ends after posting.
        if (parentFragment instanceof TabIndicatorDialog) {
            dialogFragment = (TabIndicatorDialog) parentFragment;
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void initView(ContentBaseBinding contentBaseBinding, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentBaseBinding, "<this>");
        // reload() already ran in onCreate, so data may be present before this subscription or
        // arrive after it. LiveData delivers the latest value to a new observer either way.
        LiveData<List<FarmUserInfo>> liveData = getViewModel().getLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        // The binding gives the observer the list view. Passing this fragment makes it the click
        // listener on the adapter the observer builds.
        final FarmListObserver farmListObserver = new FarmListObserver(contentBaseBinding, this);
        // Observed with getViewLifecycleOwner() as owner, so updates stop with that lifecycle.
        liveData.observe(owner, o -> invokeFunction(farmListObserver, o));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set during onCreate, before the fragment lifecycle reaches view creation.
        setLayoutId(R.layout.farm_list_fragment);
        // getLong returns 0 when the "userId" key is absent, so a Bundle without it loads for id
        // 0.
        getViewModel().setUserId(requireArguments().getLong("userId"));
        // Runs after setUserId so that the load uses the id just set.
        getViewModel().reload();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Example: newInstance(42) stores 42 under "userId", and onCreate later passes 42 to
         * setUserId.
         */
        public final FarmListFragment newInstance(long userId) {
            FarmListFragment farmListFragment = new FarmListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            farmListFragment.setArguments(bundle);
            return farmListFragment;
        }

        private Companion() {
        }
    }

    /**
     * Returns the fragment it was given, so the view model lives in this fragment's own store.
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
     * Casts whatever the producer returns. A producer result that is not a ViewModelStoreOwner
     * fails with ClassCastException.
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
            // Reading the shared Lazy here is what first resolves the owner.
            // checkNotNullExpressionValue throws if the store is null.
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
            // Lookup order: the extras producer if it is set and returns non-null, then the
            // owner's default extras, then CreationExtras.Empty. Here the producer is null, and
            // the fragment owner supplies its defaults.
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
            // Uses the owner's default factory when the owner provides one. Otherwise it falls
            // back to the fragment's own. With the fragment as owner, both paths give the same
            // factory.
            if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
