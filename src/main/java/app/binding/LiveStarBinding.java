/*
 * Binds a layout with several top-level views to the VipEnterBinding fields. The constructor maps
 * all roots into one 16-slot array and passes the first root as the binding's root. It then clears
 * the tags of the tag-located views and registers the binding on every root. No variables exist,
 * and executeBindings only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class LiveStarBinding extends VipEnterBinding {

    /**
     * Ids fill slots 4 to 15. Slots 0 to 3 are left to views that mapBindings finds through their
     * binding tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_bg2, 4);
        viewIdMap.put(R.id.iv_enter_star, 5);
        viewIdMap.put(R.id.iv_star1, 6);
        viewIdMap.put(R.id.iv_star2, 7);
        viewIdMap.put(R.id.iv_star3, 8);
        viewIdMap.put(R.id.iv_star4, 9);
        viewIdMap.put(R.id.iv_vip_level, 10);
        viewIdMap.put(R.id.beauty_view, 11);
        viewIdMap.put(R.id.user_level_layout, 12);
        viewIdMap.put(R.id.tv_content, 13);
        viewIdMap.put(R.id.iv_light1, 14);
        viewIdMap.put(R.id.iv_light2, 15);
    }

    public LiveStarBinding(DataBindingComponent parent, android.view.View[] roots) {
        // The View[] overload of mapBindings walks each root in turn into a single array of 16
        // slots.
        this(parent, roots, mapBindings(parent, roots, 16, null, viewIdMap));
    }
    private LiveStarBinding(DataBindingComponent parent, android.view.View[] roots, Object[] bindings) {
        // Arguments go in the base's parameter order, so slots appear out of sequence: slot 11
        // comes first and slot 0 second to last.
        super(parent, roots[0], 0
            , (app.widget.BeautyView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (app.widget.LevelIconView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[0]
            , (app.widget.LevelTextView) bindings[12]
            );
        this.contentBg.setTag(null);
        this.flashImage.setTag(null);
        this.frameImage.setTag(null);
        this.enterTipText.setTag(null);
        // With several roots, each one is tagged with this binding so that it can be looked up
        // from any of them.
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
