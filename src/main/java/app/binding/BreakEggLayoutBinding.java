package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code break_egg_layout}: its root alone, with no view or variable bound.
 */
public class BreakEggLayoutBinding extends RootOnlyBinding {

    public BreakEggLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
