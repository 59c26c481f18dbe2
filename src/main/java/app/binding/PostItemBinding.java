/*
 * Concrete binding for a feed post card built on FullProfileBinding. It holds a poster header, up
 * to six photos with a play icon, five topic bars, time, comment and like counts, and a comment
 * area with five small avatars and a RecyclerView. The public constructor maps 44 slots, where
 * slot 0 is the CardView root and slots 1 to 43 are the id-mapped children. The private one hands
 * those 43 to the superclass in its parameter order. No variables are bound, so executeBindings
 * only clears the dirty flag and sets no content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

public class PostItemBinding extends FullProfileBinding {
    /**
     * Slots follow the order of the entries below, from iv_head at 1 to rv_comment at 43, leaving
     * 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.iv_head_bg, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.age_sex_layout, 4);
        sViewsWithIds.put(R.id.user_grade_level, 5);
        sViewsWithIds.put(R.id.iv_top, 6);
        sViewsWithIds.put(R.id.layer_id, 7);
        sViewsWithIds.put(R.id.beauty_view, 8);
        sViewsWithIds.put(R.id.tv_user_idx, 9);
        sViewsWithIds.put(R.id.iv_follow, 10);
        sViewsWithIds.put(R.id.iv_report_or_delete, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.cl_photo, 13);
        sViewsWithIds.put(R.id.guideline1, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.iv_photo1, 16);
        sViewsWithIds.put(R.id.iv_photo2, 17);
        sViewsWithIds.put(R.id.iv_photo3, 18);
        // The barrier takes slot 19, so the six photos sit in slots 16 to 18 and 20 to 22.
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.iv_photo4, 20);
        sViewsWithIds.put(R.id.iv_photo5, 21);
        sViewsWithIds.put(R.id.iv_photo6, 22);
        sViewsWithIds.put(R.id.iv_play_icon, 23);
        sViewsWithIds.put(R.id.flow, 24);
        sViewsWithIds.put(R.id.topic_layout1, 25);
        sViewsWithIds.put(R.id.topic_layout2, 26);
        sViewsWithIds.put(R.id.topic_layout3, 27);
        sViewsWithIds.put(R.id.topic_layout4, 28);
        sViewsWithIds.put(R.id.topic_layout5, 29);
        sViewsWithIds.put(R.id.tv_time, 30);
        sViewsWithIds.put(R.id.tv_comment_count, 31);
        sViewsWithIds.put(R.id.tv_like_count, 32);
        sViewsWithIds.put(R.id.iv_like_anim, 33);
        sViewsWithIds.put(R.id.cl_comment, 34);
        // The comment avatars are numbered in reverse: iv_head5 gets slot 35 and iv_head1 slot 39.
        sViewsWithIds.put(R.id.iv_head5, 35);
        sViewsWithIds.put(R.id.iv_head4, 36);
        sViewsWithIds.put(R.id.iv_head3, 37);
        sViewsWithIds.put(R.id.iv_head2, 38);
        sViewsWithIds.put(R.id.iv_head1, 39);
        sViewsWithIds.put(R.id.barrier1, 40);
        sViewsWithIds.put(R.id.tv_like_count1, 41);
        sViewsWithIds.put(R.id.line1, 42);
        sViewsWithIds.put(R.id.rv_comment, 43);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = -1L;

    public PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 44 slots: the root plus the 43 id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }
    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and each of slots 1 to
        // 43 is passed exactly once. For example, the barriers come from 19 and 40 and the photos
        // from 16, 17, 18, 20, 21 and 22. The comment avatars are passed from 39 down to 35, so
        // iv_head1 comes first.
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (app.widget.BeautyView) bindings[8]
            , (app.widget.BadgeView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (app.widget.RoundImageView) bindings[1]
            , (app.widget.RoundImageView) bindings[39]
            , (app.widget.RoundImageView) bindings[38]
            , (app.widget.RoundImageView) bindings[37]
            , (app.widget.RoundImageView) bindings[36]
            , (app.widget.RoundImageView) bindings[35]
            , (app.widget.FrescoImageView) bindings[2]
            , (app.widget.FrescoImageView) bindings[33]
            , (app.widget.RoundImageView) bindings[16]
            , (app.widget.RoundImageView) bindings[17]
            , (app.widget.RoundImageView) bindings[18]
            , (app.widget.RoundImageView) bindings[20]
            , (app.widget.RoundImageView) bindings[21]
            , (app.widget.RoundImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (app.widget.TopicBarView) bindings[25]
            , (app.widget.TopicBarView) bindings[26]
            , (app.widget.TopicBarView) bindings[27]
            , (app.widget.TopicBarView) bindings[28]
            , (app.widget.TopicBarView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (app.widget.LevelTextView) bindings[5]
            );
        // Only the root CardView is kept here; every other view lives in a superclass field.
        mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, so one executeBindings pass still runs before the
        // flag clears.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the flag is what makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }
}
