/*
 * Binds a large ConstraintLayout item of 43 id-mapped views, all handed to the base class, and
 * keeps only the root here. Two variables drive it: setExpanded stores a flag and sets bit 0x1,
 * and setClickHandler stores a listener and sets bit 0x2, while invalidateAll sets 0x4. Each
 * setter requests a rebind. executeBindings then reads and clears the bits under the lock, shows
 * or hides the footer, and attaches one shared click handler to 22 views. Each of those two parts
 * runs only when its own bit or the full-rebind bit is set.
 */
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
        // The bound fields follow their ids' alphabetical order (footer: the empty view); the
        // ids that DynamicDetailFragment's onClick compares are the bound views themselves.
        sViewsWithIds.put(R.id.age_sex_layout, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.barrier1, 3);
        sViewsWithIds.put(R.id.beauty_view, 4);
        sViewsWithIds.put(R.id.cl_comment, 5);
        sViewsWithIds.put(R.id.cl_photo, 6);
        // footer takes slot 7 and flow takes slot 8, so the seventh cast below is the
        // EmptyStateView and the eighth is the Flow helper.
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.flow, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.iv_follow, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        sViewsWithIds.put(R.id.iv_head1, 13);
        sViewsWithIds.put(R.id.iv_head2, 14);
        sViewsWithIds.put(R.id.iv_head3, 15);
        sViewsWithIds.put(R.id.iv_head4, 16);
        sViewsWithIds.put(R.id.iv_head5, 17);
        sViewsWithIds.put(R.id.iv_head_bg, 18);
        sViewsWithIds.put(R.id.iv_like_anim, 19);
        sViewsWithIds.put(R.id.iv_photo1, 20);
        sViewsWithIds.put(R.id.iv_photo2, 21);
        sViewsWithIds.put(R.id.iv_photo3, 22);
        sViewsWithIds.put(R.id.iv_photo4, 23);
        sViewsWithIds.put(R.id.iv_photo5, 24);
        sViewsWithIds.put(R.id.iv_photo6, 25);
        sViewsWithIds.put(R.id.iv_play_icon, 26);
        sViewsWithIds.put(R.id.iv_report_or_delete, 27);
        sViewsWithIds.put(R.id.layer_id, 28);
        sViewsWithIds.put(R.id.line1, 29);
        sViewsWithIds.put(R.id.rv_comment, 30);
        sViewsWithIds.put(R.id.topic_layout1, 31);
        sViewsWithIds.put(R.id.topic_layout2, 32);
        sViewsWithIds.put(R.id.topic_layout3, 33);
        sViewsWithIds.put(R.id.topic_layout4, 34);
        sViewsWithIds.put(R.id.topic_layout5, 35);
        sViewsWithIds.put(R.id.tv_comment_count, 36);
        sViewsWithIds.put(R.id.tv_content, 37);
        sViewsWithIds.put(R.id.tv_like_count, 38);
        sViewsWithIds.put(R.id.tv_like_count1, 39);
        sViewsWithIds.put(R.id.tv_nickname, 40);
        sViewsWithIds.put(R.id.tv_time, 41);
        sViewsWithIds.put(R.id.tv_user_idx, 42);
        sViewsWithIds.put(R.id.user_grade_level, 43);
    }

    /**
     * Slot 0 of the mapped array, kept here rather than in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;























    public ConstraintFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots: the root at 0 plus the ids in 1 to 43. This count must stay one past the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }

    private ConstraintFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's position is its slot number, and the argument order must match the base
        // constructor. Views of the same type, such as the twelve RoundImageView slots, would
        // still compile if swapped.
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
        // Replaces the all-ones start value with 0x4, so the first pass runs both the footer
        // branch and the listener branch.
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setExpanded(boolean expanded) {
        // Bit 0x1 marks only the footer visibility as out of date.
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // Bit 0x2 marks only the click handler as out of date, so the footer is left as it is on
        // that pass.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock. A setter called during the
        // pass therefore sets its bit afresh and leaves a rebind pending, and its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the expanded bit 0x1 or the full-rebind bit 0x4. Example: setExpanded(true)
        // leaves flags 0x1, so 0x1 & 0x5 = 0x1 and the footer becomes GONE, while 0x1 & 0x6 = 0
        // skips the listener block. With expanded false the footer is shown.
        if ((dirtyFlags & 0x5L) != 0) {
            this.footer.setVisibility(mExpanded ? View.GONE : View.VISIBLE);
        }
        // Mask 0x6 is the handler bit 0x2 or the full-rebind bit 0x4. All 22 views get the same
        // handler, so it must tell their clicks apart itself, and a null handler removes the click
        // listener from every one of them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.slotOne.setOnClickListener(mClickHandler);
            this.slotTwo.setOnClickListener(mClickHandler);
            this.slotThree.setOnClickListener(mClickHandler);
            this.slotFour.setOnClickListener(mClickHandler);
            this.slotFive.setOnClickListener(mClickHandler);
            this.slotSix.setOnClickListener(mClickHandler);
            this.banner.setOnClickListener(mClickHandler);
            this.iconRight.setOnClickListener(mClickHandler);
            this.slotSeven.setOnClickListener(mClickHandler);
            this.slotEight.setOnClickListener(mClickHandler);
            this.slotNine.setOnClickListener(mClickHandler);
            this.slotTen.setOnClickListener(mClickHandler);
            this.slotEleven.setOnClickListener(mClickHandler);
            this.slotTwelve.setOnClickListener(mClickHandler);
            this.cardOne.setOnClickListener(mClickHandler);
            this.cardTwo.setOnClickListener(mClickHandler);
            this.cardThree.setOnClickListener(mClickHandler);
            this.cardFour.setOnClickListener(mClickHandler);
            this.cardFive.setOnClickListener(mClickHandler);
            this.labelOne.setOnClickListener(mClickHandler);
            this.labelThree.setOnClickListener(mClickHandler);
            this.labelFour.setOnClickListener(mClickHandler);
        }
    }

    /**
     * True from construction until the first executeBindings pass, and true again after any setter
     * call.
     */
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

    /**
     * Variables are set only through setExpanded and setClickHandler; this generic entry point
     * refuses every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
