/*
 * Holds a load-more list inside a colored swipe refresh layout, each also exposed under an alias,
 * plus a bindable enabled flag whose setter the subclass provides.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class FlagFooterBinding extends ViewDataBinding {

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final ColorSwipeRefreshLayout refreshLayout;
  // the names the screens read these views under
  public final ColorSwipeRefreshLayout actionView;
  public final LoadMoreRecyclerView titleView;

  @Bindable
  protected boolean enabled;

  protected FlagFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, ColorSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // actionView is the refresh layout and titleView is the list: the same objects as the id-named
    // fields.
    this.actionView = refreshLayout;
    this.titleView = recyclerView;
  }

  public abstract void setEnabled(boolean enabled);

    /** The list pages' name for setEnabled. */
    public void setEnabledFlag(boolean value) {
        setEnabled(value);
    }
}
