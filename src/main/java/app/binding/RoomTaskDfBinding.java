package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code room_task_df}: its root alone, with no view or variable bound.
 */
public class RoomTaskDfBinding extends RootOnlyBinding {

    public RoomTaskDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
