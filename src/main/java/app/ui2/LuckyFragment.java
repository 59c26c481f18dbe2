/*
 * Shows up to four rewards from an EggResult. When its view is set up, it plays a win sound, then
 * redraws the slots through LuckyRenderer each time the StateViewModel's value changes. The view
 * model's store, factory and extras all come from the hosting activity, so this fragment shares
 * one instance with the activity's other fragments. A click closes the parent dialog if there is
 * one, and tearing down the view stops background music.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ItemDetailBinding;
import app.util.BackgroundMusicPlayer;
import app.viewmodel.StateViewModel;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LuckyFragment extends BaseFragment<ItemDetailBinding> implements View.OnClickListener {
    /**
     * Resolved only on the first getViewModel() call. Each provider calls requireActivity(), so
     * that first call must come while the fragment is attached.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            LuckyFragment.this,
            Reflection.getOrCreateKotlinClass(StateViewModel.class),
            new ViewModelStoreProvider(LuckyFragment.this),
            new CreationExtrasProvider(null, LuckyFragment.this),
            new ViewModelFactoryProvider(LuckyFragment.this)
    );

    private final StateViewModel getViewModel() {
        return (StateViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before the view is created in the fragment lifecycle.
        setLayoutId(
                R.layout.bl
        );
    }

    @Override
    public void initView(
            ItemDetailBinding binding,    // <this>
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(
                binding,
                "<this>"
        );
        // Paired with stopAll in onDestroyView, so the win sound does not outlive this view.
        BackgroundMusicPlayer.playRaw(
                getActivity(),
                R.raw.break_egg_win,
                null
        );
        binding.setOnClickListener(this);
        LiveData valueData = getViewModel().getValueData();
        LifecycleOwner localLifecycleOwner = getViewLifecycleOwner();
        Function1 renderer = new LuckyRenderer(binding);
        // The view lifecycle owner ends the observation at onDestroyView, so a rebuilt view does
        // not stack a second observer. LiveData also delivers the current value at once if one is
        // already set.
        valueData.observe(
                localLifecycleOwner,
                value -> invokeObserver(
                        renderer,
                        value
                )
        );
    }

    @Override
    public void onClick(
            View view
    ) {
        Intrinsics.checkNotNullParameter(
                view,
                "v"
        );
        // Clicks go to the parent fragment only when it implements DialogFragment. Otherwise they are
        // dropped.
        Fragment parentFragment = getParentFragment();
        DialogFragment listener = parentFragment instanceof DialogFragment ? (DialogFragment) parentFragment : null;
        if (listener == null)
            return;
        listener.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BackgroundMusicPlayer.stopAll();
    }

    /**
     * Bridges the LiveData lambda to the raw Function1 renderer. The check throws
     * NullPointerException for a null renderer, while a null value is passed on and render ignores
     * it.
     */
    private static final void invokeObserver(
            Function1 function,    // $tmp0
            Object value
    ) {
        Intrinsics.checkNotNullParameter(
                function,
                "$tmp0"
        );
        function.invoke(value);
    }
}
