/*
 * Shows a paged list of fan profiles and lets the user follow or unfollow each one. The
 * FansListViewModel is built lazily from providers that all read one owner lazy, and onCreate sets
 * the fans type from the arguments before the first refresh. bindViews connects the view model's
 * LiveData and the refresh and load-more gestures to the binding. A row's button goes through
 * onClick2, which may ask for confirmation before toggleFollow sends the request. Success and
 * failure go to handler classes that update the profile and the adapter.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.api.FansApi;

import app.binding.ToggleRowBinding;
import app.fragment.BaseFragment;
import app.live.model.AnchorProfile;
import app.navigation.ActivityNavigationKt;
import app.ui2.ConfirmDialog;
import app.viewmodel.FansListViewModel;

import kotlin.Lazy;

import com.rxjava.rxlife.KotlinExtensionKt;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 粉丝列表
 */
public final class FansFragment extends BaseFragment<ToggleRowBinding> implements OnItemClickListener<AnchorProfile>, OnViewClickListener {

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the type under the key "type" that onCreate reads with requireArguments, so a
         * fragment made without this method fails there.
         */
        public final FansFragment newInstance(final int type) {
            FansFragment fansFragment = new FansFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fansFragment.setArguments(bundle);
            return fansFragment;
        }
    }

    public static final Companion Companion = new Companion(null);

    /** The factory as Kotlin callers reach it, where the name Companion means the nested class. */
    public static FansFragment newInstance(int type) {
        return Companion.newInstance(type);
    }
    /**
     * Holds the view model, which is created on the first getValue call in getViewModel.
     */
    private final Lazy viewModel;

    public FansFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is resolved once and shared by the store, extras and factory providers; NONE
        // mode does no locking.
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(FansListViewModel.class),
                new StoreProvider(ownerLazy),
                new ExtrasProvider(null, ownerLazy),
                new FactoryProvider(this, ownerLazy)
            );
    }

    /**
     * Package-level accessors that let FansListObserver and FollowResultHandler reach this
     * fragment's private binding and view model.
     */
    static ToggleRowBinding bindingOf(FansFragment fansFragment) {
        return fansFragment.getBinding();
    }

    static FansListViewModel viewModelOf(FansFragment fansFragment) {
        return fansFragment.getViewModel();
    }

    private final FansListViewModel getViewModel() {
        return (FansListViewModel) viewModel.getValue();
    }

    private static final void reloadList(FansFragment fansFragment) {
        fansFragment.getViewModel().reload();
    }

    /**
     * Passes the view model's boolean result back to the load-more listener.
     */
    private static final boolean loadMoreList(FansFragment fansFragment) {
        return fansFragment.getViewModel().loadMore();
    }

    private final void toggleFollow(AnchorProfile anchorProfile, int i) {
        // The follow request runs through an rxlife scope bound to this fragment; success goes to
        // FollowResultHandler with the type and profile, and errors go to FollowTypeErrorHandler
        // with the type.
        com.rxjava.rxlife.ObservableLife scope = KotlinExtensionKt.lifeOnMain(FansApi.followUser(anchorProfile.getUserIdx(), i), this);

        FollowResultHandler followResultHandler = new FollowResultHandler(i, anchorProfile, this);
        Consumer accept = o -> followResultHandler.invoke(o);

        FollowTypeErrorHandler followErrorHandler = new FollowTypeErrorHandler(i);
        scope.subscribe(accept, o -> followErrorHandler.invoke(o));
    }

    // -1 is the dialog's confirm result
    private static final void onConfirmResult(FansFragment fansFragment, AnchorProfile anchorProfile, int i, int i2) {
        if (i2 == -1) {
            fansFragment.toggleFollow(anchorProfile, i);
        }
    }

    @Override
    public void bindViews(ToggleRowBinding toggleRowBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(toggleRowBinding, "<this>");
        LiveData liveData = getViewModel().getLiveData();
        // Observing with the view's lifecycle owner ties the subscription to the view rather than
        // to the fragment itself.
        LifecycleOwner lifeOwner = getViewLifecycleOwner();
        FansListObserver fansListObserver = new FansListObserver(toggleRowBinding, this);
        liveData.observe(lifeOwner, o -> fansListObserver.invoke(o));
        toggleRowBinding.rootView.setOnRefreshListener(() -> reloadList(FansFragment.this));
        toggleRowBinding.secondaryView.setOnLoadMoreListener(() -> loadMoreList(FansFragment.this));
    }

    @Override
    public void onClick2(View view, final int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The clicked position i indexes the view model's current list.
        AnchorProfile anchorProfile = (AnchorProfile) getViewModel().getList().get(i);
        // Example: eachFans 2 gives type 2, which asks for confirmation before sending; eachFans 0
        // gives type 1, which is sent at once.
        int followType = anchorProfile.getEachFans() > 0 ? 2 : 1;
        if (followType == 2) {
            // Final copies for the dialog callback to capture.
            final int capturedFollowType = followType;
            final AnchorProfile capturedProfile = anchorProfile;
            String message = getString(R.string.e7, anchorProfile.getAnchorName());
            Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026.anchorName\n            )");
            ConfirmDialog instance = ConfirmDialog.FACTORY.createWithButtons(message, R.string.hd);
            Function1 onDialogClickListener = result -> {
                onConfirmResult(FansFragment.this, capturedProfile, capturedFollowType, ((Number) result).intValue());
                return kotlin.Unit.INSTANCE;
            };
            instance.setOnClickListener(onDialogClickListener);
            // Shown through the child fragment manager so the dialog belongs to this fragment.
            instance.show(getChildFragmentManager());
        } else {
            toggleFollow(anchorProfile, followType);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.c2);
        // The type is applied before refresh is called, so the refresh runs with it already set.
        getViewModel().setFansType(requireArguments().getInt("type"));
        getViewModel().refresh();
    }

    @Override
    public void onItemClick(ViewGroup recyclerView, View view, AnchorProfile anchorProfile, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(anchorProfile, "item");
        // Opens the tapped user's page by userIdx.
        ActivityNavigationKt.openUser(this, anchorProfile.getUserIdx());
    }

}
