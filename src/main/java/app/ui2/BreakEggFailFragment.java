package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.fragment.BaseFragment;

import app.util.BackgroundMusicPlayer;

import app.binding.IconPairBinding;

import jx.lv.gt.R;

public final class BreakEggFailFragment extends BaseFragment<IconPairBinding> {
    @Override
    public void l1(Bundle savedInstanceState) {
        super.l1(savedInstanceState);
        setLayoutId(R.layout.bh);
    }

    @Override
    public void onClick(View v) {
        // Closes the enclosing dialog only when w0() returns a DialogFragment; otherwise the click
        // does nothing.
        Fragment parentFragment = w0();
        DialogFragment breakResultListener = parentFragment instanceof DialogFragment ? (DialogFragment) parentFragment : null;
        if (breakResultListener == null) return;
        breakResultListener.O2();
    }

    @Override
    public void s1() {
        super.s1();
        BackgroundMusicPlayer.stopAll();
    }

    @Override
    public void onBindView(final IconPairBinding binding, Bundle savedInstanceState) {
        binding.setClickListener(this);
        // The fail sound starts on every bind. s1 stops all sounds, so it cannot keep playing
        // after the view goes.
        BackgroundMusicPlayer.playRaw(c0(), R.raw.break_egg_fail, null);
    }
}
