package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code beauty_preview_df}: its root alone, with no view or variable bound.
 */
public class BeautyPreviewDfBinding extends RootOnlyBinding {

    public BeautyPreviewDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
