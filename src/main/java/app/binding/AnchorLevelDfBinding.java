package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code anchor_level_df}: its root alone, with no view or variable bound.
 */
public class AnchorLevelDfBinding extends RootOnlyBinding {

    public AnchorLevelDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
