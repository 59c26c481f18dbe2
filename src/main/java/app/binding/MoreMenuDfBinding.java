package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code more_menu_df}: its root alone, with no view or variable bound.
 */
public class MoreMenuDfBinding extends RootOnlyBinding {

    public MoreMenuDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
