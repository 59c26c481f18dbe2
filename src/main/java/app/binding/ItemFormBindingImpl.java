/*
 * Finds the views of a form layout by id. Thirteen go to ItemFormBinding, and the last three,
 * iv_id_front, iv_id_backgroup and bt_submit, stay here as text views that share one click
 * listener. setOnClickListener stores the listener and sets bit 0x1, and invalidateAll sets bit
 * 0x2. Both request a rebind, and executeBindings puts the current listener on those three views
 * whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code e_}: the views that ItemFormBinding names, found by id.
 */
public class ItemFormBindingImpl extends ItemFormBinding {
    /**
     * Slots 1 to 13 are passed to super in order, so their types must match the casts there; only
     * the private fields read slots 14 to 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.submit_button, 1);
        sViewsWithIds.put(R.id.field_one, 2);
        sViewsWithIds.put(R.id.field_two, 3);
        sViewsWithIds.put(R.id.field_three, 4);
        sViewsWithIds.put(R.id.field_four, 5);
        sViewsWithIds.put(R.id.hint_one, 6);
        sViewsWithIds.put(R.id.hint_two, 7);
        sViewsWithIds.put(R.id.field_five, 8);
        sViewsWithIds.put(R.id.card_one, 9);
        sViewsWithIds.put(R.id.card_two, 10);
        sViewsWithIds.put(R.id.image_view, 11);
        sViewsWithIds.put(R.id.caption_one, 12);
        sViewsWithIds.put(R.id.caption_two, 13);
        sViewsWithIds.put(R.id.iv_id_front, 14);
        sViewsWithIds.put(R.id.iv_id_backgroup, 15);
        sViewsWithIds.put(R.id.bt_submit, 16);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.TextView mboundView14;

    @NonNull
    private final android.widget.TextView mboundView15;

    @NonNull
    private final android.widget.TextView mboundView16;

    public ItemFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen is the root plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ItemFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // field_one to field_four and field_five must be EditTexts and the two cards
        // RoundImageViews, otherwise this call throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (app.widget.RoundImageView) bindings[9]
            , (app.widget.RoundImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These slots are cast to TextView, so the layout must hold TextView-compatible views at
        // these ids.
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView16 = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // Java assigns the -1L initial value only once super returns, so this call overwrites it
        // with the full-rebind bit 0x2.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Requests a pass after marking bit 0x1; the listener was stored first, so that pass reads
        // it.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together under the lock. A listener set during the
            // pass sets bit 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views take the same listener; after invalidateAll, 0x2 & 0x3 = 2 reapplies
            // it even when it is still null.
            this.mboundView14.setOnClickListener(onClickListener);
            this.mboundView15.setOnClickListener(onClickListener);
            this.mboundView16.setOnClickListener(onClickListener);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
