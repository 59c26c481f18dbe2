/*
 * Shows a list of LiveRecord entries from BlackListViewModel. Tapping a row opens that user's
 * page, and a view click inside a row passes that entry to removeBlackUser. The ViewModel is
 * scoped to this fragment through the List providers, which share one owner Lazy. onCreate sets
 * the layout and calls refresh, and bindView observes the list through UserListUpdater and wires
 * pull-to-refresh to reload.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.binding.ExpandableBinding;
import app.fragment.BaseFragment;
import app.live.model.LiveRecord;
import app.navigation.ActivityNavigationKt;
import app.viewmodel.BlackListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class UserListFragment2 extends BaseFragment<ExpandableBinding> implements OnItemClickListener<LiveRecord>, OnViewClickListener {

    private final Lazy viewModel;

    public UserListFragment2() {
        UserListFragment2 userListFragment2 = this;
        ListFragmentProvider listFragmentProvider = new ListFragmentProvider(userListFragment2);
        // The owner chain starts from this fragment, and LazyThreadSafetyMode.NONE computes it
        // once without locking.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListOwnerProvider(listFragmentProvider));
        // The store, extras and factory providers all read the same ownerLazy, so they work from
        // one owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(userListFragment2, Reflection.getOrCreateKotlinClass(BlackListViewModel.class), new ListStoreProvider(ownerLazy), new ListExtrasProvider(null, ownerLazy), new ListFactoryProvider(userListFragment2, ownerLazy));
    }

    private final BlackListViewModel getViewModel() {
        return (BlackListViewModel) this.viewModel.getValue();
    }

    private static final void observeList$lambda$1(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Pull-to-refresh calls reload; UserListUpdater later clears the refreshing indicator when the
     * list arrives.
     */
    private static final void refreshList$lambda$2(UserListFragment2 userListFragment2) {
        Intrinsics.checkNotNullParameter(userListFragment2, "this$0");
        userListFragment2.getViewModel().reload();
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, LiveRecord liveRecord, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(liveRecord, "item");
        ActivityNavigationKt.openUser(this, liveRecord.getUseridx());
    }

    @Override
    public void onClick2(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Position i indexes the ViewModel's getList(), so it must be a valid index into that
        // list.
        getViewModel().removeBlackUser((LiveRecord) getViewModel().getList().get(i));
    }

    @Override
    public void bindView(ExpandableBinding expandableBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(expandableBinding, "<this>");
        LiveData<List<LiveRecord>> liveData = getViewModel().getLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 userListUpdater = new UserListUpdater(expandableBinding, this);
        liveData.observe(viewLifecycleOwner, obj -> observeList$lambda$1(userListUpdater, obj));
        UserListFragment2 userListFragment2 = this;
        expandableBinding.toggleView.setOnRefreshListener(() -> refreshList$lambda$2(userListFragment2));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.black_list_fragment);
        // refresh runs before the view exists. LiveData delivers its latest value to the observer
        // added later in bindView.
        getViewModel().refresh();
    }
}
