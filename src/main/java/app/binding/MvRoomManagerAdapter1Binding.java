package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code mv_room_manager_adapter1}: its root alone, with no view or variable bound.
 */
public class MvRoomManagerAdapter1Binding extends RootOnlyBinding {

    public MvRoomManagerAdapter1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
