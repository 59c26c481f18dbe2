/*
 * Holds the views of an action panel layout as public final fields, filled once by the protected
 * constructor that a subclass calls with the views it located. Each view is reachable under two
 * names: its layout id and an alias assigned from the same argument, so both fields refer to the
 * same object. A bindable click listener is stored here, but writing it is left to the subclass's
 * setClickListener, while getClickListener only reads the field back.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.widget.DanBadgeView;
import app.widget.FrescoImageView;

public abstract class ActionPanelBinding2 extends ViewDataBinding {

  @NonNull
  public final Button bt_group;

  @NonNull
  public final FrescoImageView iv_game_icon_one;

  @NonNull
  public final FrescoImageView iv_game_icon_three;

  @NonNull
  public final ImageView iv_game_icon_two;

  @NonNull
  public final FrescoImageView iv_head_image;

  @NonNull
  public final DanBadgeView ll_bottom_big_data;

  @NonNull
  public final DanBadgeView ll_bottom_middle_data;

  @NonNull
  public final TextView tv_game_name_one;

  @NonNull
  public final TextView tv_game_name_three;

  @NonNull
  public final TextView tv_game_name_two;

  @NonNull
  public final TextView tv_rebate;
  // the names the screens read these views under
  public final DanBadgeView firstBadge;
  public final DanBadgeView secondBadge;
  public final FrescoImageView firstIcon;
  public final FrescoImageView thirdIcon;
  public final ImageView logoView;
  public final FrescoImageView ivMatching;
  public final TextView firstLabel;
  public final TextView secondLabel;
  public final TextView thirdLabel;
  public final TextView footerLabel;
  public final Button primaryButton;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected ActionPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button bt_group, FrescoImageView iv_game_icon_one, FrescoImageView iv_game_icon_three,
      ImageView iv_game_icon_two, FrescoImageView iv_head_image, DanBadgeView ll_bottom_big_data,
      DanBadgeView ll_bottom_middle_data, TextView tv_game_name_one, TextView tv_game_name_three,
      TextView tv_game_name_two, TextView tv_rebate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt_group = bt_group;
    this.iv_game_icon_one = iv_game_icon_one;
    this.iv_game_icon_three = iv_game_icon_three;
    this.iv_game_icon_two = iv_game_icon_two;
    this.iv_head_image = iv_head_image;
    this.ll_bottom_big_data = ll_bottom_big_data;
    this.ll_bottom_middle_data = ll_bottom_middle_data;
    this.tv_game_name_one = tv_game_name_one;
    this.tv_game_name_three = tv_game_name_three;
    this.tv_game_name_two = tv_game_name_two;
    this.tv_rebate = tv_rebate;
    // The aliases are assigned from the constructor arguments, so firstBadge ==
    // ll_bottom_big_data. The mapping is: secondLabel is tv_game_name_two, thirdLabel is
    // tv_game_name_three, firstIcon is iv_game_icon_one, thirdIcon is iv_game_icon_three, and
    // logoView is iv_game_icon_two, a plain ImageView.
    this.firstBadge = ll_bottom_big_data;
    this.secondBadge = ll_bottom_middle_data;
    this.firstIcon = iv_game_icon_one;
    this.thirdIcon = iv_game_icon_three;
    this.logoView = iv_game_icon_two;
    this.ivMatching = iv_head_image;
    this.firstLabel = tv_game_name_one;
    this.secondLabel = tv_game_name_two;
    this.thirdLabel = tv_game_name_three;
    this.footerLabel = tv_rebate;
    this.primaryButton = bt_group;
  }

  /**
   * Abstract: storing the listener and any rebinding happen in the subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Returns whatever setClickListener last stored, or null if nothing has been set yet.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
