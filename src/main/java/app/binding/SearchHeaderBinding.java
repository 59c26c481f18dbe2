/*
 * Holds a search header's views, set once in the constructor: two ConstraintLayouts, an edit text,
 * two image views, a list and a text view. Four have aliases that point at the same objects:
 * clContent is cl_container, contentLayout is ll_select, etInput is et_search and recyclerView is
 * rv. The click listener is a bindable field whose setter the subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cl_container;

  @NonNull
  public final EditText et_search;

  @NonNull
  public final ConstraintLayout ll_select;

  @NonNull
  public final ImageView mv_back;

  @NonNull
  public final ImageView mv_right;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv_center_top;
  // the names the screens read these views under
  public final ConstraintLayout clContent;
  public final ConstraintLayout contentLayout;
  public final EditText etInput;
  public final RecyclerView recyclerView;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl_container, EditText et_search, ConstraintLayout ll_select, ImageView mv_back,
      ImageView mv_right, RecyclerView rv, TextView tv_center_top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl_container = cl_container;
    this.et_search = et_search;
    this.ll_select = ll_select;
    this.mv_back = mv_back;
    this.mv_right = mv_right;
    this.rv = rv;
    this.tv_center_top = tv_center_top;
    this.clContent = cl_container;
    this.contentLayout = ll_select;
    this.etInput = et_search;
    this.recyclerView = rv;
  }

  /**
   * Abstract: what storing or clearing the listener does to the views is decided by the subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
