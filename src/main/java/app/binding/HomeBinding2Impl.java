/*
 * Binds a constraint layout with 23 id-marked views and pushes two of its stored values, visible
 * and clickListener, into them. Each setter stores its value in a superclass field, sets that
 * value's dirty bit and requests a rebind. executeBindings later copies and clears all bits under
 * a lock, then applies only the groups whose bits were set. visible shows one view or two others,
 * and five views share one click listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code lx}: the views that HomeBinding2 names, found by id.
 */
public class HomeBinding2Impl extends HomeBinding2 {
    /**
     * Twenty-three ids fill slots 1 to 23. With the root in slot 0, the array size is 24.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.cl_follow, 7);
        sViewsWithIds.put(R.id.badge, 8);
        sViewsWithIds.put(R.id.cover_image, 9);
        sViewsWithIds.put(R.id.iv_edit, 10);
        sViewsWithIds.put(R.id.tab_bar, 11);
        sViewsWithIds.put(R.id.iv_private_chat, 12);
        sViewsWithIds.put(R.id.iv_room_enter, 13);
        sViewsWithIds.put(R.id.indicator, 14);
        sViewsWithIds.put(R.id.swipe_view, 15);
        sViewsWithIds.put(R.id.label1, 16);
        sViewsWithIds.put(R.id.label2, 17);
        sViewsWithIds.put(R.id.label3, 18);
        sViewsWithIds.put(R.id.label4, 19);
        sViewsWithIds.put(R.id.label5, 20);
        sViewsWithIds.put(R.id.label6, 21);
        sViewsWithIds.put(R.id.tv_room_enter, 22);
        sViewsWithIds.put(R.id.pager, 23);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private HomeBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so each argument position must match the id placed at that
        // slot above. If two ids of different view types are swapped, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (app.widget.BeautyView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (app.widget.LevelTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (app.widget.LevelIconView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (app.widget.FrescoImageView) bindings[13]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (app.widget.NestedScrollCoordinatorLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags becomes 0x8L and the first pass applies
        // every group.
        invalidateAll();
    }

    /** One bit a variable, and 0x8L for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * visible owns bit 0x1L. Setting it to the same value still schedules a pass.
     */
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * index owns bit 0x2L.
     */
    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * clickListener owns bit 0x4L. A null listener is stored and marked dirty like any other.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step matters if a setter runs during the
        // pass. Its fresh bit then survives and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xcL is 0x4L | 0x8L, so the listener is set again when it changes or on a full rebind.
        // For example, after only setVisible the flags are 0x1L, and 0x1L & 0xcL is 0, so this
        // block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            bottomLayout.setOnClickListener(clickListener);
            actionButton.setOnClickListener(clickListener);
            secondButton.setOnClickListener(clickListener);
            infoLabel.setOnClickListener(clickListener);
            label7.setOnClickListener(clickListener);
        }
        // 0x9L is 0x1L | 0x8L. When visible is true, actionButton shows and bottomLayout and
        // secondButton are GONE, and when it is false the reverse holds. GONE rather than
        // INVISIBLE frees the space of the hidden views.
        if ((dirtyFlags & 0x9L) != 0) {
            // One's own page can be edited; another user's can be followed and messaged.
            actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            bottomLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
            secondButton.setVisibility(visible ? View.GONE : View.VISIBLE);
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
            // Sets only 0x8L, which both masks in executeBindings contain, so one full pass
            // rebinds both groups.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Values come in only through the setters, so setVariable knows no id and returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
