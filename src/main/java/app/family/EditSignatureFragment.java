/*
 * Lets the user edit their personal signature. The field is prefilled from UserInfoHolder and a
 * counter shows its length out of 30. Saving rejects text that is empty after trimming. Otherwise
 * it sends the field's text over BaseSocket and navigates up. The options menu and layout are set
 * up in onCreate.
 */
package app.family;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.binding.InputBinding2;
import app.fragment.BaseFragment;
import app.ui.SimpleTextWatcher;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EditSignatureFragment extends BaseFragment<InputBinding2> {
    @Override
    public void onBindingReady(final InputBinding2 $this$onBindingReady, Bundle savedInstanceState) {
        // Registered before the prefill, so the counter shows the loaded signature's length, for
        // example "12/30", as soon as the screen opens.
        $this$onBindingReady.inputField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                $this$onBindingReady.hintText.setText(String.valueOf(s.length()) + "/30");
            }
        });
        $this$onBindingReady.inputField.setText(UserInfoHolder.get().getSign());
        $this$onBindingReady.inputField.requestFocus();
        KeyboardUtils.showKeyboardDelayed($this$onBindingReady.inputField, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setLayoutRes(R.layout.fragment_edit_signature);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_id_save) {
            // Only the emptiness check uses the trimmed text. A field of only whitespace trims to
            // "" and triggers the toast.
            if (Intrinsics.areEqual((Object) "", (Object) StringsKt.trim((CharSequence) ((InputBinding2) getBinding()).inputField.getText().toString()).toString())) {
                ToastUtils.showShortResource(R.string.personal_signature_not_empty);
                // Returning true consumes the click, so nothing is sent and the screen stays open.
                return true;
            }
            KeyboardUtils.hideKeyboardView(((InputBinding2) getBinding()).inputField);
            BaseSocket instance = BaseSocket.getInstance();
            // The untrimmed field text is what gets encoded, so any leading or trailing spaces are
            // kept in the bytes sent.
            byte[] bytes = ((InputBinding2) getBinding()).inputField.getText().toString().getBytes(Charsets.UTF_8);
            instance.modifySignature(bytes);
            androidx.navigation.fragment.FragmentKt.findNavController(this).navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }
}
