/*
 * Concrete binding for a layout with a root ConstraintLayout, an AppWebView and a loading view;
 * the constructor finds them through mapBindings and passes them to BindingBase. It binds no
 * variables and observes no fields, so its rebind cycle only sets and clears one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.AppWebView;

/**
 * WebViewBinding - DataBinding for the web view layout
 */
public class WebViewBinding extends BindingBase {

    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.webView, 1);
        VIEW_IDS.put(R.id.view_loading, 2);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 3, null, VIEW_IDS));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slot 2, the loading view, is passed before slot 1, the web view, because that is the
        // order in which BindingBase's constructor takes them.
        super(bindingComponent, root, 0,
            (View) bindingViews[2],
            (AppWebView) bindingViews[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting bit 0x1 makes hasPendingBindings true until the pass that requestRebind
        // schedules clears it again.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
