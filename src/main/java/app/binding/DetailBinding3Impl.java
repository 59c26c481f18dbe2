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
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.detail_text, 7);
        sViewsWithIds.put(R.id.tag_text, 8);
        sViewsWithIds.put(R.id.remark_text, 9);
        sViewsWithIds.put(R.id.action_text, 10);
        sViewsWithIds.put(R.id.tv_block, 11);
        sViewsWithIds.put(R.id.tv_down_phone, 12);
        sViewsWithIds.put(R.id.tv_kick_out, 13);
        sViewsWithIds.put(R.id.tv_pull_black, 14);
        sViewsWithIds.put(R.id.tv_reconnect, 15);
        sViewsWithIds.put(R.id.tv_report, 16);
        sViewsWithIds.put(R.id.tv_room_manage, 17);
        sViewsWithIds.put(R.id.tv_set_mainlive, 18);
        sViewsWithIds.put(R.id.tv_super_tube_kit, 19);
        sViewsWithIds.put(R.id.tv_warning, 20);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.TextView mboundView11;

    @NonNull
    private final android.widget.TextView mboundView12;

    @NonNull
    private final android.widget.TextView mboundView13;

    @NonNull
    private final android.widget.TextView mboundView14;

    @NonNull
    private final android.widget.TextView mboundView15;

    @NonNull
    private final android.widget.TextView mboundView16;

    @NonNull
    private final android.widget.TextView mboundView17;

    @NonNull
    private final android.widget.TextView mboundView18;

    @NonNull
    private final android.widget.TextView mboundView19;

    @NonNull
    private final android.widget.TextView mboundView20;

    public DetailBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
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
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView20 = (android.widget.TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setOnClickListener(mClickListener);
            this.mboundView12.setOnClickListener(mClickListener);
            this.mboundView13.setOnClickListener(mClickListener);
            this.mboundView14.setOnClickListener(mClickListener);
            this.mboundView15.setOnClickListener(mClickListener);
            this.mboundView16.setOnClickListener(mClickListener);
            this.mboundView17.setOnClickListener(mClickListener);
            this.mboundView18.setOnClickListener(mClickListener);
            this.mboundView19.setOnClickListener(mClickListener);
            this.mboundView20.setOnClickListener(mClickListener);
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
