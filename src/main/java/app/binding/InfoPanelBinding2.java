/*
 * Holds an input field and two text views, with aliases for two of them: inputField is numberView
 * and titleText is subTitle, not titleView. Both names reach the same objects, set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding2 extends ViewDataBinding {

  @NonNull
  public final EditText numberView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView titleView;
  // the names the screens read these views under
  public final EditText inputField;
  public final TextView titleText;

  protected InfoPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText numberView, TextView subTitle, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberView = numberView;
    this.subTitle = subTitle;
    this.titleView = titleView;
    this.inputField = numberView;
    this.titleText = subTitle;
  }
}
