package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code room_task_adapter1}: its root alone, with no view or variable bound.
 */
public class RoomTaskAdapter1Binding extends RootOnlyBinding {

    public RoomTaskAdapter1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
