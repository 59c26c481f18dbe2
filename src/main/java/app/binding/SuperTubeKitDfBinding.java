package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code super_tube_kit_df}: its root alone, with no view or variable bound.
 */
public class SuperTubeKitDfBinding extends RootOnlyBinding {

    public SuperTubeKitDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
