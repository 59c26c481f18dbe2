/*
 * Edits either the room's notice or its name, chosen by the boolean argument "notice", against the
 * activity-scoped RoomAdminViewModel2. That choice picks the layout in onCreate, the limit shown
 * in the counter (100 for the notice, 20 for the name) and the LiveData that supplies and receives
 * the text. Saving sends the trimmed text to the chat server through BaseSocket, writes it into
 * that LiveData so the settings page shows it, and navigates up without waiting for an answer.
 */
package app.family;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.fragment.BaseFragment;
import app.ui.SimpleTextWatcher;
import app.util.KeyboardUtils;
import app.viewmodel.RoomAdminViewModel2;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/**
 * The room settings' editor of the room's name, or of its notice with the argument "notice": the
 * saved text goes to the chat server and back to the settings page.
 */
public final class EditRoomTextFragment extends BaseFragment<ViewDataBinding> {

    private boolean isNotice() {
        // Missing arguments or a missing key read as false, so the fragment edits the name by
        // default.
        return getArguments() != null && getArguments().getBoolean("notice");
    }

    private EditText inputField() {
        return getBinding().getRoot().findViewById(R.id.input_field);
    }

    /** The settings page's view model, kept by the activity: the room, its name and notice. */
    private RoomAdminViewModel2 getRoomViewModel() {
        return new ViewModelProvider(requireActivity()).get(RoomAdminViewModel2.class);
    }

    private MutableLiveData<String> shownText() {
        // The subtitle holds the notice and the title holds the name. The same LiveData fills the
        // input and is written on save.
        return isNotice() ? getRoomViewModel().getSubtitle() : getRoomViewModel().getTitle();
    }

    @Override
    public void onBindingReady(ViewDataBinding binding, Bundle savedInstanceState) {
        final TextView hintText = binding.getRoot().findViewById(R.id.hint_text);
        // The limit appears in the counter text; a 7-character name shows 7/20.
        final int max = isNotice() ? 100 : 20;
        inputField().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hintText.setText(s.length() + "/" + max);
            }
        });
        inputField().setText(shownText().getValue());
        inputField().requestFocus();
        KeyboardUtils.showKeyboardDelayed(inputField(), 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setLayoutRes(isNotice() ? R.layout.edit_room_notice_fragment : R.layout.edit_room_name_fragment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_id_save) {
            String text = inputField().getText().toString().trim();
            KeyboardUtils.hideKeyboardView(inputField());
            long roomId = getRoomViewModel().getRoomId();
            if (isNotice()) {
                BaseSocket.getInstance().setRoomNotice(roomId, text);
            } else {
                BaseSocket.getInstance().editRoomName(roomId, text);
            }
            // The LiveData is set right after the socket call, so the settings page shows the new
            // text before any server answer.
            shownText().setValue(text);
            FragmentKt.findNavController(this).navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }
}
