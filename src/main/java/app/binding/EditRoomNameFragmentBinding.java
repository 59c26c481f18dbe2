package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code edit_room_name_fragment}: its root alone, with no view or variable bound.
 */
public class EditRoomNameFragmentBinding extends RootOnlyBinding {

    public EditRoomNameFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
