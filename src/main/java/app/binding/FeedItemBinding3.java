/*
 * Wires up a layout of images, texts and lists: it locates 37 views, attaches fourteen click
 * forwarders to image and text views, and switches two containers by a boolean. setEnabled and
 * setClickListener record a dirty bit and request a rebind, and executeBindings later takes and
 * clears the bits under the lock and applies only what changed. Each forwarder routes back through
 * _internalCallbackOnClick to whatever click listener is current at click time, so replacing the
 * listener needs no reattaching. The two visibilities are exclusive: the empty state view is shown
 * exactly when the scrolling container is hidden.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jx.lv.gt.generated.callback.OnClickListener;
import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.EmptyStateView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;
import app.widget.NestedScrollCoordinatorLayout;
import app.widget.RoundImageView;

public class FeedItemBinding3 extends PostEditorBinding implements OnClickListener.Listener {

  /**
   * Maps the ids of twenty views to slots 17 to 36 of the bindings array that mapBindings fills;
   * slots 0 to 16 do not appear in this table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(jx.lv.gt.R.id.iv_head_bg, 17);
    sViewsWithIds.put(jx.lv.gt.R.id.tv_nickname, 18);
    sViewsWithIds.put(jx.lv.gt.R.id.age_sex_layout, 19);
    sViewsWithIds.put(jx.lv.gt.R.id.user_grade_level, 20);
    sViewsWithIds.put(jx.lv.gt.R.id.layer_id, 21);
    sViewsWithIds.put(jx.lv.gt.R.id.beauty_view, 22);
    sViewsWithIds.put(jx.lv.gt.R.id.tv_user_idx, 23);
    sViewsWithIds.put(jx.lv.gt.R.id.tv_title, 24);
    sViewsWithIds.put(jx.lv.gt.R.id.iv_original, 25);
    sViewsWithIds.put(jx.lv.gt.R.id.tv_content, 26);
    sViewsWithIds.put(jx.lv.gt.R.id.photo_recycler_view, 27);
    sViewsWithIds.put(jx.lv.gt.R.id.tv_time, 28);
    sViewsWithIds.put(jx.lv.gt.R.id.tv_comment_count, 29);
    sViewsWithIds.put(jx.lv.gt.R.id.iv_like_anim, 30);
    sViewsWithIds.put(jx.lv.gt.R.id.cl_like, 31);
    sViewsWithIds.put(jx.lv.gt.R.id.barrier1, 32);
    sViewsWithIds.put(jx.lv.gt.R.id.tv_all_comment_count, 33);
    sViewsWithIds.put(jx.lv.gt.R.id.rv_comment, 34);
    sViewsWithIds.put(jx.lv.gt.R.id.ll_input, 35);
    sViewsWithIds.put(jx.lv.gt.R.id.et_input, 36);
  }

  // bit 0x1: expanded changed, bit 0x2: click listener changed, bit 0x4: everything invalidated
  private long mDirtyFlags = -1L;

  // The names this binding gives the base binding's views; set right after the base constructor.
  private final EmptyStateView emptyStateView = postTitleBlock;
  private final ImageView iv_bottom_first = coverImage;
  private final ImageView iv_bottom_second = addImage;
  private final ImageView iv_top_first = deleteImage;
  private final ImageView iv_top_second = thumbnailImage;
  private final RoundImageView riv_top = roundImage6;
  private final RoundImageView riv_first = roundImage5;
  private final RoundImageView riv_second = roundImage4;
  private final RoundImageView riv_third = roundImage3;
  private final RoundImageView riv_fourth = roundImage2;
  private final RoundImageView riv_fifth = roundImage1;
  private final TextView tv_top_first = textView5;
  private final TextView tv_top_second = textView2;
  private final TextView tv_top_third = textView6;
  private final TextView tv_bottom = textView7;

  /**
   * Slot 0 of the bindings, the layout root; private because only this class uses it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Slot 2; its visibility follows enabled and is always the opposite of emptyStateView's.
   */
  @NonNull
  private final NestedScrollCoordinatorLayout mboundView2;

  /**
   * The fourteen forwarders are final and created once in the constructor. Each carries the id
   * passed to its OnClickListener, which is not the digit in the field name: mCallback1 has id 6.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback10;

  @Nullable
  private final View.OnClickListener mCallback11;

  @Nullable
  private final View.OnClickListener mCallback12;

  @Nullable
  private final View.OnClickListener mCallback13;

  @Nullable
  private final View.OnClickListener mCallback14;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback5;

  @Nullable
  private final View.OnClickListener mCallback6;

  @Nullable
  private final View.OnClickListener mCallback7;

  @Nullable
  private final View.OnClickListener mCallback8;

  @Nullable
  private final View.OnClickListener mCallback9;

  public FeedItemBinding3(DataBindingComponent bindingComponent, View root) {
    // The array size of 37 covers every slot the private constructor reads, 0 through 36; a slot
    // mapBindings leaves empty stays null and its cast passes null on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }

  private FeedItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of these casts must match the base constructor's parameter order; slots 17 to 36
    // are the ones assigned by the id table above.
    super(bindingComponent, root, 0
        , (DateBadgeView) bindings[19]
        , (Barrier) bindings[32]
        , (BeautyView) bindings[22]
        , (ConstraintLayout) bindings[31]
        , (EmptyStateView) bindings[1]
        , (EditText) bindings[36]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[4]
        , (RoundImageView) bindings[3]
        , (RoundImageView) bindings[13]
        , (RoundImageView) bindings[12]
        , (RoundImageView) bindings[11]
        , (RoundImageView) bindings[10]
        , (RoundImageView) bindings[9]
        , (FrescoImageView) bindings[17]
        , (FrescoImageView) bindings[30]
        , (ImageView) bindings[25]
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[21]
        , (LinearLayout) bindings[35]
        , (RecyclerView) bindings[27]
        , (RecyclerView) bindings[34]
        , (TextView) bindings[33]
        , (TextView) bindings[7]
        , (TextView) bindings[29]
        , (TextView) bindings[26]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[14]
        , (TextView) bindings[18]
        , (TextView) bindings[28]
        , (TextView) bindings[24]
        , (TextView) bindings[23]
        , (LevelTextView) bindings[20]);
    // Clears the tag on each of these views after lookup, before the root is tagged with this
    // binding.
    this.emptyStateView.setTag(null);
    this.iv_bottom_first.setTag(null);
    this.iv_bottom_second.setTag(null);
    this.iv_top_first.setTag(null);
    this.riv_top.setTag(null);
    this.riv_fifth.setTag(null);
    this.riv_fourth.setTag(null);
    this.riv_third.setTag(null);
    this.riv_second.setTag(null);
    this.riv_first.setTag(null);
    this.iv_top_second.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (NestedScrollCoordinatorLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.tv_top_second.setTag(null);
    this.tv_top_first.setTag(null);
    this.tv_top_third.setTag(null);
    this.tv_bottom.setTag(null);
    // Tags the root view with this binding so the binding can later be found from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 6);
    mCallback2 = new OnClickListener(this, 14);
    mCallback3 = new OnClickListener(this, 2);
    mCallback4 = new OnClickListener(this, 10);
    mCallback5 = new OnClickListener(this, 7);
    mCallback6 = new OnClickListener(this, 11);
    mCallback7 = new OnClickListener(this, 3);
    mCallback8 = new OnClickListener(this, 8);
    mCallback9 = new OnClickListener(this, 4);
    mCallback10 = new OnClickListener(this, 12);
    mCallback11 = new OnClickListener(this, 9);
    mCallback12 = new OnClickListener(this, 5);
    mCallback13 = new OnClickListener(this, 1);
    mCallback14 = new OnClickListener(this, 13);
    // Sets bit 0x4 alone, which executeBindings treats as a trigger for both the visibilities and
    // the listeners, so the first pass applies everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setEnabled(boolean expanded) {
    this.enabled = expanded;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Reading and clearing the bits in one locked step means a setter that runs during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean expanded = this.enabled;
    int expandedViewVISIBLEViewGONEBoundViewAndroidVISIBLEBoundViewAndroidGONE = 0;
    int expandedViewGONEViewVISIBLE = 0;

    // 0x5 is 0x1 | 0x4, so the visibilities are recomputed when enabled changed or everything was
    // invalidated. With enabled true, emptyStateView gets GONE and mboundView2 VISIBLE; with
    // false, the reverse.
    if ((dirtyFlags & 0x5L) != 0) {
        if((dirtyFlags & 0x5L) != 0) {
            if(expanded) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

        // read expanded ? View.GONE : View.VISIBLE
        expandedViewGONEViewVISIBLE = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read expanded ? View.VISIBLE : View.GONE
        expandedViewVISIBLEViewGONEBoundViewAndroidVISIBLEBoundViewAndroidGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.emptyStateView.setVisibility(expandedViewGONEViewVISIBLE);
        this.mboundView2.setVisibility(expandedViewVISIBLEViewGONEBoundViewAndroidVISIBLEBoundViewAndroidGONE);
    }
    // Listeners are attached only when bit 0x4 is set, as after invalidateAll; the forwarders are
    // final, so other passes need not reattach them.
    if ((dirtyFlags & 0x4L) != 0) {
        this.iv_bottom_first.setOnClickListener(mCallback14);
        this.iv_bottom_second.setOnClickListener(mCallback2);
        this.iv_top_first.setOnClickListener(mCallback3);
        this.riv_top.setOnClickListener(mCallback13);
        this.riv_fifth.setOnClickListener(mCallback6);
        this.riv_fourth.setOnClickListener(mCallback4);
        this.riv_third.setOnClickListener(mCallback11);
        this.riv_second.setOnClickListener(mCallback8);
        this.riv_first.setOnClickListener(mCallback5);
        this.iv_top_second.setOnClickListener(mCallback7);
        this.tv_top_second.setOnClickListener(mCallback12);
        this.tv_top_first.setOnClickListener(mCallback9);
        this.tv_top_third.setOnClickListener(mCallback1);
        this.tv_bottom.setOnClickListener(mCallback10);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // every callback id forwards the click to the same listener
    switch (sourceId) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        // A null listener drops the click silently; otherwise the clicked View is passed on
        // unchanged.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
        break;
      }
      // Ids outside 1 to 14 are ignored.
      default:
        break;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
