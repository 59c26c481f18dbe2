/*
 * Holds an empty state view, a root ConstraintLayout and a context menu list, with the list also
 * exposed as actionView, the same object as scrollView. A bindable enabled flag lives here,
 * changed through the subclass's setEnabled or the setEnabledFlag wrapper.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.widget.ContextMenuRecyclerView;
import app.widget.EmptyStateView;

public abstract class ToggleHeaderBinding extends ViewDataBinding {

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ContextMenuRecyclerView scrollView;
  // the names the screens read these views under
  public final ContextMenuRecyclerView actionView;

  @Bindable
  protected boolean enabled;

  protected ToggleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyStateView, ConstraintLayout root, ContextMenuRecyclerView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateView = emptyStateView;
    this.root = root;
    this.scrollView = scrollView;
    this.actionView = scrollView;
  }

  public abstract void setEnabled(boolean enabled);

    /** The message page's name for setEnabled. */
    public void setEnabledFlag(boolean value) {
        setEnabled(value);
    }
}
