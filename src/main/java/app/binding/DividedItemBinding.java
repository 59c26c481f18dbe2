/*
 * Holds a divider view and an image view of a list item, each reachable under its layout id and an
 * alias. The constructor points dividerView at view2 and itemView at wager_img, so either name
 * reaches the same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class DividedItemBinding extends ViewDataBinding {

  @NonNull
  public final View view2;

  @NonNull
  public final FrescoImageView wager_img;
  // the names the screens read these views under
  public final View dividerView;
  public final FrescoImageView itemView;

  protected DividedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view2, FrescoImageView wager_img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view2 = view2;
    this.wager_img = wager_img;
    this.dividerView = view2;
    this.itemView = wager_img;
  }
}
