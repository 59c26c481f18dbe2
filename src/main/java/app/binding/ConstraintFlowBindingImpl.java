package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code cr}: the views that ConstraintFlowBinding names, found by id.
 */
public class ConstraintFlowBindingImpl extends ConstraintFlowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.top_barrier, 2);
        sViewsWithIds.put(R.id.bottom_barrier, 3);
        sViewsWithIds.put(R.id.summary, 4);
        sViewsWithIds.put(R.id.details, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.chip_flow, 8);
        sViewsWithIds.put(R.id.start_guide, 9);
        sViewsWithIds.put(R.id.end_guide, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.slot_one, 12);
        sViewsWithIds.put(R.id.slot_two, 13);
        sViewsWithIds.put(R.id.slot_three, 14);
        sViewsWithIds.put(R.id.slot_four, 15);
        sViewsWithIds.put(R.id.slot_five, 16);
        sViewsWithIds.put(R.id.slot_six, 17);
        sViewsWithIds.put(R.id.info_one, 18);
        sViewsWithIds.put(R.id.info_two, 19);
        sViewsWithIds.put(R.id.slot_seven, 20);
        sViewsWithIds.put(R.id.slot_eight, 21);
        sViewsWithIds.put(R.id.slot_nine, 22);
        sViewsWithIds.put(R.id.slot_ten, 23);
        sViewsWithIds.put(R.id.slot_eleven, 24);
        sViewsWithIds.put(R.id.slot_twelve, 25);
        sViewsWithIds.put(R.id.icon_left, 26);
        sViewsWithIds.put(R.id.icon_right, 27);
        sViewsWithIds.put(R.id.frame, 28);
        sViewsWithIds.put(R.id.separator, 29);
        sViewsWithIds.put(R.id.recycler, 30);
        sViewsWithIds.put(R.id.card_one, 31);
        sViewsWithIds.put(R.id.card_two, 32);
        sViewsWithIds.put(R.id.card_three, 33);
        sViewsWithIds.put(R.id.card_four, 34);
        sViewsWithIds.put(R.id.card_five, 35);
        sViewsWithIds.put(R.id.label_one, 36);
        sViewsWithIds.put(R.id.label_two, 37);
        sViewsWithIds.put(R.id.label_three, 38);
        sViewsWithIds.put(R.id.label_four, 39);
        sViewsWithIds.put(R.id.label_five, 40);
        sViewsWithIds.put(R.id.label_six, 41);
        sViewsWithIds.put(R.id.label_seven, 42);
        sViewsWithIds.put(R.id.footer_info, 43);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConstraintFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }

    private ConstraintFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (app.widget.BeautyView) bindings[4]
            , (app.widget.BadgeView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (app.widget.EmptyStateView) bindings[7]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (app.widget.RoundImageView) bindings[12]
            , (app.widget.RoundImageView) bindings[13]
            , (app.widget.RoundImageView) bindings[14]
            , (app.widget.RoundImageView) bindings[15]
            , (app.widget.RoundImageView) bindings[16]
            , (app.widget.RoundImageView) bindings[17]
            , (app.widget.FrescoImageView) bindings[18]
            , (app.widget.FrescoImageView) bindings[19]
            , (app.widget.RoundImageView) bindings[20]
            , (app.widget.RoundImageView) bindings[21]
            , (app.widget.RoundImageView) bindings[22]
            , (app.widget.RoundImageView) bindings[23]
            , (app.widget.RoundImageView) bindings[24]
            , (app.widget.RoundImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.view.View) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (app.widget.TopicBarView) bindings[31]
            , (app.widget.TopicBarView) bindings[32]
            , (app.widget.TopicBarView) bindings[33]
            , (app.widget.TopicBarView) bindings[34]
            , (app.widget.TopicBarView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (app.widget.LevelTextView) bindings[43]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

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
