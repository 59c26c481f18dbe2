/*
 * Holds an image view and a name text view of a list item, set once in the constructor and exposed
 * only under their ids; there are no bindable variables and no aliases.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class TitledItemBinding extends ViewDataBinding {

  @NonNull
  public final FrescoImageView image_view;

  @NonNull
  public final TextView tv_name;

  protected TitledItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView image_view, TextView tv_name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image_view = image_view;
    this.tv_name = tv_name;
  }
}
