/*
 * Binds a user profile screen inside a ScrollView, with header views, badges, avatar views and
 * many labels, nineteen of which forward clicks to one shared clickListener. The constructor maps
 * 35 slots, clears binding tags, creates nineteen numbered OnClickListener callbacks and requests
 * a full rebind. That first executeBindings attaches each callback to its view and passes mode to
 * SelectionUtils.setDrawableLevel for avatarFrame. Afterwards setMode reruns only the drawable
 * step, and setClickListener changes nothing on the views because each callback reads
 * clickListener when clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;

import app.util.SelectionUtils;

import app.widget.BeautyView;
import app.widget.CornerCutLayout;
import app.widget.DateBadgeView;
import app.widget.FontTextView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;

import jx.lv.gt.R;

public class UserProfileBinding extends LiveRoomBinding  implements OnClickListener.Listener {

    /**
     * Slots 21 to 34 are looked up by view id; slots 0 to 20 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.ll_container, 21);
        VIEW_ID_INDEX.put(R.id.cl_top_layout, 22);
        VIEW_ID_INDEX.put(R.id.iv_head_bg, 23);
        VIEW_ID_INDEX.put(R.id.barrier_head, 24);
        VIEW_ID_INDEX.put(R.id.tv_user_name, 25);
        VIEW_ID_INDEX.put(R.id.age_sex_layout, 26);
        VIEW_ID_INDEX.put(R.id.layer_id, 27);
        VIEW_ID_INDEX.put(R.id.beauty_view, 28);
        VIEW_ID_INDEX.put(R.id.tv_user_idx, 29);
        VIEW_ID_INDEX.put(R.id.guideline1, 30);
        VIEW_ID_INDEX.put(R.id.tv_fans_title, 31);
        VIEW_ID_INDEX.put(R.id.guideline2, 32);
        VIEW_ID_INDEX.put(R.id.cd_me_info, 33);
        VIEW_ID_INDEX.put(R.id.guideline3, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Each callback field is named after the number it is constructed with, and that number
     * selects its case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public UserProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slots 0 to 34, the highest id slot in VIEW_ID_INDEX being 34.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, VIEW_ID_INDEX));
    }
    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LiveRoomBinding's parameter order rather than slot order (slot 26 comes
        // first and slot 2 last), so both sides must change together.
        super(bindingComponent, root, 0
            , (DateBadgeView) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (BeautyView) bindings[28]
            , (CornerCutLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (FrescoImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (LevelIconView) bindings[3]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (FontTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (FontTextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (FontTextView) bindings[7]
            , (FontTextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (FontTextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (FrescoImageView) bindings[2]
            );
        // Tags are cleared on the twenty views that executeBindings touches, the nineteen click
        // targets plus avatarFrame, and on the root.
        this.frame.setTag(null);
        this.badgeIcon.setTag(null);
        this.avatarIcon.setTag(null);
        this.avatarFrame.setTag(null);
        // The ScrollView in slot 0 is the layout's root.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleLabel.setTag(null);
        this.statusA.setTag(null);
        this.subtitleLabel.setTag(null);
        this.statusB.setTag(null);
        this.statusC.setTag(null);
        this.statusD.setTag(null);
        this.countLabel.setTag(null);
        this.statusE.setTag(null);
        this.summaryLabel.setTag(null);
        this.infoA.setTag(null);
        this.infoB.setTag(null);
        this.infoC.setTag(null);
        this.infoD.setTag(null);
        this.infoE.setTag(null);
        this.infoH.setTag(null);
        this.iconViewAlt.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 18);
        mCallback10 = new OnClickListener(this, 10);
        mCallback14 = new OnClickListener(this, 14);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 19);
        mCallback7 = new OnClickListener(this, 7);
        mCallback15 = new OnClickListener(this, 15);
        mCallback11 = new OnClickListener(this, 11);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 16);
        mCallback12 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 9);
        mCallback17 = new OnClickListener(this, 17);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        // All nineteen callbacks are built before this call, so the first pass attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, the only bit that attaches the callbacks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No view update follows from this, because callbacks read clickListener when a click
        // arrives and executeBindings never tests bit 0x2.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 3 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMode(int LikeCount) {
        // Bit 0x1 makes the next pass rerun only the drawable-level step for avatarFrame.
        this.mode = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 matches the id that setVariable sends to setMode.
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case is one clicked view, picked by the number its callback was built with; the
        // view itself is passed to clickListener.
        switch(sourceId) {
            // Click on infoH, whose listener is mCallback18.
            case 18: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                // The field is read once into a local, so the null check and the call see the same
                // listener even if setClickListener runs in between.
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    // The original view is forwarded, so the shared listener can tell which of the
                    // nineteen views was clicked.
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on titleLabel, whose listener is mCallback10.
            case 10: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on infoA, whose listener is mCallback14.
            case 14: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on statusC, whose listener is mCallback6.
            case 6: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on iconViewAlt, whose listener is mCallback2.
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on infoE, whose listener is mCallback19.
            case 19: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on statusA, whose listener is mCallback7.
            case 7: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on summaryLabel, whose listener is mCallback15.
            case 15: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on subtitleLabel, whose listener is mCallback11.
            case 11: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on badgeIcon, whose listener is mCallback3.
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on statusE, whose listener is mCallback8.
            case 8: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on statusD, whose listener is mCallback4.
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on infoB, whose listener is mCallback16.
            case 16: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on countLabel, whose listener is mCallback12.
            case 12: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on infoD, whose listener is mCallback9.
            case 9: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on infoC, whose listener is mCallback17.
            case 17: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on statusB, whose listener is mCallback5.
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on avatarIcon, whose listener is mCallback1.
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on frame, whose listener is mCallback13.
            case 13: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; if setMode runs after the snapshot, its own flag and rebind cover
        // the new value.
        int LikeCount = mode;

        // Only a full rebind attaches the callbacks, and since the callback objects never change,
        // later passes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {


            this.frame.setOnClickListener(mCallback13);
            this.badgeIcon.setOnClickListener(mCallback3);
            this.avatarIcon.setOnClickListener(mCallback1);
            this.titleLabel.setOnClickListener(mCallback10);
            this.statusA.setOnClickListener(mCallback7);
            this.subtitleLabel.setOnClickListener(mCallback11);
            this.statusB.setOnClickListener(mCallback5);
            this.statusC.setOnClickListener(mCallback6);
            this.statusD.setOnClickListener(mCallback4);
            this.countLabel.setOnClickListener(mCallback12);
            this.statusE.setOnClickListener(mCallback8);
            this.summaryLabel.setOnClickListener(mCallback15);
            this.infoA.setOnClickListener(mCallback14);
            this.infoB.setOnClickListener(mCallback16);
            this.infoC.setOnClickListener(mCallback17);
            this.infoD.setOnClickListener(mCallback9);
            this.infoE.setOnClickListener(mCallback19);
            this.infoH.setOnClickListener(mCallback18);
            this.iconViewAlt.setOnClickListener(mCallback2);
        }
        // Runs on a full rebind or after setMode. For example, setMode(2) leaves the flags at 0x1:
        // 0x1 & 0x4 is 0, so the listeners are left alone, and 0x1 & 0x5 is nonzero, so
        // avatarFrame is updated with 2. setClickListener alone leaves 0x2, which matches neither
        // mask.
        if ((dirtyFlags & 0x5L) != 0) {

            // mode is passed through as it is, with no range check here.
            SelectionUtils.setDrawableLevel(this.avatarFrame, LikeCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeCount
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // A non-listener object throws ClassCastException on the cast.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            // A null Integer throws NullPointerException when it is unboxed for setMode.
            setMode((Integer) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
