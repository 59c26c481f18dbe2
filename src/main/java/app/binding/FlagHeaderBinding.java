/*
 * Holds an empty state view, a load-more list and a colored swipe refresh layout, set once in the
 * constructor. The refresh layout and the list are also exposed as actionView and titleView, the
 * same objects under other names, while the empty state view has only its id. A bindable enabled
 * flag lives here, and the subclass supplies setEnabled.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public abstract class FlagHeaderBinding extends ViewDataBinding {

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final ColorSwipeRefreshLayout refreshLayout;
  // the names the screens read these views under
  public final ColorSwipeRefreshLayout actionView;
  public final LoadMoreRecyclerView titleView;

  /**
   * Defaults to false; it is changed through the subclass's setEnabled or the setEnabledFlag
   * wrapper.
   */
  @Bindable
  protected boolean enabled;

  protected FlagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyStateView, LoadMoreRecyclerView recyclerView,
      ColorSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.actionView = refreshLayout;
    this.titleView = recyclerView;
  }

  public abstract void setEnabled(boolean enabled);

    /** The list pages' name for setEnabled. */
    public void setEnabledFlag(boolean value) {
        setEnabled(value);
    }
}
