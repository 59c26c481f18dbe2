/*
 * Holds fourteen views of a scrolling detail layout: left and right groups each with a number, a
 * tag and a text view, a user header, a list, and a warning text. Every id-named field except
 * vale_right_text_view also has an alias assigned from the same argument, so both names reach one
 * object. A bindable click listener is stored here, with its setter left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.FontTextView;
import app.widget.FrescoImageView;

public abstract class ScrollableDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView tv_adopt_jackpot;

  @NonNull
  public final FrescoImageView tv_user_head_view;

  @NonNull
  public final TextView tv_user_name;

  @NonNull
  public final TextView tv_user_title;

  @NonNull
  public final FontTextView vale_left_number_view;

  @NonNull
  public final TextView vale_left_tag_view;

  @NonNull
  public final TextView vale_left_text_view;

  @NonNull
  public final FontTextView vale_right_number_view;

  @NonNull
  public final TextView vale_right_tag_view;

  @NonNull
  public final TextView vale_right_text_view;

  @NonNull
  public final TextView warning_text_view;
  // the names the screens read these views under
  public final FrescoImageView avatarView;
  public final TextView footerText;
  public final TextView captionTwo;
  public final RecyclerView itemList;
  public final LinearLayout leftColumn;
  public final LinearLayout rightColumn;
  public final NestedScrollView scrollContainer;
  public final TextView nameText;
  public final TextView captionOne;
  public final TextView countOne;
  public final TextView countTwo;
  public final FontTextView badgeOne;
  public final FontTextView badgeTwo;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The views come in id order, which differs from the alias order; since many parameters share
   * the TextView type, a swapped argument would compile and bind the wrong view.
   */
  protected ScrollableDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout left, LinearLayout right, NestedScrollView scrollView,
      RecyclerView tv_adopt_jackpot, FrescoImageView tv_user_head_view, TextView tv_user_name,
      TextView tv_user_title, FontTextView vale_left_number_view, TextView vale_left_tag_view,
      TextView vale_left_text_view, FontTextView vale_right_number_view,
      TextView vale_right_tag_view, TextView vale_right_text_view, TextView warning_text_view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.right = right;
    this.scrollView = scrollView;
    this.tv_adopt_jackpot = tv_adopt_jackpot;
    this.tv_user_head_view = tv_user_head_view;
    this.tv_user_name = tv_user_name;
    this.tv_user_title = tv_user_title;
    this.vale_left_number_view = vale_left_number_view;
    this.vale_left_tag_view = vale_left_tag_view;
    this.vale_left_text_view = vale_left_text_view;
    this.vale_right_number_view = vale_right_number_view;
    this.vale_right_tag_view = vale_right_tag_view;
    this.vale_right_text_view = vale_right_text_view;
    this.warning_text_view = warning_text_view;
    // The aliases do not follow the id names: footerText is tv_user_name, captionTwo is
    // tv_user_title, nameText is warning_text_view, countOne and countTwo are the left and right
    // tag views, and badgeOne and badgeTwo are the FontTextView number views.
    this.avatarView = tv_user_head_view;
    this.footerText = tv_user_name;
    this.captionTwo = tv_user_title;
    this.itemList = tv_adopt_jackpot;
    this.leftColumn = left;
    this.rightColumn = right;
    this.scrollContainer = scrollView;
    this.nameText = warning_text_view;
    this.captionOne = vale_left_text_view;
    this.countOne = vale_left_tag_view;
    this.countTwo = vale_right_tag_view;
    this.badgeOne = vale_left_number_view;
    this.badgeTwo = vale_right_number_view;
  }

  /**
   * Abstract: the subclass decides how a stored listener, or null, reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
