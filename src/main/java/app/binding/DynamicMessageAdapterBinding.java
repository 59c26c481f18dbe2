package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code dynamic_message_adapter}: its root alone, with no view or variable bound.
 */
public class DynamicMessageAdapterBinding extends RootOnlyBinding {

    public DynamicMessageAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
