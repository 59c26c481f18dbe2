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
        sViewsWithIds.put(R.id.tv_like_count, 44);
        sViewsWithIds.put(R.id.tv_like_count1, 45);
        sViewsWithIds.put(R.id.iv_head1, 46);
        sViewsWithIds.put(R.id.iv_head2, 47);
        sViewsWithIds.put(R.id.iv_head3, 48);
        sViewsWithIds.put(R.id.iv_head4, 49);
        sViewsWithIds.put(R.id.iv_head5, 50);
        sViewsWithIds.put(R.id.iv_follow, 51);
        sViewsWithIds.put(R.id.iv_report_or_delete, 52);
        sViewsWithIds.put(R.id.tv_comment_count, 53);
        sViewsWithIds.put(R.id.iv_head, 54);
        sViewsWithIds.put(R.id.iv_photo1, 55);
        sViewsWithIds.put(R.id.iv_photo2, 56);
        sViewsWithIds.put(R.id.iv_photo3, 57);
        sViewsWithIds.put(R.id.iv_photo4, 58);
        sViewsWithIds.put(R.id.iv_photo5, 59);
        sViewsWithIds.put(R.id.iv_photo6, 60);
        sViewsWithIds.put(R.id.topic_layout1, 61);
        sViewsWithIds.put(R.id.topic_layout2, 62);
        sViewsWithIds.put(R.id.topic_layout3, 63);
        sViewsWithIds.put(R.id.topic_layout4, 64);
        sViewsWithIds.put(R.id.topic_layout5, 65);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.TextView mboundView44;

    @NonNull
    private final android.widget.TextView mboundView45;

    @NonNull
    private final android.widget.TextView mboundView46;

    @NonNull
    private final android.widget.TextView mboundView47;

    @NonNull
    private final android.widget.TextView mboundView48;

    @NonNull
    private final android.widget.TextView mboundView49;

    @NonNull
    private final android.widget.TextView mboundView50;

    @NonNull
    private final android.widget.TextView mboundView51;

    @NonNull
    private final android.widget.TextView mboundView52;

    @NonNull
    private final android.widget.TextView mboundView53;

    @NonNull
    private final android.widget.TextView mboundView54;

    @NonNull
    private final android.widget.TextView mboundView55;

    @NonNull
    private final android.widget.TextView mboundView56;

    @NonNull
    private final android.widget.TextView mboundView57;

    @NonNull
    private final android.widget.TextView mboundView58;

    @NonNull
    private final android.widget.TextView mboundView59;

    @NonNull
    private final android.widget.TextView mboundView60;

    @NonNull
    private final android.widget.TextView mboundView61;

    @NonNull
    private final android.widget.TextView mboundView62;

    @NonNull
    private final android.widget.TextView mboundView63;

    @NonNull
    private final android.widget.TextView mboundView64;

    @NonNull
    private final android.widget.TextView mboundView65;

    public ConstraintFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, null, sViewsWithIds));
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
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView64 = (android.widget.TextView) bindings[64];
        this.mboundView65 = (android.widget.TextView) bindings[65];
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView44.setOnClickListener(mClickHandler);
            this.mboundView45.setOnClickListener(mClickHandler);
            this.mboundView46.setOnClickListener(mClickHandler);
            this.mboundView47.setOnClickListener(mClickHandler);
            this.mboundView48.setOnClickListener(mClickHandler);
            this.mboundView49.setOnClickListener(mClickHandler);
            this.mboundView50.setOnClickListener(mClickHandler);
            this.mboundView51.setOnClickListener(mClickHandler);
            this.mboundView52.setOnClickListener(mClickHandler);
            this.mboundView53.setOnClickListener(mClickHandler);
            this.mboundView54.setOnClickListener(mClickHandler);
            this.mboundView55.setOnClickListener(mClickHandler);
            this.mboundView56.setOnClickListener(mClickHandler);
            this.mboundView57.setOnClickListener(mClickHandler);
            this.mboundView58.setOnClickListener(mClickHandler);
            this.mboundView59.setOnClickListener(mClickHandler);
            this.mboundView60.setOnClickListener(mClickHandler);
            this.mboundView61.setOnClickListener(mClickHandler);
            this.mboundView62.setOnClickListener(mClickHandler);
            this.mboundView63.setOnClickListener(mClickHandler);
            this.mboundView64.setOnClickListener(mClickHandler);
            this.mboundView65.setOnClickListener(mClickHandler);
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
