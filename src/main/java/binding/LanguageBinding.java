package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for the language page: the list of languages to choose from.
 */
public abstract class LanguageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView languageList;

    protected LanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView languageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageList = languageList;
    }
}
