package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code system_chat_layout}: its root alone, with no view or variable bound.
 */
public class SystemChatLayoutBinding extends RootOnlyBinding {

    public SystemChatLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
