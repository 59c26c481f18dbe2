/*
 * Lists the users who liked one moment and opens a user's page when a row is tapped. The moment id
 * comes from the host activity's intent. onCreate sets the layout and asks MomentDetailViewModel
 * to load that moment. onBindBinding observes the view model's moment LiveData with the view
 * lifecycle owner and hands each post to LikeUsersObserver. The view model is built lazily on
 * first use, so its store owner, extras and factory are resolved only at that point.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.navigation.ActivityNavigationKt;
import app.binding.ListBinding;
import app.fragment.BaseFragment;
import app.live.model.UserProfile;
import app.viewmodel.MomentDetailViewModel;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;

public final class LikedUsersFragment extends BaseFragment<ListBinding> implements OnItemClickListener<UserProfile> {

    /**
     * Resolved on the first getViewModel call. It shares storeOwner with the store, extras and
     * factory providers, so all three work from the same owner.
     */
    private final Lazy viewModel;

    private final Lazy dynamicId;

    final class DynamicIdProvider extends Lambda<Integer> implements Function0<Integer> {

        DynamicIdProvider() {
            super(0);
        }


        @Override
        public final Integer invoke() {
            // Runs once, on first access. A missing "dynamicId" extra yields 0, and
            // requireActivity throws if the fragment has no activity then.
            return LikedUsersFragment.this.requireActivity().getIntent().getIntExtra("dynamicId", 0);
        }
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, UserProfile userProfile, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(userProfile, "item");
        ActivityNavigationKt.openUser(this, userProfile.getUserIdx());
    }

    private final MomentDetailViewModel getViewModel() {
        return (MomentDetailViewModel) this.viewModel.getValue();
    }

    private final int getDynamicId() {
        return ((Number) this.dynamicId.getValue()).intValue();
    }

    public LikedUsersFragment() {
        // NONE skips locking, so this lazy must only be resolved from a single thread.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MomentDetailViewModel.class), new ViewModelStoreProvider(storeOwner), new LikedUsersExtrasProvider(null, storeOwner), new ViewModelFactoryProvider(this, storeOwner));
        this.dynamicId = LazyKt.lazy(new DynamicIdProvider());
    }

    @Override
    public void onBindBinding(ListBinding listBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(listBinding, "<this>");
        LiveData loadLikeUser = getViewModel().getMoment();
        LifecycleOwner owner = getViewLifecycleOwner();
        final Function1 likeUsersObserver = new LikeUsersObserver(listBinding, this);
        loadLikeUser.observe(owner, obj -> dispatchLikeUsers(likeUsersObserver, obj));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.rank_list_fragment);
        // This call resolves both the view model and the dynamic id, and both need the activity to
        // be attached.
        getViewModel().loadMoment(getDynamicId());
    }

    private static final void dispatchLikeUsers(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
