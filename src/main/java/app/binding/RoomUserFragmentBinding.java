package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code room_user_fragment}: its root alone, with no view or variable bound.
 */
public class RoomUserFragmentBinding extends RootOnlyBinding {

    public RoomUserFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
