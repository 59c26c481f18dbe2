/*
 * Binds the user info layout. The public constructor finds the bound views by id through the
 * sViewsWithIds table, and the private constructor hands them to ScrollableDetailBinding while
 * keeping the root and the join button itself. setVariable accepts variable id 3 alone, the click
 * listener. setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the lock and applies the listener to the
 * join button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code user_info_fragment}: its root holds the bound views, each found by id.
 */
public class UserInfoFragmentBinding extends ScrollableDetailBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
     * has no entry here, so the slots run 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.right, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_adopt_jackpot, 4);
        sViewsWithIds.put(R.id.tv_user_head_view, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_user_title, 7);
        sViewsWithIds.put(R.id.vale_left_number_view, 8);
        sViewsWithIds.put(R.id.vale_left_tag_view, 9);
        sViewsWithIds.put(R.id.vale_left_text_view, 10);
        sViewsWithIds.put(R.id.vale_right_number_view, 11);
        sViewsWithIds.put(R.id.vale_right_tag_view, 12);
        sViewsWithIds.put(R.id.vale_right_text_view, 13);
        sViewsWithIds.put(R.id.warning_text_view, 14);
        sViewsWithIds.put(R.id.tv_go_join, 15);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /** The "join a family" button of the no-family panel; it clicks into the click listener. */
    @NonNull
    private final android.widget.TextView goJoin;

    public UserInfoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array: slot 0 for the root plus the 15 ids in
        // sViewsWithIds. A new view id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private UserInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must match sViewsWithIds; slot 4, for example, is tv_adopt_jackpot and is cast to
        // RecyclerView. The 0 is the count of observed local fields, so no field is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.widget.FrescoImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (app.widget.FontTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (app.widget.FontTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The tag that mapBindings read from the root is cleared, and setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.goJoin = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies the listener to the
        // button, even a null one.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * Stores the listener and sets bit 0x1L under the lock, then notifies property 3 and schedules
     * a rebind. The button is changed in executeBindings, not here.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock means a listener set during this pass
        // raises a new bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3L covers both the listener bit and the full-rebind bit. After invalidateAll (0x2L) or
        // setClickListener (0x1L) the test is nonzero, and the button receives the current
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            goJoin.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1L, so a new binding reports pending work until its first
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 3 returns false, telling the caller this layout has no such variable.
        // A value of the wrong type for id 3 fails at the cast.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
