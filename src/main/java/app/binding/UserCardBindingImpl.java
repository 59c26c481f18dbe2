/*
 * Binds the user card layout, whose root is a CardView, without any data variables. The public
 * constructor has ViewDataBinding.mapBindings fill a twenty-slot array from the id map. The
 * private constructor casts each slot to the type UserCardBinding2 expects and passes the views up
 * in that class's parameter order. After construction the binding only tracks a dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;
import app.widget.RoundImageView;

public class UserCardBindingImpl extends UserCardBinding2  {

    /**
     * Gives each of the nineteen view ids a slot from 1 to 19. Slot numbers must stay below the
     * array size of 20 passed to mapBindings, and each id needs its own slot so each cast below
     * reads the intended view.
     */
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.iv_head, 1);
        idMap.put(R.id.iv_head_bg, 2);
        idMap.put(R.id.tv_nickname, 3);
        idMap.put(R.id.age_sex_layout, 4);
        idMap.put(R.id.user_grade_level, 5);
        idMap.put(R.id.iv_top, 6);
        idMap.put(R.id.layer_id, 7);
        idMap.put(R.id.beauty_view, 8);
        idMap.put(R.id.tv_user_idx, 9);
        idMap.put(R.id.iv_follow, 10);
        idMap.put(R.id.iv_report_or_delete, 11);
        idMap.put(R.id.tv_title, 12);
        idMap.put(R.id.iv_original, 13);
        idMap.put(R.id.tv_content, 14);
        idMap.put(R.id.tv_read_count, 15);
        idMap.put(R.id.tv_comment_count, 16);
        idMap.put(R.id.tv_donate_count, 17);
        idMap.put(R.id.tv_like_count, 18);
        idMap.put(R.id.iv_like_anim, 19);
    }
    // views
    @NonNull
    private final CardView cardView;

    public UserCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the nineteen mapped ids plus slot 0 for the root CardView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, idMap));
    }
    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of numeric order to match UserCardBinding2's parameter list: for
        // example, slot 4 (age_sex_layout) feeds ageSexLayout first and slot 1 (iv_head) feeds
        // headImage fourth. A wrong slot with a compatible type still compiles; one with an
        // incompatible type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (DateBadgeView) bindings[4]
            , (BeautyView) bindings[8]
            , (ImageView) bindings[10]
            , (RoundImageView) bindings[1]
            , (FrescoImageView) bindings[2]
            , (FrescoImageView) bindings[19]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (LevelTextView) bindings[5]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the tag on the root CardView before setRootTag stores this binding on root, so
        // the binding can be found from that view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks the binding as pending until the first executeBindings pass resets it to 0.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block. The rebind it schedules later runs
        // executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * With a local field count of 0 no observable is registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
