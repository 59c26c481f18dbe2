/*
 * Shows the current room's administrators in a swipe-to-refresh list and lets the user open a
 * profile or remove an administrator. The constructor wires a lazily created RoomAdminViewModel
 * through the nested provider classes, so the model lives in this fragment's ViewModelStore.
 * onCreate starts the first load, and bindViews subscribes AdminListObserver to the model's
 * LiveData; that observer builds the adapter and registers this fragment for item and view clicks.
 * A view click posts a removal request, and on success the model drops that user; a failure goes
 * to DeleteFailureHandler.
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

import app.binding.ToggleBinding3;
import app.fragment.BaseFragment;
import app.http.RxHttp;
import app.live.model.JoinedRoomUser;
import app.live.model.UserInfoHolder;
import app.navigation.ActivityNavigationKt;
import app.util.ToastUtils;
import app.viewmodel.RoomAdminViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.TypesJVMKt;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class AdminListFragment extends BaseFragment<ToggleBinding3> implements OnItemClickListener<JoinedRoomUser>, OnViewClickListener {
    /**
     * Holds the view model, created on the first getValue. Creation asks StoreProvider,
     * ExtrasProvider and FactoryProvider in turn, so the instance is kept in this fragment's store
     * and is reused for as long as that store lives.
     */
    private final Lazy viewModelLazy;

    public AdminListFragment() {
        // The view model is scoped to this fragment's own store.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips locking, so the owner must only be read from one thread; here it is read only
        // from fragment callbacks and from providers called by them.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The extras producer is null, so ExtrasProvider always falls back to the owner's default
        // extras.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RoomAdminViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    /**
     * Gives DeleteSuccessHandler access to the private view model getter.
     */
    public static final RoomAdminViewModel viewModelOf(AdminListFragment adminListFragment) {
        return adminListFragment.getViewModel();
    }

    /**
     * The first call creates the model from the fragment's store, so it must come after the
     * fragment is attached; the earliest call here is in onCreate.
     */
    private final RoomAdminViewModel getViewModel() {
        return (RoomAdminViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Adapts a Kotlin Function1 to the Java consumer used for the removal result; the argument
     * must not be null.
     */
    private static final void onDeleteResult(Function1 action, Object value) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }

    private static final void onDeleteError(Function1 action, Object value) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }

    private static final void onItemsChanged(Function1 action, Object value) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }

    /**
     * Called by the swipe gesture. The new data comes back through the LiveData observer, and that
     * observer is what stops the spinner.
     */
    private static final void refresh(AdminListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }

    @Override
    public void onClick2(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter position is used as an index into the view model's list, so the adapter must
        // show that list in the same order.
        final JoinedRoomUser joinedRoomUser = (JoinedRoomUser) getViewModel().getList().get(position);
        // Removes the selected administrator from the current room.
        ObservableLife lifeObservable = KotlinExtensionKt.lifeOnMain(RxHttp.post("/Living/DelRoomAdministrator").add("roomid",
                UserInfoHolder.get().getRoomId()).add("useridx", joinedRoomUser.getUseridx()).add("fromidx",
                UserInfoHolder.get().getIdx()).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this);

        // Captures the user read at click time, so the removal still targets that user even if
        // positions change before the response arrives.
        final class DeleteSuccessHandler extends Lambda implements Function1 {
            DeleteSuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((String) value);
                return Unit.INSTANCE;
            }

            public final void invoke(String result) {
                // Updates the local list only after the server has accepted the removal.
                AdminListFragment.viewModelOf(AdminListFragment.this).removeAdmin(joinedRoomUser);
                ToastUtils.show(R.string.e0);
            }
        }

        Function1 onSuccess = new DeleteSuccessHandler();
        // A shared singleton is enough here because the failure handler captures no state.
        Function1 onFailure = DeleteFailureHandler.INSTANCE;
        lifeObservable.subscribe(value -> onDeleteResult(onSuccess, value), error -> onDeleteError(onFailure, error));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, JoinedRoomUser item, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        ActivityNavigationKt.openUser(this, item.getUseridx());
    }

    @Override
    public void bindViews(ToggleBinding3 binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        // The observer is bound to the view lifecycle owner, so it detaches when the view is
        // destroyed and does not pile up when the view is recreated.
        LiveData data = getViewModel().getLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 observer = new AdminListObserver(binding, this);
        data.observe(owner, value -> onItemsChanged(observer, value));
        binding.swipeRefresh.setOnRefreshListener(() -> refresh(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.jp);
        // Loads once per fragment instance rather than once per view. LiveData replays the latest
        // value to a recreated view's observer.
        getViewModel().refresh();
    }

    /**
     * Chooses the creation extras in order: the producer's non-null result, then the owner's
     * default extras, then CreationExtras.Empty.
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
     * Uses the owner's default factory when the owner provides a non-null one; otherwise it uses
     * the fragment's own default factory.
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
            // Assigns the factory inside the condition; the branch returns only when the owner
            // exists and its factory is non-null.
            if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                return factory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the fragment itself, which serves as the ViewModelStoreOwner for the lazy owner.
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
     * Casts the wrapped provider's result to ViewModelStoreOwner; a result that is not an owner
     * fails with ClassCastException.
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
     * Reads the store from the lazily resolved owner; all three providers share that one owner
     * lookup.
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

    static final class DeleteFailureHandler extends Lambda implements Function1 {
        public static final DeleteFailureHandler INSTANCE = new DeleteFailureHandler();

        DeleteFailureHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke((Throwable) value);
            return Unit.INSTANCE;
        }

        /**
         * Hands the error and a fallback string resource to ErrorToaster; the local list stays
         * unchanged.
         */
        public final void invoke(Throwable error) {
            Intrinsics.checkNotNullExpressionValue(error, "it");
            ErrorToaster.show(error, R.string.du);
        }
    }
}
