/*
 * Holds a title, a description and an arrow view typed as a Button, plus a bindable click listener
 * whose setter is left to the subclass. Only the title has an alias, titleText, which is the same
 * object as title_text_view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledButtonBinding extends ViewDataBinding {

  @NonNull
  public final TextView desc_text_view;

  @NonNull
  public final Button iv_arrow;

  @NonNull
  public final TextView title_text_view;
  // the names the screens read these views under
  public final TextView titleText;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected LabeledButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc_text_view, Button iv_arrow, TextView title_text_view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc_text_view = desc_text_view;
    this.iv_arrow = iv_arrow;
    this.title_text_view = title_text_view;
    this.titleText = title_text_view;
  }

  /**
   * Abstract: storing the listener and any rebinding depend on the subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
