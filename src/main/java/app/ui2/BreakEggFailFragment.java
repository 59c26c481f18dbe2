/*
 * Shows the failed-break result inside an egg-breaking dialog. Binding the view plays a failure
 * sound, a click closes the parent dialog, and tearing down the view stops background audio.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.fragment.BaseFragment;

import app.util.BackgroundMusicPlayer;

import app.binding.IconPairBinding;

import jx.lv.gt.R;

public final class BreakEggFailFragment extends BaseFragment<IconPairBinding> implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.break_egg_empty_df);
    }

    @Override
    public void onClick(View v) {
        Fragment parentFragment = getParentFragment();
        // Nothing happens when there is no parent or the parent is not a DialogFragment.
        DialogFragment breakResultListener = parentFragment instanceof DialogFragment ? (DialogFragment) parentFragment : null;
        if (breakResultListener == null) return;
        breakResultListener.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the sound started in onBindView once the view goes away.
        BackgroundMusicPlayer.stopAll();
    }

    @Override
    public void onBindView(final IconPairBinding binding, Bundle savedInstanceState) {
        binding.setClickListener(this);
        BackgroundMusicPlayer.playRaw(getActivity(), R.raw.break_egg_fail, null);
    }
}
