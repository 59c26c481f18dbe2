/*
 * Re-checks the submit button whenever the password changes. Phone and password must each have at
 * least 6 characters, and outside mode 1 the code must also be exactly 6. E.g. in mode 2, phone
 * 11, password 8 and code 5 leave it disabled.
 */
package app.article;

import app.ui.SimpleTextWatcher;

import app.binding.FormPageBaseBinding;

public final class PasswordWatcher extends SimpleTextWatcher {
    final FormPageBaseBinding binding;
    final LoginFragment2 fragment;

    PasswordWatcher(FormPageBaseBinding formPageBaseBinding, LoginFragment2 loginFragment2) {
        this.binding = formPageBaseBinding;
        this.fragment = loginFragment2;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean btnCanClick = binding.etPhone.getText().length() >= 6 && s.length() >= 6;
        Integer mode = LoginFragment2.getModeLiveData(fragment).getValue();
        if (mode == null || mode != 1) {
            btnCanClick =
                    btnCanClick && binding.etCode.getText().length() == 6;
        }
        binding.button.setEnabled(btnCanClick);
    }
}
