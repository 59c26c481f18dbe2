/*
 * Lists bag goods in a refreshable RecyclerView that loads more items on scroll, and lets the user
 * switch an item's use status. A MemberViewModel, created lazily through the providers built in
 * the constructor, loads the data. onCreate triggers the first refresh, and onBindView observes
 * the view model's LiveData through ListLoadObserver. The use button either asks for confirmation
 * and then cancels, or starts use directly. Both paths go through setUseStatus with callbacks that
 * show and later dismiss one shared LoadingDialog held in userDetail.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.live.model.BagGoods;
import app.viewmodel.MemberViewModel;
import app.util.RapidClickChecker;
import app.fragment.BaseFragment;
import app.functional.ThrowingConsumer;
import app.binding.FlagFooterBinding;
import app.ui2.ConfirmDialog;
import app.ui2.LoadingDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import dialog.BaseDialogFragment;

import java.util.List;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.disposables.Disposable;

import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class VipCardListFragment extends BaseFragment<FlagFooterBinding> implements OnItemClickListener<BagGoods>, OnViewClickListener {
    /**
     * Resolved on the first getViewModel call, which is the refresh in onCreate.
     */
    private final Lazy viewModelLazy;
    /**
     * Shared loading dialog. The show handlers create it on first need, and the completion
     * callbacks dismiss it but keep it, so each later request reuses the same instance.
     */
    private LoadingDialog userDetail;

    public VipCardListFragment(){
        final FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // LazyThreadSafetyMode.NONE skips synchronisation, so this owner must only be resolved
        // from a single thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        // The store, extras and factory providers all share the same owner Lazy, so they resolve
        // one owner. The extras provider gets no producer and falls back to that owner's defaults.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MemberViewModel.class), new ViewModelStoreProvider(owner), new VipCardExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
    }

    /**
     * These static accessors let the helper classes outside this one reach the view model and the
     * dialog field.
     */
    public static final MemberViewModel viewModelOf(VipCardListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final LoadingDialog getUserDetail(VipCardListFragment fragment) {
        return fragment.userDetail;
    }

    public static final void setUserDetail(VipCardListFragment fragment, LoadingDialog dialog) {
        fragment.userDetail = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.vip_fragment);
        // Refreshing in onCreate rather than onBindView starts the load once per fragment
        // instance, not each time the view is rebuilt.
        getViewModel().refresh();
    }

    @Override
    public void onBindView(FlagFooterBinding viewBinding, Bundle savedInstanceState) {

        // The refresh spinner shows until the first emission creates an adapter; ListLoadObserver
        // then turns it off.
        if (viewBinding.recyclerView.getAdapter() == null) {
            viewBinding.refreshLayout.setRefreshing(true);
        }

        viewBinding.recyclerView.setOnLoadMoreListener(() -> VipCardListFragment.hasMoreItems(this));

        viewBinding.refreshLayout.setOnRefreshListener(() -> VipCardListFragment.reloadItems(this));
        LiveData data = getViewModel().getLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 onListLoaded = new ListLoadObserver(viewBinding, this);
        // Tying the observer to the view lifecycle gives each rebuilt view a fresh
        // ListLoadObserver bound to its own binding.
        data.observe(owner, o -> invokeObserver(onListLoaded, o));
    }

    private MemberViewModel getViewModel() {
        return (MemberViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, BagGoods data, int position) {

    }

    @Override
    public void onClick2(View v, int position) {
        // A click for which isWithinInterval(500L) reports true is dropped before any dialog or
        // request starts.
        if(RapidClickChecker.isWithinInterval(500L)){
            return;
        }
        switch (v.getId()) {
            case R.id.bt_cancel_or_use:  // 取消使用或者使用
                this.onItemAction(position);
                break;
        }
    }

    private void onItemAction(int position) {
        final List<BagGoods> data = getViewModel().getList();
        // Guards against a stale position: with 3 items, position 3 or higher returns without
        // action.
        if(data.size() <= position){
            return;
        }
        BagGoods item = data.get(position);
        // An item in use needs confirmation before status 2 is sent. An item not in use sends
        // status 1 at once.
        if (item.isUse()) { // 正在使用中则弹窗询问是否取消使用
            String notifyMsg = getString(R.string.e6);

            ConfirmDialog dialog = ConfirmDialog.FACTORY.createWithButtons(notifyMsg, R.string.e2, R.string.hf);

            final class CancelUseHandler extends Lambda implements Function1 {
                CancelUseHandler() {
                    super(1);
                }

                private static final void invokeWith(Function1 handler, Object obj) {
                    Intrinsics.checkNotNullParameter(handler, "$tmp0");
                    handler.invoke(obj);
                }

                private static final void dismissDialog(VipCardListFragment fragment) {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    BaseDialogFragment currentDetail = VipCardListFragment.getUserDetail(fragment);
                    if (currentDetail != null) {
                        currentDetail.dismiss();
                    }
                }

                @Override // kotlin.jvm.functions.Function1
                public /* bridge */ /* synthetic */ Object invoke(Object obj) {
                    onClick(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }

                public final void onClick(int which) {
                    // Only the click value -2 starts the cancel request; any other value does
                    // nothing here.
                    if (which == -2) {
                        MemberViewModel viewModel = VipCardListFragment.viewModelOf(VipCardListFragment.this);
                        int itemId = item.getId();
                        Function1 onConfirm = new CancelUseConfirmHandler(VipCardListFragment.this);
                        // Wraps the Function1 in an RxJava Consumer, the type setUseStatus takes
                        // for its first callback.
                        io.reactivex.rxjava3.functions.Consumer onDetected = o -> invokeWith(onConfirm, o);
                        VipCardListFragment fragment = VipCardListFragment.this;
                        // Sends status 2 with the item id. The first callback receives a
                        // Disposable and shows the loading dialog, and the second dismisses it.
                        viewModel.setUseStatus(2, itemId, onDetected,() -> dismissDialog(fragment));

                    }
                }
            }
            // The listener is attached before show, so the first click is already handled.
            dialog.setOnClickListener(new CancelUseHandler());
            dialog.show(getChildFragmentManager());

        } else {
            MemberViewModel viewModel = getViewModel();
            int itemId = item.getId();

            final class ShowLoadingHandler extends Lambda implements Function1 {
                ShowLoadingHandler() {
                    super(1);
                }

                @Override // kotlin.jvm.functions.Function1
                public /* bridge */ /* synthetic */ Object invoke(Object obj) {
                    accept((Disposable) obj);
                    return Unit.INSTANCE;
                }

                public final void accept(Disposable disposable) {
                    // Uses the same create-once-then-show steps as CancelUseConfirmHandler,
                    // written here as a local class.
                    if (VipCardListFragment.getUserDetail(VipCardListFragment.this) == null) {
                        VipCardListFragment.setUserDetail(VipCardListFragment.this, new LoadingDialog());
                    }
                    BaseDialogFragment dialog = VipCardListFragment.getUserDetail(VipCardListFragment.this);
                    if (dialog != null) {
                        dialog.show(VipCardListFragment.this.getChildFragmentManager());
                    }
                }
            }
            Function1 onLoaded = new ShowLoadingHandler();
            VipCardListFragment fragment = this;
            // Sends status 1 with the item id. The loading dialog shows through the first
            // callback, and onCancelDismissed closes it.
            viewModel.setUseStatus(1, itemId, o -> dispatchInvoke(onLoaded, o), () -> onCancelDismissed(fragment));
        }
    }

    /**
     * Passes loadMore's boolean result back to the RecyclerView's load-more listener.
     */
    private static final boolean hasMoreItems(VipCardListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getViewModel().loadMore();
    }

    /**
     * Pull-to-refresh reloads through the view model's refresh, the same call onCreate makes.
     */
    private static final void reloadItems(VipCardListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().refresh();
    }

    private static final void invokeObserver(Function1 handler, Object obj) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(obj);
    }

    private static final void dispatchInvoke(Function1 handler, Object obj) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(obj);
    }

    /**
     * Dismisses the shared loading dialog if one was ever created. The field keeps the instance
     * for the next request.
     */
    private static final void onCancelDismissed(VipCardListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseDialogFragment user = this$0.userDetail;
        if (user != null) {
            user.dismiss();
        }
    }
}
