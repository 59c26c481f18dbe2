/*
 * Holds an image view, a MagicIndicator tab strip and a ViewPager, each only under its id and set
 * once in the constructor. A bindable click listener is stored here, and writing it is left to the
 * subclass's setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding7 extends ViewDataBinding {

  @NonNull
  public final ImageView iv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected TabPagerBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: the effect of a call, including with null, depends on the subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
