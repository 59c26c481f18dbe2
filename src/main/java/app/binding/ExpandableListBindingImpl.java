/*
 * Binds a list screen from a ten-slot map: a recycler view, an add button, a header image, a
 * divider, an empty state, a member list and three text views. setExpanded and setClickHandler
 * each store their value, set a dirty bit and request a rebind. executeBindings applies the click
 * handler to four views named by the superclass when the handler bit or a full rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code fragment_family}: the views that ExpandableListBinding names, found by id.
 */
public class ExpandableListBindingImpl extends ExpandableListBinding {
    /**
     * Ids fill slots 1 to 9, and mapBindings is given 10 so slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.iv_add_dynamic, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.rv_member, 6);
        sViewsWithIds.put(R.id.tv_family_name, 7);
        sViewsWithIds.put(R.id.tv_member_count, 8);
        sViewsWithIds.put(R.id.tv_notice, 9);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExpandableListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ExpandableListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.LoadMoreRecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (app.widget.EmptyStateView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setExpanded(boolean expanded) {
        // Bit 0x1 lies outside the 0x6 mask in executeBindings, so the flag is stored but changes
        // no view here.
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so a setter running meanwhile leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A fresh binding has flags 0x4 from invalidateAll, and 0x4 & 0x6 is non-zero, so the
        // first pass sets the handler. A later setExpanded alone gives 0x1 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setOnClickListener(clickHandler);
            this.content.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.captionText.setOnClickListener(clickHandler);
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
            // Overwrites every bit with 0x4, which the executeBindings mask still matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so variable assignment by id reaches neither setter; callers
        // use setExpanded and setClickHandler directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
