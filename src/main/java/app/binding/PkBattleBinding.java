/*
 * Binds a battle screen with 49 view slots and one click-listener variable shared by four
 * clickable views. The constructor maps the view tree, passes all 49 slots to HomeBinding, clears
 * the binding tags of five tagged views, builds four callbacks with ids 1 to 4 and invalidates.
 * The first executeBindings pass attaches those callbacks to middleLayout, avatarImage, lineOne
 * and lineTwo. Each click ends in _internalCallbackOnClick, which forwards to whatever
 * clickListener holds at that moment, so a later setOnClickListener needs no rewiring.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;

import app.widget.DanBadgeView;
import app.widget.DualGradientProgressView;
import app.widget.FrescoImageView;
import app.widget.NumberView;

public class PkBattleBinding extends HomeBinding  implements OnClickListener.Listener {
    
    /**
     * The static block below fills VIEW_IDS for slots 5 to 48. Slots 0 to 4 are left for the root
     * and the views found by their binding tags.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The number in each callback name equals the id it is constructed with. For example,
     * mCallbackThree carries id 3 and is attached to lineTwo.
     */
    private final View.OnClickListener mCallbackThree;
    private final View.OnClickListener mCallbackFour;
    private final View.OnClickListener mCallbackOne;
    private final View.OnClickListener mCallbackTwo;

    /**
     * A value of -1 sets every bit, so hasPendingBindings is true from construction; invalidateAll
     * then narrows the flags to bit 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(jx.lv.gt.R.id.cl_video_container, 5);
        VIEW_IDS.put(jx.lv.gt.R.id.pk_our_level, 6);
        VIEW_IDS.put(jx.lv.gt.R.id.pk_other_level, 7);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_title, 8);
        VIEW_IDS.put(jx.lv.gt.R.id.pk_num, 9);
        VIEW_IDS.put(jx.lv.gt.R.id.cl_our_user_info, 10);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_bg, 11);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_our_user_head, 12);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_our_user_name, 13);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_our_user_idx, 14);
        VIEW_IDS.put(jx.lv.gt.R.id.sd_vs_anim, 15);
        VIEW_IDS.put(jx.lv.gt.R.id.cl_other_user_info, 16);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_other_bg, 17);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_other_user_head, 18);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_other_user_name, 19);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_other_user_idx, 20);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_mvp_name, 21);
        VIEW_IDS.put(jx.lv.gt.R.id.fl_mvp_head, 22);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_mvp_head, 23);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_mpv_head_bg, 24);
        VIEW_IDS.put(jx.lv.gt.R.id.sd_mvp_anim, 25);
        VIEW_IDS.put(jx.lv.gt.R.id.group_mvp, 26);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_pk_our_result, 27);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_pk_drawn, 28);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_pk_other_result, 29);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_opposite_head, 30);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_opposite_name, 31);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_count_down, 32);
        VIEW_IDS.put(jx.lv.gt.R.id.progress_bar, 33);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_light, 34);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_our, 35);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_our_value, 36);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_other_value, 37);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_other, 38);
        VIEW_IDS.put(jx.lv.gt.R.id.view_rank_bg, 39);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_our_count, 40);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_our_head3, 41);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_our_head2, 42);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_our_head1, 43);
        VIEW_IDS.put(jx.lv.gt.R.id.vertical_guideline, 44);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_other_head1, 45);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_other_head2, 46);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_other_head3, 47);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_other_count, 48);
    }
    
    public PkBattleBinding(DataBindingComponent bindingComponent, View root) {
        // 49 is the array length: the root in slot 0 plus 48 views that are either id-mapped or
        // tagged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, VIEW_IDS));
    }


private PkBattleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of HomeBinding's constructor parameters, not in slot
        // order. Each index must therefore name the slot that VIEW_IDS or the layout tags assign
        // to that view; an index whose view has another type fails with ClassCastException.
        super(bindingComponent, root, 0
            ,(ConstraintLayout) bindings[0]
            ,(ConstraintLayout) bindings[1]
            ,(ConstraintLayout) bindings[16]
            ,(ConstraintLayout) bindings[10]
            ,(View) bindings[5]
            ,(FrameLayout) bindings[22]
            ,(Group) bindings[26]
            ,(ImageView) bindings[11]
            ,(ImageView) bindings[2]
            ,(FrescoImageView) bindings[34]
            ,(ImageView) bindings[24]
            ,(FrescoImageView) bindings[23]
            ,(FrescoImageView) bindings[30]
            ,(ImageView) bindings[17]
            ,(FrescoImageView) bindings[45]
            ,(FrescoImageView) bindings[46]
            ,(FrescoImageView) bindings[47]
            ,(FrescoImageView) bindings[18]
            ,(FrescoImageView) bindings[43]
            ,(FrescoImageView) bindings[42]
            ,(FrescoImageView) bindings[41]
            ,(FrescoImageView) bindings[12]
            ,(ImageView) bindings[28]
            ,(ImageView) bindings[29]
            ,(ImageView) bindings[27]
            ,(NumberView) bindings[9]
            ,(DanBadgeView) bindings[7]
            ,(DanBadgeView) bindings[6]
            ,(DualGradientProgressView) bindings[33]
            ,(FrescoImageView) bindings[25]
            ,(FrescoImageView) bindings[15]
            ,(TextView) bindings[32]
            ,(TextView) bindings[21]
            ,(TextView) bindings[31]
            ,(TextView) bindings[38]
            ,(TextView) bindings[48]
            ,(TextView) bindings[20]
            ,(TextView) bindings[19]
            ,(TextView) bindings[37]
            ,(TextView) bindings[35]
            ,(TextView) bindings[40]
            ,(TextView) bindings[14]
            ,(TextView) bindings[13]
            ,(TextView) bindings[36]
            ,(TextView) bindings[8]
            ,(Guideline) bindings[44]
            ,(View) bindings[4]
            ,(View) bindings[3]
            ,(View) bindings[39]
            );
        // These five views were located through their binding tags, and the tags are cleared now
        // that the views are held in fields.
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.lineOne.setTag(null);
        this.lineTwo.setTag(null);
        setRootTag(root);
                // listeners
        mCallbackThree = new OnClickListener(this, 3);
        mCallbackFour = new OnClickListener(this, 4);
        mCallbackOne = new OnClickListener(this, 1);
        mCallbackTwo = new OnClickListener(this, 2);
        invalidateAll();
    }

    
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
            synchronized(this) {
                // Bit 0x1 marks the listener as changed. executeBindings clears this bit without
                // touching any view, because the callbacks read clickListener on every click.
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of variable id 3, which is the id that setVariable maps to this
            // setter.
            notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // All four cases forward the clicked view to the current listener, so the listener must
        // use the view to tell the four sources apart. An id outside 1 to 4 falls through and does
        // nothing.
        switch(id) {
            case 1: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                // While no listener is set, a click is ignored.
                if((clickListener)!= null) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 2: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                if((clickListener)!= null) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 3: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                if((clickListener)!= null) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 4: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                if((clickListener)!= null) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so a setOnClickListener that runs
            // during this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set. After the constructor the flags are 2,
        // and 2 & 0x2 is nonzero, so all four views are wired. A later setOnClickListener leaves
        // only 1, and 1 & 0x2 is 0, so nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {
        // clickListener
        this.middleLayout.setOnClickListener(this.mCallbackOne);
        // clickListener
        this.avatarImage.setOnClickListener(this.mCallbackTwo);
        // clickListener
        this.lineOne.setOnClickListener(this.mCallbackFour);
        // clickListener
        this.lineTwo.setOnClickListener(this.mCallbackThree);
        }
    }

        
    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any dirty bit is set, that is, between a change or invalidateAll
        // and the next executeBindings.
        synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted. A value that is not a listener fails the cast, and null is stored
        // so that every click is ignored.
        if (3 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a change to an observed field never triggers a rebind
        // here.
        return false;
    }
}
