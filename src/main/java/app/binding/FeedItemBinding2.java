/*
 * Binds a feed item layout whose root is a CardView, finds its seventeen child views by id, and
 * hands them to the typed fields of UserFeedBinding. It declares no variables, so setVariable
 * rejects every id and executeBindings only clears the dirty state; rebinding never changes any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;
import app.widget.RoundImageView;

public class FeedItemBinding2 extends UserFeedBinding {

    /**
     * Maps each layout view id to a slot in the array that mapBindings returns. Slot 0 is left for
     * the root card, so the numbers run from 1 to 17 and the array size passed below is 18.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.iv_head_bg, 2);
        viewIds.put(R.id.tv_nickname, 3);
        viewIds.put(R.id.age_sex_layout, 4);
        viewIds.put(R.id.user_grade_level, 5);
        viewIds.put(R.id.iv_top, 6);
        viewIds.put(R.id.layer_id, 7);
        viewIds.put(R.id.beauty_view, 8);
        viewIds.put(R.id.tv_user_idx, 9);
        viewIds.put(R.id.iv_follow, 10);
        viewIds.put(R.id.tv_title, 11);
        viewIds.put(R.id.iv_original, 12);
        viewIds.put(R.id.tv_content, 13);
        viewIds.put(R.id.tv_read_count, 14);
        viewIds.put(R.id.tv_comment_count, 15);
        viewIds.put(R.id.tv_like_count, 16);
        viewIds.put(R.id.iv_like_anim, 17);
    }

    private final CardView rootCard;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1, so a
     * fresh binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1;

    public FeedItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, viewIds));
    }

    private FeedItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, slot 4
        // (age_sex_layout) goes first and slot 1 (iv_head) goes fourth, so each cast must stay
        // matched to its id.
        super(component, view, 0, (DateBadgeView) bindings[4], (BeautyView) bindings[8], (ImageView) bindings[10],
                (RoundImageView) bindings[1], (FrescoImageView) bindings[2], (FrescoImageView) bindings[17],
                (ImageView) bindings[12], (TextView) bindings[6], (FrameLayout) bindings[7], (TextView) bindings[15],
                (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[14],
                (TextView) bindings[11], (TextView) bindings[9], (LevelTextView) bindings[5]);
        rootCard = ((CardView) bindings[0]);
        // Clears the layout tag on the root card now that a field holds the view; setRootTag then
        // ties the view back to this binding.
        rootCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
