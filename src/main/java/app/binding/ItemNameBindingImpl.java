package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code hm}: the views that ItemNameBinding names, found by id.
 */
public class ItemNameBindingImpl extends ItemNameBinding {
    /**
     * Ids map to slots 1 through 24 in the order listed. The iv_head5 to iv_head1 block runs
     * backwards, so iv_head5 lands in slot 14 and iv_head1 in slot 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_follow, 4);
        sViewsWithIds.put(R.id.iv_report_or_delete, 5);
        sViewsWithIds.put(R.id.iv_photo1, 6);
        sViewsWithIds.put(R.id.iv_photo2, 7);
        sViewsWithIds.put(R.id.iv_photo3, 8);
        sViewsWithIds.put(R.id.iv_photo4, 9);
        sViewsWithIds.put(R.id.iv_photo5, 10);
        sViewsWithIds.put(R.id.iv_photo6, 11);
        sViewsWithIds.put(R.id.tv_comment_count, 12);
        sViewsWithIds.put(R.id.tv_like_count, 13);
        sViewsWithIds.put(R.id.iv_head5, 14);
        sViewsWithIds.put(R.id.iv_head4, 15);
        sViewsWithIds.put(R.id.iv_head3, 16);
        sViewsWithIds.put(R.id.iv_head2, 17);
        sViewsWithIds.put(R.id.iv_head1, 18);
        sViewsWithIds.put(R.id.tv_like_count1, 19);
        sViewsWithIds.put(R.id.topic_layout1, 20);
        sViewsWithIds.put(R.id.topic_layout2, 21);
        sViewsWithIds.put(R.id.topic_layout3, 22);
        sViewsWithIds.put(R.id.topic_layout4, 23);
        sViewsWithIds.put(R.id.topic_layout5, 24);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mboundView3 to mboundView24 are named after their slots: each holds bindings[n] for the id
     * mapped to n above, e.g. mboundView12 is tv_comment_count.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    @NonNull
    private final android.widget.ImageView mboundView4;

    @NonNull
    private final android.widget.ImageView mboundView5;

    @NonNull
    private final android.widget.ImageView mboundView6;

    @NonNull
    private final android.widget.ImageView mboundView7;

    @NonNull
    private final android.widget.ImageView mboundView8;

    @NonNull
    private final android.widget.ImageView mboundView9;

    @NonNull
    private final android.widget.ImageView mboundView10;

    @NonNull
    private final android.widget.ImageView mboundView11;

    @NonNull
    private final android.widget.TextView mboundView12;

    @NonNull
    private final android.widget.TextView mboundView13;

    @NonNull
    private final android.widget.ImageView mboundView14;

    @NonNull
    private final android.widget.ImageView mboundView15;

    @NonNull
    private final android.widget.ImageView mboundView16;

    @NonNull
    private final android.widget.ImageView mboundView17;

    @NonNull
    private final android.widget.ImageView mboundView18;

    @NonNull
    private final android.widget.TextView mboundView19;

    /**
     * Slots 20 to 24, the topic_layout ids, are held as plain View, so any view type with those
     * ids passes the cast.
     */
    @NonNull
    private final android.view.View mboundView20;

    @NonNull
    private final android.view.View mboundView21;

    @NonNull
    private final android.view.View mboundView22;

    @NonNull
    private final android.view.View mboundView23;

    @NonNull
    private final android.view.View mboundView24;

    public ItemNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root plus the 24 ids. With a smaller count the array would end early and
        // bindings[24] below would index past it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ItemNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1 and 2 go to the superclass; every other slot is read into a field below.
        super(bindingComponent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast must match the view's real type in the layout, or the constructor throws
        // ClassCastException.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView24 = (android.view.View) bindings[24];
        setRootTag(root);
        // Replaces the -1L initializer with 0x1L; Java runs field initializers right after
        // super(...), before these lines.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * Nothing is written to the 22 private views; the rebind just marks the binding clean.
     */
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
        // Returns false for every id, since the layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
