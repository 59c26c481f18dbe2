/*
 * Holds the four views of a card with an image, a button and two text lines, and gives three of
 * them a second name for screens to read. The constructor assigns every field once, and the alias
 * fields are the same objects as the id-named ones: iconView == head_image, secondaryText ==
 * title_one and primaryText == title_three, while payment_amount_one has no alias.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ButtonCardBinding extends ViewDataBinding {

  @NonNull
  public final FrescoImageView head_image;

  @NonNull
  public final Button payment_amount_one;

  @NonNull
  public final TextView title_one;

  @NonNull
  public final TextView title_three;
  // the names the screens read these views under
  public final FrescoImageView iconView;
  public final TextView secondaryText;
  public final TextView primaryText;

  protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView head_image, Button payment_amount_one, TextView title_one,
      TextView title_three) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head_image = head_image;
    this.payment_amount_one = payment_amount_one;
    this.title_one = title_one;
    this.title_three = title_three;
    this.iconView = head_image;
    this.secondaryText = title_one;
    this.primaryText = title_three;
  }
}
