package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;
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

import cf.i_2;
import cf.j_2;
import cf.m_2;

import dialog.BaseDialogFragment;

import jx.lv.gt.R;

import mf.a_2;
import mf.l_2;

import nf.g_2;
import nf.o_2;

import ph.c_2;

import ui.binding.OnItemClickListener;

/**
 * Lists a user's farms; tapping one posts a FarmRef for that farm.
 */
public final class FarmListFragment extends BaseFragment<ContentBaseBinding> implements OnItemClickListener<FarmUserInfo> {
    public static final Companion Companion2 = new Companion(null);
    private final i_2 viewModel;

    public FarmListFragment() {
        Fragment fragment = this;
        FragmentOwnerLambda fragmentOwner = new FragmentOwnerLambda(fragment);
        i_2 ownerLazy = j_2.a(m_2.NONE, new ViewModelOwnerLambda(fragmentOwner));
        // The ViewModel is scoped to this fragment, the same way as in FollowFragment.
        this.viewModel = k0_2.b(fragment, nf.z_2.b(FarmListViewModel.class), new ViewModelStoreLambda(ownerLazy), new ViewModelExtrasLambda(null, ownerLazy), new ViewModelFactoryLambda(this, ownerLazy));
    }

    private final FarmListViewModel getViewModel() {
        return (FarmListViewModel) this.viewModel.getValue();
    }

    private static final void invokeFunction(l_2 function1, Object obj) {
        nf.m_2.f(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, FarmUserInfo farmUserInfo, int position) {
        nf.m_2.f(viewGroup, "parent");
        nf.m_2.f(view, "view");
        nf.m_2.f(farmUserInfo, "item");
        // The posted FarmRef carries only the farm index of the tapped row.
        c_2.d().l(new FarmRef(farmUserInfo.farmIdx));
        Fragment parentFragment = w0();
        BaseDialogFragment dialogFragment = null;
        // O2() is called only when the parent fragment is a TabIndicatorDialog; in any other host
        // the click ends after posting.
        if (parentFragment instanceof TabIndicatorDialog) {
            dialogFragment = (TabIndicatorDialog) parentFragment;
        }
        if (dialogFragment != null) {
            dialogFragment.O2();
        }
    }

    @Override
    public void initView(ContentBaseBinding contentBaseBinding, Bundle bundle) {
        nf.m_2.f(contentBaseBinding, "<this>");
        LiveData<List<FarmUserInfo>> liveData = getViewModel().getLiveData();
        LifecycleOwner owner = Q0();
        final FarmListObserver farmListObserver = new FarmListObserver(contentBaseBinding, this);
        // Observed with Q0() as owner, so updates stop with that lifecycle.
        liveData.observe(owner, o -> invokeFunction(farmListObserver, o));
    }

    @Override
    public void l1(Bundle bundle) {
        super.l1(bundle);
        setLayoutId(R.layout.db);
        // The key must match the one newInstance writes. Without it getLong yields 0 and that id
        // is loaded.
        getViewModel().setUserId(n2().getLong("userId"));
        getViewModel().reload();
    }

    public static final class Companion {
        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * The user id travels in the arguments bundle under "userId", so it survives the fragment
         * being recreated.
         */
        public final FarmListFragment newInstance(long userId) {
            FarmListFragment farmListFragment = new FarmListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            farmListFragment.v2(bundle);
            return farmListFragment;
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

    /**
     * The extras producer is always null here, so the owner's default extras, or empty ones, are
     * used.
     */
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
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            ViewModelStoreOwner owner = k0_2.a(this.$owner$delegate);
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
            return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
        }
    }

    /**
     * Uses the owner's default factory when it has one, otherwise the fragment's own.
     */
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
            if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            nf.m_2.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
