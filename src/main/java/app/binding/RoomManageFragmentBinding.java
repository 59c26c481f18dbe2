package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code room_manage_fragment}: its root alone, with no view or variable bound.
 */
public class RoomManageFragmentBinding extends RootOnlyBinding {

    public RoomManageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
