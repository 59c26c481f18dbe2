/*
 * Binds a rank row. The constructor finds ten child views by id and the ConstraintLayout root by
 * its tag, passes the ten to RankCardBinding and keeps the root privately. Nothing is bound from
 * data here: setVariable refuses all ids, and each executeBindings call only resets the pending
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class RankItemBinding2 extends RankCardBinding {

    /**
     * Ids take slots 1 to 10 in map order; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_rank, 1);
        viewIdMap.put(R.id.iv_head, 2);
        viewIdMap.put(R.id.iv_head_fg, 3);
        viewIdMap.put(R.id.tv_nickname, 4);
        viewIdMap.put(R.id.iv_living, 5);
        viewIdMap.put(R.id.ll_level, 6);
        viewIdMap.put(R.id.age_sex_layout, 7);
        viewIdMap.put(R.id.iv_vip_level, 8);
        viewIdMap.put(R.id.user_level_layout, 9);
        viewIdMap.put(R.id.tv_consume, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rankContainer;

    public RankItemBinding2(DataBindingComponent parent, android.view.View root) {
        // Eleven slots: one for each mapped id plus the root.
        this(parent, root, mapBindings(parent, root, 11, null, viewIdMap));
    }
    private RankItemBinding2(DataBindingComponent parent, View root, Object[] bindings) {
        // The base's parameter order differs from slot order: it starts with slot 7
        // (age_sex_layout) and ends with slot 9 (user_level_layout).
        super(parent, root, 0
            , (app.widget.DateBadgeView) bindings[7]
            , (app.widget.FrescoImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[5]
            , (app.widget.LevelIconView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (app.widget.LevelTextView) bindings[9]
            );
        this.rankContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rankContainer.setTag(null);
        // Registers this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flags is the whole pass; hasPendingBindings then
        // returns false.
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
