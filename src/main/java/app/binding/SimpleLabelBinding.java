/*
 * Holds a single text view, reachable both as tv_copy and as labelView; the two fields are set
 * from the same argument, so they always refer to one object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLabelBinding extends ViewDataBinding {

  @NonNull
  public final TextView tv_copy;
  // the names the screens read these views under
  public final TextView labelView;

  protected SimpleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv_copy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv_copy = tv_copy;
    this.labelView = tv_copy;
  }
}
