/*
 * Collects eighteen views of one linear-layout grid, the root plus four image views and thirteen
 * text views found by id, and passes the seventeen non-root views to TopicGridBinding; nothing is
 * bound to variables. Construction tags the root with this binding and requests a rebind, and
 * executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code bj}: the views that TopicGridBinding names, found by id.
 */
public class TopicGridBindingImpl extends TopicGridBinding {
    /**
     * One static table, filled once when the class loads, is shared by all instances.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold the four items, each later cast to FrescoImageView.
        sViewsWithIds.put(R.id.first_item, 1);
        sViewsWithIds.put(R.id.second_item, 2);
        sViewsWithIds.put(R.id.third_item, 3);
        sViewsWithIds.put(R.id.fourth_item, 4);
        // Slots 5 to 17 hold label1 to label13, each cast to TextView; label n goes to slot n + 4,
        // e.g. label13 to 17.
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
        sViewsWithIds.put(R.id.label12, 16);
        sViewsWithIds.put(R.id.label13, 17);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TopicGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = slot 0 for the root, 4 image slots and 13 label slots; bindings[17] below needs an
        // array length of at least 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TopicGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 17, so adding a view means a new id, slot and argument
        // in the same position.
        super(bindingComponent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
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
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Full-rebind bit 0x1 makes hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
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
