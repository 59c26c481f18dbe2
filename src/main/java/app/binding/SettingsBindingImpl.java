/*
 * Binds a settings screen under a ConstraintLayout root. Eighteen views (text views, a
 * ConstraintLayout, relative layouts and switches) are placed by id and passed to the superclass
 * in slot order. The one variable is a click handler, on bit 0x1, with bit 0x2 for full rebinds.
 * setClickHandler and invalidateAll mark bits and request a rebind. executeBindings copies and
 * clears the mask, then gives the same handler to twelve of the superclass's views when either bit
 * is set, so one handler serves every row and must tell them apart itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code fragment_settings}: the views that SettingsBinding names, found by id.
 */
public class SettingsBindingImpl extends SettingsBinding {
    /**
     * Ids take slots 1 to 18 in this order. The superclass arguments below follow the same order,
     * so adding an id means adding a slot, a constructor argument and a larger count for
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.about_layout, 1);
        sViewsWithIds.put(R.id.vote_layout, 2);
        sViewsWithIds.put(R.id.cl_language, 3);
        sViewsWithIds.put(R.id.check_update_layout, 4);
        sViewsWithIds.put(R.id.clear_cache_layout, 5);
        sViewsWithIds.put(R.id.font_size, 6);
        sViewsWithIds.put(R.id.switch_notify_live, 7);
        sViewsWithIds.put(R.id.rl_notify_live, 8);
        sViewsWithIds.put(R.id.rl_effect, 9);
        sViewsWithIds.put(R.id.rl_hide_online_status, 10);
        sViewsWithIds.put(R.id.rl_vibration, 11);
        sViewsWithIds.put(R.id.rl_voice, 12);
        sViewsWithIds.put(R.id.switch_effect, 13);
        sViewsWithIds.put(R.id.switch_hide_online_status, 14);
        sViewsWithIds.put(R.id.switch_vibration, 15);
        sViewsWithIds.put(R.id.switch_voice, 16);
        sViewsWithIds.put(R.id.tv_language, 17);
        sViewsWithIds.put(R.id.logout, 18);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 and the eighteen ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view's real class in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full bit 0x2, so the first pass gives the handler, possibly null, to all twelve
        // views.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // The lock keeps this bit from being lost while executeBindings resets the mask.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a handler set during the view updates
            // marks a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 joins the handler bit 0x1 and the full bit 0x2. After setClickHandler the
        // mask is 0x1 and 0x1 & 0x3 = 0x1, so all twelve views get the new handler. A null handler
        // clears the listener on each of them. Views not listed here keep whatever listener they
        // already had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.container.setOnClickListener(clickHandler);
            this.labelOne.setOnClickListener(clickHandler);
            this.labelTwo.setOnClickListener(clickHandler);
            this.labelThree.setOnClickListener(clickHandler);
            this.captionText.setOnClickListener(clickHandler);
            this.rowOne.setOnClickListener(clickHandler);
            this.rowTwo.setOnClickListener(clickHandler);
            this.rowThree.setOnClickListener(clickHandler);
            this.rowFour.setOnClickListener(clickHandler);
            this.rowFive.setOnClickListener(clickHandler);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler is set only through setClickHandler, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false.
        return false;
    }
}
