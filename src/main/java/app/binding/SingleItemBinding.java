/*
 * Holds a single banner view under two names, banner_view and contentItem. Both are set from the
 * one constructor argument, so a change made through either is seen through the other.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.BannerView;

public abstract class SingleItemBinding extends ViewDataBinding {

  @NonNull
  public final BannerView banner_view;
  // the names the screens read these views under
  public final BannerView contentItem;

  protected SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner_view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner_view = banner_view;
    this.contentItem = banner_view;
  }
}
