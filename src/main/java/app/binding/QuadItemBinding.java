/*
 * Holds a headline image, four Fresco image views and two subtitles, each reachable under its id
 * and an alias assigned from the same argument. The images are aliased in order: firstItem to
 * fourthItem are icon_one, icon_two, icon_three and iv_frame, so the frame view counts as the
 * fourth item, and headline_image is leadImage.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class QuadItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView headline_image;

  @NonNull
  public final FrescoImageView icon_one;

  @NonNull
  public final FrescoImageView icon_three;

  @NonNull
  public final FrescoImageView icon_two;

  @NonNull
  public final FrescoImageView iv_frame;

  @NonNull
  public final TextView subtitle_one;

  @NonNull
  public final TextView subtitle_two;
  // the names the screens read these views under
  public final TextView captionOne;
  public final TextView captionTwo;
  public final FrescoImageView firstItem;
  public final FrescoImageView secondItem;
  public final FrescoImageView thirdItem;
  public final FrescoImageView fourthItem;
  public final ImageView leadImage;

  /**
   * Parameters come in id order, with icon_three before icon_two, unlike the alias order; two
   * swapped arguments here would compile and silently swap the views.
   */
  protected QuadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headline_image, FrescoImageView icon_one, FrescoImageView icon_three,
      FrescoImageView icon_two, FrescoImageView iv_frame, TextView subtitle_one,
      TextView subtitle_two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline_image = headline_image;
    this.icon_one = icon_one;
    this.icon_three = icon_three;
    this.icon_two = icon_two;
    this.iv_frame = iv_frame;
    this.subtitle_one = subtitle_one;
    this.subtitle_two = subtitle_two;
    this.captionOne = subtitle_one;
    this.captionTwo = subtitle_two;
    this.firstItem = icon_one;
    this.secondItem = icon_two;
    this.thirdItem = icon_three;
    this.fourthItem = iv_frame;
    this.leadImage = headline_image;
  }
}
