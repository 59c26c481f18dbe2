/*
 * Binds a LinearLayout-rooted layout with a header view, a container, a list and three texts given
 * to the base class, plus two TextViews kept privately that share one click listener. setExpanded
 * and setClickListener each store their value in a base class field, set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the lock, and it reassigns the
 * listener when that bit or a full rebind is pending. The expanded value is only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ew}: the views that ListPanelBinding names, found by id.
 */
public class ListPanelBindingImpl extends ListPanelBinding {
    /**
     * Slots 7 and 8 are the tv_from_data and tv_to_data views, held here as mboundView7 and
     * mboundView8 rather than in the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.footer_text, 6);
        sViewsWithIds.put(R.id.tv_from_data, 7);
        sViewsWithIds.put(R.id.tv_to_data, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.TextView mboundView7;

    @NonNull
    private final android.widget.TextView mboundView8;

    public ListPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0x1 marks expanded, 0x2 marks the listener and 0x4 a full rebind.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the same lock means a bit set by a setter meanwhile
            // survives for the next pass instead of being wiped after this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 covers the listener bit and the full-rebind bit. After setClickListener alone, 0x2 &
        // 0x6 = 0x2 and both views get the listener. After setExpanded alone, 0x1 & 0x6 = 0 and
        // nothing is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener is passed through as it is, which clears the listener on these
            // views.
            this.mboundView7.setOnClickListener(clickListener);
            this.mboundView8.setOnClickListener(clickListener);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so expanded and clickListener change only through their
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
