/*
 * Edits the family notice held by the activity's RoomNoticeViewModel. onBindingReady fills the
 * input with the current notice, shows its length out of 100 and opens the keyboard. The save item
 * hides the keyboard and publishes the trimmed text through the view model. Once the publish
 * succeeds the fragment navigates up; if it fails, ErrorToaster shows the error.
 */
package app.family;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.binding.EditFamilyNoticeFragmentBinding;
import app.error.ErrorToaster;
import app.fragment.BaseFragment;
import app.ui.SimpleTextWatcher;
import app.util.KeyboardUtils;
import app.viewmodel.RoomNoticeViewModel;
import jx.lv.gt.R;

/** The family owner's editor of the family notice, opened from the notice on the family page. */
public final class EditFamilyNoticeFragment extends BaseFragment<EditFamilyNoticeFragmentBinding> {

    /**
     * Looks the field up on every call instead of keeping it, so it works whenever the binding's
     * root exists.
     */
    private EditText inputField() {
        return getBinding().getRoot().findViewById(R.id.input_field);
    }

    /** The family page's view model, kept by the activity: the notice shown there. */
    private RoomNoticeViewModel getFamilyViewModel() {
        // Scoped to the activity, so this editor and the family page share one instance and its
        // notice.
        return new ViewModelProvider(requireActivity()).get(RoomNoticeViewModel.class);
    }

    @Override
    public void onBindingReady(final EditFamilyNoticeFragmentBinding $this$onBindingReady, Bundle savedInstanceState) {
        final TextView hintText = $this$onBindingReady.getRoot().findViewById(R.id.hint_text);
        // The watcher is added before setText, so filling in the current notice already updates
        // the counter; a 12-character notice shows 12/100.
        inputField().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hintText.setText(String.valueOf(s.length()) + "/100");
            }
        });
        inputField().setText(getFamilyViewModel().getNotice2().getValue());
        inputField().requestFocus();
        KeyboardUtils.showKeyboardDelayed(inputField(), 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setLayoutRes(R.layout.edit_family_notice_fragment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_id_save) {
            KeyboardUtils.hideKeyboardView(inputField());
            getFamilyViewModel().publishNotice(inputField().getText().toString().trim()).subscribe(
                    notice -> androidx.navigation.fragment.FragmentKt.findNavController(this).navigateUp(),
                    ErrorToaster::show);
        }
        return super.onOptionsItemSelected(item);
    }
}
