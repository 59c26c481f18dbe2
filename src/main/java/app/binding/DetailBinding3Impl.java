/*
 * Binds ten TextViews under a LinearLayout root into DetailBinding3 and sets one click listener on
 * all of them. setClickListener stores the listener, raises 0x1L and requests a rebind, while
 * invalidateAll sets 0x2L. executeBindings takes and clears the flags under the lock and, if
 * either bit is up, sets the same listener on every one of the ten views. The constructor ends in
 * invalidateAll, so the first pass runs that loop.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code g9}: the views that DetailBinding3 names, found by id.
 */
public class DetailBinding3Impl extends DetailBinding3 {
    /**
     * Fills slots 1 to 10 of the array of 11 that mapBindings builds; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_block, 1);
        sViewsWithIds.put(R.id.tv_down_phone, 2);
        sViewsWithIds.put(R.id.tv_kick_out, 3);
        sViewsWithIds.put(R.id.tv_pull_black, 4);
        sViewsWithIds.put(R.id.tv_reconnect, 5);
        sViewsWithIds.put(R.id.tv_report, 6);
        sViewsWithIds.put(R.id.tv_room_manage, 7);
        sViewsWithIds.put(R.id.tv_set_mainlive, 8);
        sViewsWithIds.put(R.id.tv_super_tube_kit, 9);
        sViewsWithIds.put(R.id.tv_warning, 10);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DetailBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DetailBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written before the bit is raised, so the pass that sees 0x1L reads this
        // listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside one lock means a setter that runs during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3L is 0x1L | 0x2L. For example, after construction the flags are 0x2L, and 0x2L & 0x3L
        // = 2, so all ten views receive the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all ten views, so it gets the clicked View in onClick to tell
            // them apart.
            this.titleText.setOnClickListener(mClickListener);
            this.nameText.setOnClickListener(mClickListener);
            this.timeText.setOnClickListener(mClickListener);
            this.statusText.setOnClickListener(mClickListener);
            this.countText.setOnClickListener(mClickListener);
            this.priceText.setOnClickListener(mClickListener);
            this.detailText.setOnClickListener(mClickListener);
            this.tagText.setOnClickListener(mClickListener);
            this.remarkText.setOnClickListener(mClickListener);
            this.actionText.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, since the full-rebind bit alone makes the next pass set all
            // ten listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, and the listener is set only through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
