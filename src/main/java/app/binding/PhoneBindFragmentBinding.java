package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code phone_bind_fragment}: its root alone, with no view or variable bound.
 */
public class PhoneBindFragmentBinding extends RootOnlyBinding {

    public PhoneBindFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
