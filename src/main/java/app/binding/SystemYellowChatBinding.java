package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code system_yellow_chat}: its root alone, with no view or variable bound.
 */
public class SystemYellowChatBinding extends RootOnlyBinding {

    public SystemYellowChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
