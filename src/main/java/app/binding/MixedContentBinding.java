/*
 * Holds nine views of a card layout as public final fields set once: a date badge, a container,
 * three images, a level icon, two texts and a level text. Every view except cl_container is also
 * exposed under an alias assigned from the same argument, so both names reach one object. The
 * aliases map as follows: titleText is tv_bonus, subtitleText is tv_players, avatarView is
 * image_three, headerItem is badge_view, thirdItem is iv_vip_head_frame and footerItem is
 * tv_top_right_number_layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;

public abstract class MixedContentBinding extends ViewDataBinding {

  @NonNull
  public final DateBadgeView badge_view;

  @NonNull
  public final ConstraintLayout cl_container;

  @NonNull
  public final FrescoImageView image_one;

  @NonNull
  public final ImageView image_three;

  @NonNull
  public final FrescoImageView image_two;

  @NonNull
  public final LevelIconView iv_vip_head_frame;

  @NonNull
  public final TextView tv_bonus;

  @NonNull
  public final TextView tv_players;

  @NonNull
  public final LevelTextView tv_top_right_number_layout;
  // the names the screens read these views under
  public final TextView subtitleText;
  public final TextView titleText;
  public final FrescoImageView firstItem;
  public final FrescoImageView secondItem;
  public final ImageView avatarView;
  public final LevelTextView footerItem;
  public final LevelIconView thirdItem;
  public final DateBadgeView headerItem;

  /**
   * Parameters come in id order, not alias order; several share the TextView or FrescoImageView
   * type, so two swapped arguments would compile and bind the wrong views.
   */
  protected MixedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateBadgeView badge_view, ConstraintLayout cl_container, FrescoImageView image_one,
      ImageView image_three, FrescoImageView image_two, LevelIconView iv_vip_head_frame,
      TextView tv_bonus, TextView tv_players, LevelTextView tv_top_right_number_layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge_view = badge_view;
    this.cl_container = cl_container;
    this.image_one = image_one;
    this.image_three = image_three;
    this.image_two = image_two;
    this.iv_vip_head_frame = iv_vip_head_frame;
    this.tv_bonus = tv_bonus;
    this.tv_players = tv_players;
    this.tv_top_right_number_layout = tv_top_right_number_layout;
    // cl_container gets no alias; it is reached only by its id.
    this.subtitleText = tv_players;
    this.titleText = tv_bonus;
    this.firstItem = image_one;
    this.secondItem = image_two;
    this.avatarView = image_three;
    this.footerItem = tv_top_right_number_layout;
    this.thirdItem = iv_vip_head_frame;
    this.headerItem = badge_view;
  }
}
