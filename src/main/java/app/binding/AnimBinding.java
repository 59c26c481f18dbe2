/*
 * Binds an animation layout that has no variables and sets nothing from data. The public
 * constructor maps the view tree into a six-slot array, hands slots 1 to 5 to AnimationBinding as
 * typed views and keeps slot 0 as the root. The rest of the class only tracks whether a binding
 * pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import app.widget.GiftEffect;

public class AnimBinding extends AnimationBinding {
    
    /**
     * Maps each layout resource id to its slot in the bindings array; slot 0 holds the root, so
     * these ids fill slots 1 to 5.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(jx.lv.gt.R.id.iv_svga, 1);
        VIEW_IDS.put(jx.lv.gt.R.id.animView, 2);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_desc, 3);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_win_big_prize_desc, 4);
        VIEW_IDS.put(jx.lv.gt.R.id.mounts_layout, 5);
    }
    
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;
    
    public AnimBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 6 is the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }


private AnimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(AnimView) bindings[2]
            ,(SVGAImageView) bindings[1]
            ,(GiftEffect) bindings[5]
            ,(TextView) bindings[3]
            ,(TextView) bindings[4]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The root's tag is cleared first, and then setRootTag attaches this binding to the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the flags, so
            // hasPendingBindings stays false until invalidateAll sets them again.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
