package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code mv_room_manager_fragment}: its root alone, with no view or variable bound.
 */
public class MvRoomManagerFragmentBinding extends RootOnlyBinding {

    public MvRoomManagerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
