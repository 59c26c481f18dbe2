/*
 * Binds a profile form with a save button, three constraint sections, eleven labels, an input
 * field and eight further text views. The constructor maps 25 slots: slots 1 to 16 go to the
 * superclass, slots 17 to 24 stay here as the mboundView fields, and slot 0 is the root. The typed
 * setters store selectedIndex or clickListener, set that value's dirty bit and request a rebind.
 * executeBindings then hands the listener to the eight local text views when its bit or the
 * full-rebind bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ja}: the views that EditProfileBinding names, found by id.
 */
public class EditProfileBindingImpl extends EditProfileBinding {
    /**
     * Ids of the views to find, each mapped to its slot. The largest slot is 24, so mapBindings
     * gets 25 to leave slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.save_button, 1);
        sViewsWithIds.put(R.id.form_layout, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.footer_layout, 4);
        sViewsWithIds.put(R.id.label1, 5);
        sViewsWithIds.put(R.id.label2, 6);
        sViewsWithIds.put(R.id.label3, 7);
        sViewsWithIds.put(R.id.label4, 8);
        sViewsWithIds.put(R.id.label5, 9);
        sViewsWithIds.put(R.id.label6, 10);
        sViewsWithIds.put(R.id.label7, 11);
        sViewsWithIds.put(R.id.label8, 12);
        sViewsWithIds.put(R.id.label9, 13);
        sViewsWithIds.put(R.id.label10, 14);
        sViewsWithIds.put(R.id.label11, 15);
        sViewsWithIds.put(R.id.input_field, 16);
        sViewsWithIds.put(R.id.bt_send, 17);
        sViewsWithIds.put(R.id.cl_win_count, 18);
        sViewsWithIds.put(R.id.tv_1000000, 19);
        sViewsWithIds.put(R.id.tv_200000, 20);
        sViewsWithIds.put(R.id.tv_500000, 21);
        sViewsWithIds.put(R.id.tv_condition, 22);
        sViewsWithIds.put(R.id.tv_custom, 23);
        sViewsWithIds.put(R.id.tv_rule, 24);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * These eight private views from slots 17 to 24 are read only by executeBindings, which sets
     * their click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView17;

    @NonNull
    private final android.widget.TextView mboundView18;

    @NonNull
    private final android.widget.TextView mboundView19;

    @NonNull
    private final android.widget.TextView mboundView20;

    @NonNull
    private final android.widget.TextView mboundView21;

    @NonNull
    private final android.widget.TextView mboundView22;

    @NonNull
    private final android.widget.TextView mboundView23;

    @NonNull
    private final android.widget.TextView mboundView24;

    public EditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView24 = (android.widget.TextView) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * Sets bit 0x1, but executeBindings tests only 0x6. A new index therefore leaves every view as
     * it is and only makes hasPendingBindings true until the next pass.
     */
    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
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
        // Copies and zeroes the flags under the lock. A setter that runs during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is the listener bit 0x2 plus the full-rebind bit 0x4. After setClickListener the
        // flags are 0x2, and 0x2 & 0x6 = 2, so the listener is applied. After only
        // setSelectedIndex they are 0x1 and the block is skipped. A null listener is passed on
        // too, which removes any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView17.setOnClickListener(clickListener);
            this.mboundView18.setOnClickListener(clickListener);
            this.mboundView19.setOnClickListener(clickListener);
            this.mboundView20.setOnClickListener(clickListener);
            this.mboundView21.setOnClickListener(clickListener);
            this.mboundView22.setOnClickListener(clickListener);
            this.mboundView23.setOnClickListener(clickListener);
            this.mboundView24.setOnClickListener(clickListener);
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
            // Overwrites rather than ORs the flags, since a full rebind covers every variable's
            // bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
