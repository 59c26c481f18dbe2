/*
 * Re-checks the form whenever the phone changes, using the same length rules as PasswordWatcher.
 * Outside mode 1 it also enables send-code only for exactly 11 characters, so 10 or 12 disable it;
 * mode 1 leaves that button untouched.
 */
package app.article;

import app.ui.SimpleTextWatcher;

import app.binding.FormPageBaseBinding;

public final class PhoneWatcher extends SimpleTextWatcher {
    final FormPageBaseBinding binding;
    final LoginFragment2 fragment;

    PhoneWatcher(FormPageBaseBinding formPageBaseBinding, LoginFragment2 loginFragment2) {
        this.binding = formPageBaseBinding;
        this.fragment = loginFragment2;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean btnCanClick = s.length() >= 6 && binding.etPassword.getText().length() >= 6;
        Integer mode = LoginFragment2.getModeLiveData(fragment).getValue();
        if (mode == null || mode != 1) {
            btnCanClick =
                    btnCanClick && binding.etCode.getText().length() == 6;
            binding.tvSendCode.setEnabled(s.length() == 11);
        }
        binding.button.setEnabled(btnCanClick);
    }
}
