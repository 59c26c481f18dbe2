package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code mv_room_menu_df}: its root alone, with no view or variable bound.
 */
public class MvRoomMenuDfBinding extends RootOnlyBinding {

    public MvRoomMenuDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
