/*
 * Shows TaskViewModel's task list in a RecyclerView through TaskAdapter. The view model belongs to
 * the hosting activity: its store, creation extras and factory all come from requireActivity().
 * Any fragment of the same activity that asks for TaskViewModel therefore shares this instance and
 * its list. Nothing here starts a load; the fragment only observes getTaskList, creating the
 * adapter on the first emission and notifying it on later ones.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.viewmodel.TaskViewModel;

import app.binding.ListBinding;

import app.feed.TaskAdapter;

import app.live.model.TaskList;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.fragment.BaseFragment;

public final class RankListFragment extends BaseFragment<ListBinding> {

    /**
     * Created with the fragment but resolved on first getValue. The providers call
     * requireActivity, which throws IllegalStateException if the fragment is not attached at that
     * time.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskViewModel.class),
            new ActivityStoreProvider(this),
            new ActivityExtrasProvider(null, this),
            new ActivityFactoryProvider(this));

    /**
     * Adapts the LiveData Observer callback to the Kotlin function object; a null function throws
     * NullPointerException.
     */
    private static void invokeObserver(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }

    private final TaskViewModel getViewModel() {
        return (TaskViewModel) viewModel.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindowLayout();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutId(R.layout.rank_list_fragment);
    }

    @Override
    public void setupBinding(ListBinding setup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(setup, "<this>");
        LiveData liveData = getViewModel().getTaskList();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 listObserver = new RankListObserver(setup);
        // Bound to the view lifecycle. LiveData delivers its latest value once the view is
        // started, so a list already held by the activity-scoped view model shows without a new
        // load.
        liveData.observe(viewLifecycleOwner, value -> invokeObserver(listObserver, value));
    }

    /**
     * Unlike the grid and challenge observers, it sets no loading flag and no click listener.
     */
    static final class RankListObserver extends Lambda implements Function1 {
        final ListBinding binding;

        RankListObserver(ListBinding binding) {
            super(1);
            this.binding = binding;
        }

        public final void updateList(List<TaskList.TaskItem> list) {
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            // The first emission's list goes to TaskAdapter; later emissions only call
            // notifyDataSetChanged and never pass the new list object.
            if (adapter == null) {
                RecyclerView recyclerView = binding.recyclerView;
                // A null first emission throws NullPointerException here.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                recyclerView.setAdapter(new TaskAdapter(list));
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public Object invoke(Object value) {
            updateList((List) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which outlives this fragment.
     */
    public static final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Fragment fragment;

        public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Uses the explicit producer's non-null extras first, else the activity's default creation
     * extras. The producer passed in is null, so the activity's extras are always used here.
     */
    public static final class ActivityExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Fragment fragment;

        public ActivityExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
        }
    }

    /**
     * Supplies the activity's default factory, so TaskViewModel is built the same way whichever of
     * the activity's fragments asks first.
     */
    public static final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        public ActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
