/*
 * Holds the views of a feed detail layout as public final fields set once in the constructor: a
 * container, an input box, a topic Flow, a video Group, three images, a round image, two
 * RecyclerViews and two texts. Unlike most neighbouring bindings, it exposes each view only under
 * its layout id, with no alias fields. The click listener is a bindable property stored here, and
 * its setter is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.RoundImageView;

public abstract class FeedDetailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cl_container;

  @NonNull
  public final EditText et_content;

  @NonNull
  public final Flow f_topic;

  @NonNull
  public final Group g_video;

  @NonNull
  public final ImageView iv_first;

  @NonNull
  public final ImageView iv_second;

  @NonNull
  public final ImageView iv_third;

  @NonNull
  public final RoundImageView riv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv_content;

  @NonNull
  public final TextView tv_author;

  @NonNull
  public final TextView tv_title;

  /**
   * Null until a subclass's setClickListener stores a listener; there is no getter here, so only
   * subclasses read it.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected FeedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl_container, EditText et_content, Flow f_topic, Group g_video, ImageView iv_first,
      ImageView iv_second, ImageView iv_third, RoundImageView riv, RecyclerView rv,
      RecyclerView rv_content, TextView tv_author, TextView tv_title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl_container = cl_container;
    this.et_content = et_content;
    this.f_topic = f_topic;
    this.g_video = g_video;
    this.iv_first = iv_first;
    this.iv_second = iv_second;
    this.iv_third = iv_third;
    this.riv = riv;
    this.rv = rv;
    this.rv_content = rv_content;
    this.tv_author = tv_author;
    this.tv_title = tv_title;
  }

  /**
   * Abstract: what a call does, including a call with null, depends on the subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
