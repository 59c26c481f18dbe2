package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code my_dynamic_new_message_adapter}: its root alone, with no view or variable bound.
 */
public class MyDynamicNewMessageAdapterBinding extends RootOnlyBinding {

    public MyDynamicNewMessageAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
