package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code conversation_fragment}: its root alone, with no view or variable bound.
 */
public class ConversationFragmentBinding extends RootOnlyBinding {

    public ConversationFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
