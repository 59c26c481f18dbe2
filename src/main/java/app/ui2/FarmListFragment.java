/*
 * Shows a list of farm events and an income summary, both fed by a FarmMsgViewModel that is
 * created lazily and asked to refresh as soon as the fragment is created. Once the binding exists,
 * two LiveData observers tied to the view lifecycle fill the list and format the income text. The
 * list observer builds the adapter on the first delivery and afterwards only notifies it. Tapping
 * a view inside a row posts a FarmRef with that row's farm index on the default EventBus and
 * dismisses the fragment. The producer classes at the end supply the view model's owner (this
 * fragment), its store, its creation extras and its factory.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageActionBinding;
import app.binding.ItemThreeTextBinding;
import app.feed.FarmAdapter;
import app.live.model.FarmEvent;
import app.live.model.FarmRef;
import app.live.model.IncomeSummary;
import app.viewmodel.FarmMsgViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;
import ui.binding.OnItemClickListener;
import ui.binding.OnViewClickListener;

public final class FarmListFragment extends BaseFragment<ImageActionBinding> implements View.OnClickListener, OnItemClickListener<FarmEvent>, OnViewClickListener {

    /**
     * Raw Lazy for the view model; the first getValue(), reached first from onCreate, fetches or
     * creates the instance in the store that StoreProducer returns.
     */
    private final Lazy viewModel;

    /**
     * Builds the producer chain: FragmentProducer returns this fragment, OwnerProducer casts it
     * inside one lazy, and the store, extras and factory producers all share that lazy, so the
     * owner is resolved at most once.
     */
    public FarmListFragment() {
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // NONE skips locking, so this lazy expects to be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentProducer));
        // The extras producer gets null here, so ExtrasProducer always falls back to the owner's
        // default extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FarmMsgViewModel.class), new StoreProducer(ownerLazy),
                new ExtrasProducer(null, ownerLazy), new FactoryProducer(this, ownerLazy));
    }

    /**
     * Bridges a LiveData observer lambda to a Kotlin Function1; the value is passed on as
     * delivered and may be null, while a null observer fails the check.
     */
    private static final void invokeListObserver(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(value);
    }

    /**
     * Same bridge as invokeListObserver, used for the income stream.
     */
    private static final void invokeIncomeObserver(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.farm_list_df);
        // The refresh starts before any view exists; LiveData hands its latest value to an
        // observer that becomes active later, so results arriving before onBindingCreated still
        // reach the UI.
        getViewModel().refresh();
    }

    @Override
    public void onBindingCreated(ImageActionBinding $this$onBindingCreated, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter($this$onBindingCreated, "<this>");
        $this$onBindingCreated.setClickListener(this);

        LiveData listData = getViewModel().getLiveData();
        // Using the view lifecycle removes the observer when the view is destroyed, so a recreated
        // view never receives updates through an old binding.
        LifecycleOwner listOwner = getViewLifecycleOwner();
        Function1 listObserver = new FarmListObserver($this$onBindingCreated, this);
        listData.observe(listOwner, o -> invokeListObserver(listObserver, o));
        LiveData incomeData = getViewModel().getFarmMsg();
        LifecycleOwner incomeOwner = getViewLifecycleOwner();
        Function1 incomeObserver = new IncomeObserver($this$onBindingCreated, this);
        incomeData.observe(incomeOwner, o -> invokeIncomeObserver(incomeObserver, o));
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the close icon is acted on; any other id passed here does nothing.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    private final FarmMsgViewModel getViewModel() {
        // Cast is needed because the Lazy field is raw.
        return (FarmMsgViewModel) this.viewModel.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window layout is reapplied after the fragment returns from
        // the background.
        applyDefaultWindowLayout();
    }

    @Override
    public void onClick2(@NotNull View view, int pos) {
        Intrinsics.checkNotNullParameter(view, "view");
        List<FarmEvent> listData = (List<FarmEvent>) getViewModel().getLiveData().getValue();
        if (listData == null) {
            return;
        }
        if (listData.size() <= pos) {
            return;
        }
        // Only the farm index of the tapped row travels in the event; the fragment dismisses right
        // after posting it.
        EventBus.getDefault().post(new FarmRef(listData.get(pos).farmIdx));
        dismiss();
    }

    @Override
    public void onItemClick(@NotNull ViewGroup parent, @NotNull View view, @NotNull FarmEvent item, int index) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    /**
     * Observer for the event list that keeps the binding it was registered with and the fragment
     * that acts as click listener.
     */
    static final class FarmListObserver extends Lambda implements Function1 {
        final ImageActionBinding binding;
        final FarmListFragment fragment;

        FarmListObserver(ImageActionBinding binding, FarmListFragment fragment) {
            super(1);
            this.binding = binding;
            this.fragment = fragment;
        }

        /**
         * Stops the loading state on every delivery. The first delivery creates a FarmAdapter with
         * that list and registers the fragment for both item and view clicks. Later deliveries are
         * not handed to the adapter: only notifyDataSetChanged runs, so the adapter redraws from
         * the list it was built with.
         */
        public final void onListChanged(List<FarmEvent> list) {
            binding.actionView.setLoading(false);
            RecyclerView.Adapter adapter = binding.actionView.getAdapter();
            if (adapter == null) {
                RecyclerView recyclerView = binding.actionView;
                // A null list throws here, before any adapter is created.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ItemAdapter<FarmEvent, BindingViewHolder<ItemThreeTextBinding>> farmAdapter = new FarmAdapter(list);
                FarmListFragment listener = fragment;
                farmAdapter.setOnItemClickListener(listener);
                farmAdapter.setOnViewClickListener(listener);
                recyclerView.setAdapter(farmAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public Object invoke(Object o) {
            // Returns Unit because Function1 must return a value.
            onListChanged((List) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer that writes the income summary into the binding's income text.
     */
    static final class IncomeObserver extends Lambda implements Function1 {
        final ImageActionBinding binding;
        final FarmListFragment fragment;

        IncomeObserver(ImageActionBinding binding, FarmListFragment fragment) {
            super(1);
            this.binding = binding;
            this.fragment = fragment;
        }

        public final void onIncomeChanged(IncomeSummary summary) {
            // Income and expend are the two integer format arguments of the string resource; a
            // null summary throws on the field access.
            binding.incomeText.setText(fragment.getString(R.string.a1f, Integer.valueOf(summary.income), Integer.valueOf(summary.expend)));
        }

        @Override
        public Object invoke(Object o) {
            onIncomeChanged((IncomeSummary) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * First link in the owner chain; always returns the fragment it was built with.
     */
    public static final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    /**
     * Casts whatever the wrapped producer returns; it runs inside the constructor's lazy, so the
     * cast happens once.
     */
    public static final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0 ownerProducer;

        public OwnerProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    /**
     * Supplies the store of the resolved owner, which here is the fragment, so the view model is
     * scoped to this fragment.
     */
    public static final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Lazy owner;

        public StoreProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Picks creation extras in order: the explicit producer's non-null result, then the owner's
     * default extras, then CreationExtras.Empty, so the result is never null.
     */
    public static final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Lazy owner;

        public ExtrasProducer(Function0 extrasProducer, Lazy owner) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.owner = owner;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            CreationExtras extras;
            // The constructor passes null, so this branch is skipped in this fragment.
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory factory;
            // A Fragment implements HasDefaultViewModelProviderFactory, so with this fragment as
            // owner its default extras are used.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factory = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factory = null;
            }
            if (factory != null) {
                extras = factory.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }
            if (extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
        }
    }

    /**
     * Returns the owner's default factory, or the fragment's own default factory when the owner
     * has none.
     */
    public static final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;
        final Lazy owner;

        public FactoryProducer(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory factory;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factory = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factory = null;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            // The assignment inside the condition runs only when factory is non-null; a null
            // result from it also falls back to the fragment.
            if (factory == null || (defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory()) == null) {
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
            }
            // The message text only labels the exception thrown if the factory is still null.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
