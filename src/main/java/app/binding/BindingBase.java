/*
 * Base binding for a page that shows an AppWebView and a separate loading view. Subclasses pass
 * both views, along with the component, root and local field count, to the constructor, which
 * stores them in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A web page with a loading view over it.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View loadingView;
    @NonNull
    public final app.widget.AppWebView webView;
    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View loadingView
        , app.widget.AppWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.webView = webView;
    }
}
