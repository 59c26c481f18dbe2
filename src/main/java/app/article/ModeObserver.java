/*
 * Maps each login mode to a form layout by setting the title, texts and which view groups show.
 * LoginFragment2 wraps it in an observer of its mode LiveData, so every mode change redraws the
 * form through applyMode, and invoke only unboxes the value for Kotlin callers. Null or any value
 * outside 0 to 3 changes nothing, and views that a branch leaves alone keep what the previous mode
 * set.
 */
package app.article;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.binding.FormPageBaseBinding;

import jx.lv.gt.R;

final class ModeObserver extends Lambda implements Function1 {
    final FormPageBaseBinding binding;

    ModeObserver(FormPageBaseBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void applyMode(Integer mode) {
        FormPageBaseBinding binding = this.binding;
        // The nested checks pick one branch per value; mode 0, handled by the outermost else,
        // comes last at the bottom.
        if (mode == null || mode != 0) {
            if (mode == null || mode != 1) {
                if (mode == null || mode != 2) {
                    if (mode != null && mode == 3) {
                        binding.tvTitle.setText(R.string.zt);
                        binding.codeGroup.setVisibility(View.VISIBLE);
                        binding.passwordGroup.setVisibility(View.VISIBLE);
                        binding.otherOptionsGroup.setVisibility(View.GONE);
                        binding.codeLoginGroup.setVisibility(View.GONE);
                        binding.extraOptionsGroup.setVisibility(View.GONE);
                        binding.tvSubtitle.setText(R.string.tn);
                        // Send-code is enabled only for an exactly 11-character phone, the same
                        // test PhoneWatcher applies while typing; mode 3 leaves the button text as
                        // the previous mode set it.
                        binding.tvSendCode.setEnabled(binding.etPhone.getText().length() == 11);
                    }
                } else {
                    binding.tvTitle.setText(R.string.vp);
                    binding.button.setText(R.string.xu);
                    binding.codeGroup.setVisibility(View.VISIBLE);
                    binding.passwordGroup.setVisibility(View.VISIBLE);
                    binding.otherOptionsGroup.setVisibility(View.GONE);
                    binding.codeLoginGroup.setVisibility(View.GONE);
                    binding.extraOptionsGroup.setVisibility(View.GONE);
                    binding.tvSendCode.setEnabled(binding.etPhone.getText().length() == 11);
                }
            } else {
                binding.tvTitle.setText(R.string.w_);
                binding.button.setText(R.string.pm);
                binding.codeGroup.setVisibility(View.GONE);
                binding.passwordGroup.setVisibility(View.VISIBLE);
                binding.otherOptionsGroup.setVisibility(View.GONE);
                binding.codeLoginGroup.setVisibility(View.GONE);
                binding.extraOptionsGroup.setVisibility(View.GONE);
                // Only mode 1 changes the phone hint, the country text and its drawables, so after
                // switching away they stay as mode 1 left them.
                binding.etPhone.setHint(R.string.vx);
                binding.tvCountryCode.setText(R.string.mu);
                binding.tvCountryCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.tvSubtitle.setText(R.string.vb);
            }
        } else {
            binding.tvTitle.setText(R.string.f7);
            binding.button.setText(R.string.pm);
            binding.passwordGroup.setVisibility(View.GONE);
            binding.codeGroup.setVisibility(View.VISIBLE);
            // Mode 0 shows codeLoginGroup, which every other branch hides.
            binding.codeLoginGroup.setVisibility(View.VISIBLE);
            binding.otherOptionsGroup.setVisibility(View.GONE);
            binding.extraOptionsGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public Object invoke(Object value) {
        applyMode((Integer) value);
        return Unit.INSTANCE;
    }
}
