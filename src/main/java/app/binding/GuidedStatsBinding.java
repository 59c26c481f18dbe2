/*
 * Holds a guideline, three image views and three labels of a stats layout, each assigned once in
 * the constructor, and also stores aliases that are the same objects. iv_place1 and iv_place2 are
 * FrescoImageViews, while iv_place3 is a DanBadgeView, so thirdItem has that type too. The
 * guideline and tv_place1 have no alias and are read only by their ids, while labelTwo and
 * labelThree are tv_place2 and tv_place3.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.widget.DanBadgeView;
import app.widget.FrescoImageView;

public abstract class GuidedStatsBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final FrescoImageView iv_place1;

  @NonNull
  public final FrescoImageView iv_place2;

  @NonNull
  public final DanBadgeView iv_place3;

  @NonNull
  public final TextView tv_place1;

  @NonNull
  public final TextView tv_place2;

  @NonNull
  public final TextView tv_place3;
  // the names the screens read these views under
  public final FrescoImageView firstItem;
  public final FrescoImageView secondItem;
  public final DanBadgeView thirdItem;
  public final TextView labelTwo;
  public final TextView labelThree;

  protected GuidedStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline6, FrescoImageView iv_place1, FrescoImageView iv_place2,
      DanBadgeView iv_place3, TextView tv_place1, TextView tv_place2, TextView tv_place3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline6 = guideline6;
    this.iv_place1 = iv_place1;
    this.iv_place2 = iv_place2;
    this.iv_place3 = iv_place3;
    this.tv_place1 = tv_place1;
    this.tv_place2 = tv_place2;
    this.tv_place3 = tv_place3;
    this.firstItem = iv_place1;
    this.secondItem = iv_place2;
    this.thirdItem = iv_place3;
    this.labelTwo = tv_place2;
    this.labelThree = tv_place3;
  }
}
