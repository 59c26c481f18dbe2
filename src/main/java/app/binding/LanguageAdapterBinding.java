package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code language_adapter}: its root alone, with no view or variable bound.
 */
public class LanguageAdapterBinding extends RootOnlyBinding {

    public LanguageAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
