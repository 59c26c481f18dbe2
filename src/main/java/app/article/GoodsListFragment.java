/*
 * Shows the user's goods as a pull-to-refresh, load-more list backed by a SelectListViewModel
 * scoped to this fragment. onCreate asks the view model to refresh, and onViewCreated wires the
 * refresh and load-more listeners and observes the list through GoodsListObserver. A tap on a
 * row's cancel-or-use button either confirms and sends a clear request (code 2), opens a send
 * dialog, or sends a select request (code 1). Both requests share one loading dialog, shown by the
 * consumer passed to applySelection and dismissed by the Action passed with it.
 */
package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ToggleCheckBinding;
import app.fragment.BaseFragment;
import app.functional.ThrowingConsumer;
import app.live.model.BagItem2;
import app.live.model.UserInfoHolder;
import app.ui2.ConfirmDialog;
import app.ui2.LoadingDialog;
import app.ui2.ProductListFragment;
import app.ui2.SendGoodsDialog;
import app.util.RapidClickChecker;
import app.viewmodel.SelectListViewModel;
import dialog.BaseDialogFragment;
import jx.lv.gt.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import io.reactivex.rxjava3.disposables.Disposable;
import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

import java.util.List;

public final class GoodsListFragment extends BaseFragment<ToggleCheckBinding> implements OnItemClickListener<BagItem2>, OnViewClickListener {

    /**
     * The single loading dialog for selection requests; each callback creates it only when it is
     * null, so show and dismiss act on the same instance across requests.
     */
    private LoadingDialog pkState;

    /**
     * Nothing is built until getViewModel first runs, which onCreate does.
     */
    private final Lazy viewModel;

