package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code my_article_fragment}: its root alone, with no view or variable bound.
 */
public class MyArticleFragmentBinding extends RootOnlyBinding {

    public MyArticleFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
