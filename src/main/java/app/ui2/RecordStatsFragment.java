/*
 * Shows duel statistics and a paged list of duel records, switchable between two record types. A
 * PkRecordViewModel scoped to this fragment is refreshed at creation. Its standing LiveData feeds
 * StatsBinder and its record list feeds ListBinder, both tied to the view lifecycle. Reaching the
 * end of the list asks the view model for more, and the two tabs set the type and reload.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel.PkRecordViewModel;

import app.binding.LiveRoomBinding2;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Reflection;

public final class RecordStatsFragment extends BaseFragment<LiveRoomBinding2> implements View.OnClickListener {
    private final Lazy viewModel$delegate;

    public RecordStatsFragment() {
        // The supplier returns this fragment itself, so the store owner, and with it the store,
        // extras and factory, all come from this fragment.
        ParentFragmentSupplier fragmentSupplier = new ParentFragmentSupplier(this);
        // NONE skips synchronization; the owner is resolved the first time the view model is
        // requested.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PkRecordViewModel.class), new StoreSupplier(ownerProducer),
                new ExtrasSupplier(null, ownerProducer), new FactorySupplier(this, ownerProducer));
    }

    private PkRecordViewModel getViewModel() {
        return (PkRecordViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onBindView(final LiveRoomBinding2 binding, Bundle savedInstanceState) {
        binding.setClickListener(this);
        // The boolean from loadMore is returned to the header view's listener.
        binding.headerView.setOnLoadMoreListener(() -> onLoadMore(this));
        binding.countText.setSelected(true);
        LiveData standing = getViewModel().getStanding();
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 observer = new StatsBinder(binding);
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not collect duplicate observers.
        standing.observe(owner, o -> observer.invoke(o));
        LiveData liveData = getViewModel().getLiveData();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        Function1 observer2 = new ListBinder(binding);
        liveData.observe(owner2, o -> observer2.invoke(o));
    }

    private static final boolean onLoadMore(RecordStatsFragment fragment) {
        return fragment.getViewModel().loadMore();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindowLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.ip);
        // Refreshing in onCreate starts loading before the view exists; LiveData delivers the
        // latest value once the observers attach.
        getViewModel().refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            dismiss();
        } else if (id == R.id.tv_week_record) {
            // Selecting one tab deselects the other one, then reloads with type 1 for weekly or
            // type 2 for total.
            v.setSelected(true);
            getBinding().totalRecordText.setSelected(false);
            getViewModel().setType(1);
            getViewModel().reload();
        } else if (id == R.id.tv_total_record) {
            v.setSelected(true);
            getBinding().countText.setSelected(false);
            getViewModel().setType(2);
            getViewModel().reload();
        }
    }
}