    public GoodsListFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy shared by the store, extras and factory producers
        final Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityProvider(fragmentProvider));
        // The store and extras come from the lazy owner, which resolves to this fragment, and the
        // extras producer is null, so the view model lives in the fragment's own store and uses
        // the fragment's default extras and factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectListViewModel.class), new ViewModelStoreProvider(lazyOwner), new CreationExtrasProvider(null, lazyOwner), new ViewModelFactoryProvider(this, lazyOwner));
    }

    /**
     * Reads the loading dialog of the given fragment.
     */
    public static final LoadingDialog pkStateOf(final GoodsListFragment fragment) {
        // Static so ClearShortIdxAction, a separate class, can read the private field.
        return fragment.pkState;
    }

    /**
     * Replaces the loading dialog of the given fragment.
     */
    public static final void setPkStateOf(final GoodsListFragment fragment, final LoadingDialog pkState) {
        fragment.pkState = pkState;
    }

    private final SelectListViewModel getViewModel() {
        return (SelectListViewModel) viewModel.getValue();
    }

    /**
     * Acts on the item at this position in the view model's current list; a stale position is
     * dropped, e.g. with 3 items, position 3 returns at once. isUse is checked before isSend, so
     * an item with both flags takes the cancel path.
     */
    private final void onItemAction(final int position) {

        final List<BagItem2> dataList = getViewModel().getList();

        if (dataList.size() <= position) {
            return;
        }
        final BagItem2 item = dataList.get(position);
        if (item.isUse()) {
            // A confirm dialog built from a message string and two button labels; nothing is sent
            // until the listener receives a code.
            final ConfirmDialog confirmDialog = ConfirmDialog.FACTORY.createWithButtons(getString(R.string.e3), R.string.e2, R.string.hf);
            // Receives the dialog's button code; only -2 sends the clear request, and any other
            // code does nothing.
            class CancelUseDialogListener extends Lambda implements Function1 {

                CancelUseDialogListener() {
                    super(1);
                }

                /**
                 * Adapts the Kotlin Function1 to an Rx Consumer so ClearShortIdxAction can be
                 * passed to applySelection.
                 */
                private static final void forwardToClearAction(final Function1 function1, final Object p1) {
                    Intrinsics.checkNotNullParameter(function1, "$tmp0");
                    function1.invoke(p1);
                }

                /**
                 * Null-checked because the consumer that creates the dialog may not have run.
                 */
                private static final void dismissLoadingAfterClear(final GoodsListFragment this$0) {
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    final BaseDialogFragment pkState = this$0.pkState;
                    if (pkState != null) {
                        pkState.dismiss();
                    }
                }

                public final void invoke(final int n) {

                    if (n == -2) {
                        final SelectListViewModel viewModel = getViewModel();
                        final int id = item.getId();

                        final Function1 shortCallback = new ClearShortIdxAction(GoodsListFragment.this);

                        final io.reactivex.rxjava3.functions.Consumer shortConsumer = o -> forwardToClearAction(shortCallback, o);
                        final GoodsListFragment fragment = GoodsListFragment.this;

                        final io.reactivex.rxjava3.functions.Action runnable = () -> dismissLoadingAfterClear(fragment);

                        // Code 2 with the item id: ClearShortIdxAction gets the Disposable and
                        // shows the loading dialog, and the Action dismisses it.
                        viewModel.applySelection(2, id, shortConsumer, runnable);
                    }
                }

                @Override
                public Object invoke(Object p1) {
                    // The dialog delivers the code boxed, so it is unboxed before dispatch.
                    invoke(((Number) p1).intValue());
                    return Unit.INSTANCE;
                }
            }
            confirmDialog.setOnClickListener(new CancelUseDialogListener());

            confirmDialog.show(getChildFragmentManager());
        } else if (item.isSend()) {
            // Items to send open SendGoodsDialog for the item id and make no view model request.
            FragmentManager fragmentManager = getChildFragmentManager();
            SendGoodsDialog.Companion companion = SendGoodsDialog.Companion;
            companion.newInstance(item.getId()).show(fragmentManager);
        } else {
            // Any item neither in use nor to send takes the select path.
            final SelectListViewModel viewModel2 = getViewModel();
            final int id2 = item.getId();
            class ShortGoodsSelectAction extends Lambda implements Function1 {

                ShortGoodsSelectAction() {
                    super(1);
                }

                /**
                 * Unlike the clear path, which resets the short index to 0, this copies the item's
                 * config id, font colour and short index into UserInfoHolder before showing the
                 * loading dialog.
                 */
                public final void invoke(final Disposable disposable) {

                    if (GoodsListFragment.this.pkState == null) {
                        GoodsListFragment.this.pkState = new LoadingDialog();
                    }
                    /*
                        为 UserInfoHolder 设置与礼物相关的数据
                     */
                    final UserInfoHolder session = UserInfoHolder.get();
                    session.setShortGoodsId(item.getConfigId());
                    session.setShortColor(item.getFontColor());
                    session.setShortIdx(item.getShortIdx());

                    final BaseDialogFragment pkState = GoodsListFragment.this.pkState;
                    if (pkState != null) {
                        pkState.show(getChildFragmentManager());
                    }
                }

                @Override
                public Object invoke(Object p1) {
                    invoke((Disposable) p1);
                    return Unit.INSTANCE;
                }
            }

            final Function1 shortCallback2 = new ShortGoodsSelectAction();

            final io.reactivex.rxjava3.functions.Consumer shortConsumer2 = o -> forwardToSelectAction(shortCallback2, o);
            final GoodsListFragment fragment = this;

            final io.reactivex.rxjava3.functions.Action runnable2 = () -> dismissLoadingAfterSelect(fragment);

            // Code 1 with the item id; the Action below dismisses the dialog shown by
            // ShortGoodsSelectAction.
            viewModel2.applySelection(1, id2, shortConsumer2, runnable2);
        }
    }

    /**
     * Bridge from Rx Consumer to Function1 for the select path, matching forwardToClearAction on
     * the clear path.
     */
    private static final void forwardToSelectAction(final Function1 function1, final Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    /**
     * Null-checked since the dialog exists only once a consumer has created it.
     */
    private static final void dismissLoadingAfterSelect(final GoodsListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        final BaseDialogFragment pkState = this$0.pkState;
        if (pkState != null) {
            pkState.dismiss();
        }
    }

    /**
     * Passes the view model's loadMore result back to the list's load-more listener.
     */
    private static final boolean canLoadMore(final GoodsListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        return this$0.getViewModel().loadMore();
    }

    /**
     * Pull-to-refresh calls reload, while onCreate calls refresh.
     */
    private static final void refreshData(final GoodsListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.getViewModel().reload();
    }

    /**
     * Lets a LiveData observer lambda call the Function1 GoodsListObserver.
     */
    private static final void invokeObserver(final Function1 function1, final Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    /**
     * Taps are dropped when RapidClickChecker reports another within 500 ms, and ids other than
     * the two buttons are ignored.
     */
    @Override
    public void onClick2(final View view, final int position) {

        Intrinsics.checkNotNullParameter(view, "view");

        if (RapidClickChecker.isWithinInterval(500L)) {
            return;
        }
        final int viewId = view.getId();
        if (viewId == R.id.bt_cancel_or_use) {
            onItemAction(position);
        } else if (viewId == R.id.bt_preview) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // The preview receives the row position, not the item id.
            final ProductListFragment productList = ProductListFragment.FACTORY.newInstance(position);

            productList.show(fragmentManager);
        }
    }

    /**
     * Row clicks only pass the null checks; all actions come from button taps in onClick2.
     */
    @Override
    public void onItemClick(final ViewGroup parent, final View view, final BagItem2 t, final int position) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public void onViewCreated(final ToggleCheckBinding binding, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");

        // The spinner starts only while no adapter is set; GoodsListObserver turns it off when a
        // list arrives.
        if (binding.secondaryView.getAdapter() == null) {
            binding.rootView.setRefreshing(true);
        }
        binding.secondaryView.setOnLoadMoreListener(() -> GoodsListFragment.canLoadMore(GoodsListFragment.this));
        binding.rootView.setOnRefreshListener(() -> GoodsListFragment.refreshData(GoodsListFragment.this));

        final LiveData data = this.getViewModel().getLiveData();

        final LifecycleOwner owner = getViewLifecycleOwner();

        final Function1 listener = new GoodsListObserver(binding, this);

        // Observing with the view lifecycle owner ties the observer to this view, so a re-created
        // view observes again through a new GoodsListObserver.
        data.observe(owner, o -> GoodsListFragment.invokeObserver(listener, o));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.beauty_fragment);
        // Runs once per fragment creation, before any view exists, and also forces the lazy view
        // model to be built.
        getViewModel().refresh();
    }

}
