package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code farm_messae_adapter}: its root alone, with no view or variable bound.
 */
public class FarmMessaeAdapterBinding extends RootOnlyBinding {

    public FarmMessaeAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
