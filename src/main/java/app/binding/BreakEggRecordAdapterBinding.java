package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code break_egg_record_adapter}: its root alone, with no view or variable bound.
 */
public class BreakEggRecordAdapterBinding extends RootOnlyBinding {

    public BreakEggRecordAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
