/*
 * Builds the PK launch panel from pk_launch_fragment. onViewCreated fills the avatar, nickname and
 * PK level from the session user, then requests the user's details and passes them to
 * PkInfoObserver. Clicks return through onClick. Challenge and random match first check that
 * PkStateViewModel is idle, then act on the parent TransferFragment. The rules open as a web page
 * and the record opens RecordStatsFragment. If the parent reports isLoaded, a random match starts
 * when the view is made.
 */
package app.article;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.api.FansApi;
import app.binding.MaterialActionBinding;
import app.fragment.BaseFragment;
import app.http.RxHttp;
import app.live.model.UserInfoHolder;
import app.ui2.RecordStatsFragment;
import app.ui2.TransferFragment;
import app.ui2.WebViewFragment;
import app.util.ToastUtils;
import app.util.WebLauncher;
import app.viewmodel.PkStateViewModel;
import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;
import jx.lv.gt.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * PK panel. It shows the user's avatar, name, PK level and glory. It can start a challenge or a
 * random match, or open the rules page or the record stats. The matching actions act only when the
 * parent is a TransferFragment. It is also the page of the home's PK tab (tab id 101 in
 * HomeTabsFragment3).
 */
public final class PkRankFragment extends BaseFragment<MaterialActionBinding> implements View.OnClickListener {

    /**
     * Created on the first getViewModel() call. createViewModelLazy takes the fragment, the class,
     * and producers for the store, the creation extras and the factory, in that order. Those
     * providers decide which store keeps the PkStateViewModel.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PkStateViewModel.class), new ActivityStoreProvider(this), new ActivityExtrasProvider(null, this), new ActivityFactoryProvider(this));

    private final PkStateViewModel getViewModel() {
        return (PkStateViewModel) viewModel.getValue();
    }

    /**
     * While the view model is not idle, the challenge button shows a toast and does nothing else.
     * Otherwise it asks the parent TransferFragment to show its dialog; with any other parent, or
     * none, nothing happens.
     */
    private final void startPkMatch() {

        final PkStateViewModel viewModel = getViewModel();

        if (!viewModel.isIdle()) {
            ToastUtils.showShortResource(R.string.vr);
            return;
        }
        final Fragment parentFragment = getParentFragment();
        final TransferFragment transferFragment = parentFragment instanceof TransferFragment ? (TransferFragment) parentFragment : null;
        if (transferFragment != null) {
            transferFragment.showDialog();
        }
    }

    /**
     * Adapts the PkInfoObserver Function1 to the subscribe callback; the null check fails at once
     * if the function is missing.
     */
    private static final void invokeObserver(final Function1 function1, final Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    /**
     * Used by the random-match button and by the auto-start in onViewCreated. It makes the same
     * idle check and toast as startPkMatch, then launches through the parent TransferFragment.
     */
    private final void startRandomMatch() {

        final PkStateViewModel viewModel = getViewModel();

        if (!viewModel.isIdle()) {
            ToastUtils.showShortResource(R.string.vr);
            return;
        }
        final Fragment parentFragment = getParentFragment();
        final TransferFragment transferFragment = parentFragment instanceof TransferFragment ? (TransferFragment) parentFragment : null;
        if (transferFragment != null) {
            TransferFragment.launchWithDefaults(transferFragment, null, false, 3, null);
        }
    }

    @Override
    public void onViewCreated(MaterialActionBinding materialActionBinding, Bundle bundle) {

        boolean shouldMatch;
        Intrinsics.checkNotNullParameter(materialActionBinding, "<this>");
        materialActionBinding.setClickListener(this);

        final UserInfoHolder session = UserInfoHolder.get();
        materialActionBinding.iconView.setImageSquareDp(session.getBigPic(), 54);
        materialActionBinding.labelB.setText(session.getNickname());
        materialActionBinding.actionView.setLevel(session.getPkLevel());
        // labelC starts as R.string.mg formatted with 0. The avatar, name and level above come
        // from the session holder, not from the request below.
        materialActionBinding.labelC.setText(getString(R.string.mg, Integer.valueOf(0)));

        // Request the user's PK details, bound to this fragment's lifecycle
        final ObservableLife userDetailLife = KotlinExtensionKt.life(FansApi.INSTANCE.getUserDetail(UserInfoHolder.get().getIdx()), this);

        final Function1 listener = new PkInfoObserver(materialActionBinding, this);

        userDetailLife.subscribe(o -> invokeObserver(listener, o));

        final Fragment parentFragment = getParentFragment();

        final TransferFragment transferFragment = parentFragment instanceof TransferFragment ? (TransferFragment) parentFragment : null;

        // The parent's loaded flag is cleared before matching. So the auto-start runs once each
        // time the parent sets the flag, not again whenever this view is recreated.
        if (transferFragment != null && transferFragment.isLoaded()) {
            shouldMatch = true;
        } else {
            shouldMatch = false;
        }
        if (shouldMatch) {
            final Fragment parentFragment2 = getParentFragment();

            final TransferFragment transferFragment2 = parentFragment2 instanceof TransferFragment ? (TransferFragment) parentFragment2 : null;

            if (transferFragment2 != null) {
                transferFragment2.setLoaded(false);
            }
            startRandomMatch();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is chosen in onCreate, which the fragment lifecycle runs before the view is
        // created.
        setContentLayout(R.layout.pk_launch_fragment);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        final int viewId = view.getId();
        // The record button is checked first and opens RecordStatsFragment in the else branch. The
        // other ids go through the switch, and unknown ids do nothing.
        if (viewId != R.id.bt_pk_record) {
            switch (viewId) {
                case R.id.tv_launch_challenge:
                    startPkMatch();
                    return;
                case R.id.tv_pk_honor:
                    // The rules URL gets an aspectRatio of 0.978 and a token from
                    // WebLauncher.buildEncryptedParams(). It is shown in a WebViewFragment on the
                    // child fragment manager, so it belongs to this fragment.
                    String url = RxHttp.get("https://active.app.example/H5/LiveInfo/PkExplain").add("aspectRatio", Float.valueOf(0.978f)).add("token", WebLauncher.buildEncryptedParams()).getUrl();

                    final WebViewFragment fragment = WebViewFragment.Factory.newInstance$default(WebViewFragment.FACTORY, url, 0, 2, null);

                    fragment.show(getChildFragmentManager());
                    return;
                case R.id.tv_random_match:
                    startRandomMatch();
                    return;
                default:
                    return;
            }
        } else {

            final FragmentManager fragmentManager = getChildFragmentManager();

            new RecordStatsFragment().show(fragmentManager);
        }
    }
}
