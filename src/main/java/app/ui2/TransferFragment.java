/*
 * Hosts a ranking page and, on demand, a match page in one container, and drives a match's start
 * and cancellation through two activity-scoped view models. launch records the chosen target, asks
 * the state model to start with sender and receiver ids, and pushes a match page. onTransferResult
 * cancels through the state model, pops that page only when the result names the current target or
 * no result is given, and then stops the countdown. reset clears the target and stops the
 * countdown without touching the pages.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.article.PkRankFragment;
import app.article.PkMatchFragment;
import app.binding.FrameOnlyBinding;
import app.live.model.IdPair;
import app.live.model.LaunchPk;
import app.live.model.UserInfoHolder;
import app.util.DeviceUtils2;
import app.util.ToastUtils;
import app.viewmodel.CountdownViewModel;
import app.viewmodel.PkStateViewModel;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet that keeps PkRankFragment in frame_layout and stacks a PkMatchFragment above it for
 * each launch. Both view models come from the activity's store, so other fragments of the same
 * activity see the same instances.
 */
public final class TransferFragment extends BaseFragment<FrameOnlyBinding> {
    // Bit 1 of the mask selects no launch target, bit 2 selects launching immediately.
    public static void launchWithDefaults(TransferFragment transferFragment, LaunchPk launchPk, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            launchPk = null;
        }
        if ((i & 2) != 0) {
            z = true;
        }
        transferFragment.launch(launchPk, z);
    }

    // Bit 1 of the mask selects no result.
    public static void onTransferResultWithDefaults(TransferFragment transferFragment, IdPair idPair, int i, Object obj) {
        if ((i & 1) != 0) {
            idPair = null;
        }
        transferFragment.onTransferResult(idPair);
    }

    /**
     * Set and read only through setLoaded and isLoaded.
     */
    private boolean loaded;
    /**
     * Target of the latest launch, or null for the defaults. onTransferResult compares result ids
     * against it, onViewBound relaunches with it, and reset clears it.
     */
    private LaunchPk selected;
    private final Lazy profileModel;
    private final Lazy transferModel;

    /**
     * Both models resolve on first access through requireActivity, so these getters throw if
     * called while the fragment is not attached.
     */
    private final PkStateViewModel getTransferModel() {
        return (PkStateViewModel) this.transferModel.getValue();
    }

    private final CountdownViewModel getProfileModel() {
        return (CountdownViewModel) this.profileModel.getValue();
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void setLoaded(boolean z) {
        this.loaded = z;
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this sheet rather than to
     * the activity.
     */
    public final void showDialog() {
        new ChallengeFriendFragment().show(getChildFragmentManager());
    }

    public final void launch(LaunchPk launchPk, boolean z) {
        long j;
        long j2;
        // With no target, the sender is the current user's id and the receiver is 0. launch(null,
        // true) for user 7 starts with (7, 0).
        if (launchPk != null) {
            j = launchPk.getFromId();
        } else {
            j = UserInfoHolder.get().getIdx();
        }
        if (launchPk != null) {
            j2 = launchPk.getToId();
        } else {
            j2 = 0;
        }
        // startPk runs before any page change, and it runs again on every launch call, including
        // the relaunch from onViewBound.
        getTransferModel().startPk(j, j2);
        this.selected = launchPk;
        Fragment pkMatchFragment = new PkMatchFragment();
        Bundle bundle = new Bundle();
        // putParcelable accepts null, so a default launch passes no target to the match page.
        bundle.putParcelable("launchPK", launchPk);
        bundle.putBoolean("needLaunchPk", z);
        pkMatchFragment.setArguments(bundle);
        // Added to the back stack so PkRankFragment shows again once this entry is popped. The tag
        // here is what onTransferResult looks up with findFragmentByTag.
        getChildFragmentManager().beginTransaction().addToBackStack("").replace(R.id.frame_layout, pkMatchFragment, Reflection.getOrCreateKotlinClass(PkMatchFragment.class).getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onViewBound(FrameOnlyBinding frameOnlyBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(frameOnlyBinding, "<this>");

        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // PkRankFragment goes in first, tagged by its class name, unless the container was
        // restored with its page.
        if (fragmentManager.findFragmentById(R.id.frame_layout) == null) {
            transaction.add(R.id.frame_layout, new PkRankFragment(), Reflection.getOrCreateKotlinClass(PkRankFragment.class).getSimpleName());
            transaction.commitAllowingStateLoss();
        }
        // While a match's countdown runs, its match screen is opened again for the last selection,
        // or the defaults if none, with needLaunchPk false; otherwise the PK page alone shows.
        if (!getProfileModel().isRunning()) {
            // This branch runs when the countdown model reports it is not running. It starts the
            // state model again and adds another back-stack entry holding a match page with
            // needLaunchPk false.
            launch(this.selected, false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutRes(R.layout.ig);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, giving a full-width strip 262 dp tall at
        // the bottom.
        setGravityAndSize(80, -1, DeviceUtils2.dpToPx(262.0f));
    }

    public TransferFragment() {
        super();
        // The store, extras and factory all come from the activity. Another fragment of the same
        // activity that requests CountdownViewModel from the activity store gets this same
        // instance.
        this.profileModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CountdownViewModel.class), () -> {
            ViewModelStore viewModelStore = TransferFragment.this.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }, () -> {
            Function0<CreationExtras> extrasProducer = null;
            CreationExtras creationExtras;
            // extrasProducer is always null here, so the activity's default creation extras are
            // always used.
            if (extrasProducer == null || (creationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
                creationExtras = TransferFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            }
            return creationExtras;
        }, () -> {
            ViewModelProvider.Factory defaultViewModelProviderFactory = TransferFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        });
        // Resolved the same way as profileModel, with the activity's store, default extras and
        // default factory.
        this.transferModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PkStateViewModel.class), () -> {
            ViewModelStore viewModelStore = TransferFragment.this.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }, () -> {
            Function0<CreationExtras> extrasProducer = null;
            CreationExtras creationExtras;
            if (extrasProducer == null || (creationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
                creationExtras = TransferFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            }
            return creationExtras;
        }, () -> {
            ViewModelProvider.Factory defaultViewModelProviderFactory = TransferFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        });
    }

    public final void onTransferResult(IdPair idPair) {
        long j;
        long j2;
        // The cancellation is sent first, whatever result is passed in.
        getTransferModel().cancelPk();
        LaunchPk launchPk = this.selected;
        if (launchPk != null) {
            j = launchPk.getFromId();
        } else {
            j = UserInfoHolder.get().getIdx();
        }
        LaunchPk launchPk2 = this.selected;
        if (launchPk2 != null) {
            j2 = launchPk2.getToId();
        } else {
            j2 = 0;
        }
        // A result pops the page only if its ids equal the current target's and a match page is
        // found by its tag. With no target and user id 7, a result of (7, 0) shows the toast and
        // pops, while (7, 5) changes nothing. A null result pops without a toast.
        if (idPair != null) {
            if (idPair.getFromId() == j && idPair.getToId() == j2 && getChildFragmentManager().findFragmentByTag(Reflection.getOrCreateKotlinClass(PkMatchFragment.class).getSimpleName()) != null) {
                ToastUtils.showShortResource(R.string.v4);
                getChildFragmentManager().popBackStack();
            }
        } else {
            getChildFragmentManager().popBackStack();
        }
        // The countdown is stopped in every branch, including when the result did not match.
        getProfileModel().stopTimer();
    }

    public final void reset() {
        this.selected = null;
        // The match page, if one is open, stays on the back stack. Only the target and the
        // countdown are cleared.
        getProfileModel().stopTimer();
    }
}
