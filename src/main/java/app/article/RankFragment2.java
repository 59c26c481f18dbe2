/*
 * Shows a paged rank list for one user and one rank type. onCreate copies both from the arguments
 * into a UserRankViewModel and then asks it to refresh. bindView wires load-more and
 * pull-to-refresh to the view model and feeds bottom insets from ImageLoader.observeBottomInset to
 * the footer. It also observes the rank LiveData with a RankDataConsumer. Tapping a row opens that
 * entry's user. Factory.newInstance supplies the arguments that onCreate requires.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.VisibilityFooterBinding;
import app.fragment.BaseFragment;
import app.live.model.RankEntry;
import app.navigation.ActivityNavigationKt;
import app.navigation.ImageLoader;
import app.viewmodel.UserRankViewModel;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;

public final class RankFragment2 extends BaseFragment<VisibilityFooterBinding> implements OnItemClickListener<RankEntry> {

    public static final Factory FACTORY = new Factory(null);
    private final Lazy viewModelLazy;

    /**
     * One ownerLazy feeds the store, extras and factory providers, so all three resolve the same
     * owner. Lazy mode NONE is unsynchronized, so it should be first read on a single thread.
     */
    public RankFragment2() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UserRankViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new RankExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    // Lets RankDataConsumer reach the view model.
    public static final UserRankViewModel accessViewModel(RankFragment2 fragment) {
        return fragment.getViewModel();
    }

    private final UserRankViewModel getViewModel() {
        // The first call creates or fetches the view model through the lazy. Later calls return
        // the same instance.
        return (UserRankViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void bindView(VisibilityFooterBinding visibilityFooterBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(visibilityFooterBinding, "<this>");
        final VisibilityFooterBinding binding = visibilityFooterBinding;
        // Both lambdas look up the view model when the event fires, not when the view is bound.
        binding.switchView.setOnLoadMoreListener(() -> getViewModel().loadNextPage());
        binding.toggleView.setOnRefreshListener(() -> getViewModel().refreshRankList());
        ConstraintLayout footer = binding.footer;
        Intrinsics.checkNotNullExpressionValue(footer, "viewMeRank");
        // Each reported inset goes to PaddingUpdater, which sets it as the footer's bottom
        // padding.
        ImageLoader.observeBottomInset(footer, new PaddingUpdater(binding));
        LiveData liveData = getViewModel().getRankLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 consumer = new RankDataConsumer(binding, this);
        // Observing with the view lifecycle owner ties updates to this view. When a view is
        // recreated, its bindView registers a new consumer holding the new binding.
        liveData.observe(viewLifecycleOwner, value -> consumer.invoke(value));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.rank_fans_fragment);
        // requireArguments throws if the fragment was created without arguments, as the bare
        // constructor does. Absent keys read as 0 and 0L.
        getViewModel().setRankType(requireArguments().getInt("timeType"));
        getViewModel().setUserIdx(requireArguments().getLong("anchorId"));
        // The refresh comes after both values are set, so the first load uses the given type and
        // user.
        getViewModel().refresh();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, RankEntry item, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        ActivityNavigationKt.openUser(this, item.getUseridx());
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the values under the exact keys onCreate reads. For example, newInstance(1, 42L)
         * leads to rank type 1 and user index 42 in the view model.
         */
        public final RankFragment2 newInstance(int timeType, long anchorId) {
            RankFragment2 fragment = new RankFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("timeType", timeType);
            bundle.putLong("anchorId", anchorId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
