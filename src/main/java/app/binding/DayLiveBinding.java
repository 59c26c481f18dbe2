/*
 * Binds a day row layout. The constructor collects a line view, date text, value text, time text
 * and the ConstraintLayout root from the view tree, and passes all but the root to DayLiveBase. No
 * variables exist: setVariable refuses every id, and executeBindings only clears the pending flag
 * set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class DayLiveBinding extends DayLiveBase {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.day_live_line, 1);
        viewIdMap.put(R.id.tv_date, 2);
        viewIdMap.put(R.id.tv_zhipiao_value, 3);
        viewIdMap.put(R.id.tv_time, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout dayLiveContainer;

    public DayLiveBinding(DataBindingComponent parent, android.view.View root) {
        // mapBindings returns five entries: the root at 0, found by its tag, and the mapped ids at
        // 1 to 4.
        this(parent, root, mapBindings(parent, root, 5, null, viewIdMap));
    }
    private DayLiveBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, 0
            , (android.view.View) bindings[1]
            , (app.widget.FontTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (app.widget.FontTextView) bindings[3]
            );
        // The root is kept here rather than in the base. Its layout tag is cleared once
        // mapBindings has used it.
        this.dayLiveContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.dayLiveContainer.setTag(null);
        setRootTag(root);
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
        // Returns false for every id, telling the caller this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
