/*
 * Lets the user edit their nickname. The field is prefilled from UserInfoHolder and a counter
 * shows the current length out of 15. The save menu item checks the text, sends it to BaseSocket
 * as UTF-8 bytes, then navigates up. onCreate must enable the options menu and set the layout
 * before the view is built. A failed check shows a toast and leaves the screen open.
 */
package app.family;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.binding.InfoPanelBinding2;
import app.fragment.BaseFragment;
import app.ui.SimpleTextWatcher;
import app.util.KeyboardUtils;
import app.util.TextFormatUtils;
import app.util.ToastUtils;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EditNicknameFragment extends BaseFragment<InfoPanelBinding2> {
    @Override
    public void onBindingReady(final InfoPanelBinding2 $this$onBindingReady, Bundle savedInstanceState) {
        // The watcher is attached before the prefill below, so the counter also reflects the
        // initial nickname. For a 6-character name it reads "6/15".
        $this$onBindingReady.inputField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                $this$onBindingReady.titleText.setText(String.valueOf(s.length()) + "/15");
            }
        });
        $this$onBindingReady.inputField.setText(UserInfoHolder.get().getNickname());
        $this$onBindingReady.inputField.requestFocus();
        // The 100 ms delay gives the focused field time to be laid out before the keyboard is
        // asked to show.
        KeyboardUtils.showKeyboardDelayed(((InfoPanelBinding2) getBinding()).inputField, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setLayoutRes(R.layout.edit_nickname_fragment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_id_save) {
            // This trimmed copy is used only for the checks below. A field holding only spaces
            // becomes blank here.
            String text = StringsKt.trim((CharSequence) ((InfoPanelBinding2) getBinding()).inputField.getText().toString()).toString();
            if (StringsKt.isBlank(text)) {
                ToastUtils.showShortResource(R.string.name_cannot_null);
                // Returning true consumes the menu click, so the fragment stays open for
                // correction.
                return true;
            }
            String str = text;
            // This counter only ever holds 0 or 1 and acts as a flag. The loop stops at the first
            // override mark it finds.
            int rtlCharacterCount = 0;
            char[] charArray = str.toCharArray();
            int length = charArray.length;
            int i = 0;
            // Look for the right-to-left (U+202E) and left-to-right (U+202D) override marks.
            while (true) {
                if (i < length) {
                    char t = charArray[i];
                    if (t == '\u202e' || t == '\u202d') {
                        rtlCharacterCount = 1;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (rtlCharacterCount != 0) {
                ToastUtils.showShortResource(R.string.renamecontainleftwronghint);
                return true;
            }
            KeyboardUtils.hideKeyboardView(((InfoPanelBinding2) getBinding()).inputField);
            BaseSocket instance = BaseSocket.getInstance();
            // The bytes sent come from trimText applied to the field's current text, not from the
            // trimmed copy that was checked.
            String trimText = TextFormatUtils.trimText(((InfoPanelBinding2) getBinding()).inputField.getText().toString());
            byte[] bytes = trimText.getBytes(Charsets.UTF_8);
            instance.modifyNickName(bytes);
            androidx.navigation.fragment.FragmentKt.findNavController(this).navigateUp();
        }
        // Also reached after a save, so the superclass result is returned in that case too.
        return super.onOptionsItemSelected(item);
    }
}
