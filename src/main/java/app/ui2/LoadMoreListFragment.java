/*
 * Lists gift records from a SmashEggsRecordViewModel scoped to this fragment itself. The
 * constructor chains FragmentProvider into StoreOwnerSupplier behind one unsynchronized lazy,
 * which the store, extras and factory suppliers share. onCreate starts the first refresh.
 * onBindView wires load-more to the view model and observes its LiveData through
 * ListUpdateObserver with the view's lifecycle, so updates stop when the view is destroyed.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.ItemImageBaseBinding;
import app.viewmodel.SmashEggsRecordViewModel;

import app.fragment.BaseFragment;

import app.live.model.DailyGiftReport;
import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnItemClickListener;

public final class LoadMoreListFragment extends BaseFragment<ItemImageBaseBinding> implements View.OnClickListener, OnItemClickListener<DailyGiftReport> {
    private final Lazy viewModel;

    public LoadMoreListFragment() {
        super();
        FragmentProvider provider = new FragmentProvider(this);
        // NONE mode skips locking, so this lazy must be read from a single thread, such as the
        // main thread where view models are requested.
        Lazy storeOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(provider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SmashEggsRecordViewModel.class),
                new LazyStoreSupplier(storeOwnerLazy),
                new LazyExtrasSupplier(null, storeOwnerLazy),
                new LazyFactorySupplier(this, storeOwnerLazy)
        );
    }

    /**
     * Returns the result of the view model's loadMore call to the list's load-more listener.
     */
    private static final boolean shouldLoadMore(LoadMoreListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.getViewModel().loadMore();
    }

    /**
     * Adapts the LiveData observer lambda to the Kotlin function; the check throws if the callback
     * is null.
     */
    private static final void invokeCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    private final SmashEggsRecordViewModel getViewModel() {
        Object value = this.viewModel.getValue();
        return (SmashEggsRecordViewModel) value;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, DailyGiftReport item, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void onBindView(ItemImageBaseBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        binding.setClickListener(this);
        binding.itemView.setOnLoadMoreListener(() -> shouldLoadMore(this));
        Function1 callback = new ListUpdateObserver(binding, this);
        // Observing with the view's lifecycle owner ties the observer to the current view, so a
        // recreated view registers afresh without keeping the old observer alive.
        getViewModel().getLiveData().observe(this.getViewLifecycleOwner(), value -> invokeCallback(callback, value));
    }

    @Override
    public void onStart() {
        super.onStart();
        this.applyDefaultWindowLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayout(R.layout.break_egg_record_df);
        // Runs before any view exists. LiveData keeps the latest value and delivers it once
        // onBindView starts observing.
        this.getViewModel().refresh();
    }

    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the back button closes the dialog; clicks on other views are ignored.
        if (v.getId() == R.id.iv_back) {
            this.dismiss();
        }
    }
}
