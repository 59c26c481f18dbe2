/*
 * Binds an anchor card layout that has no layout variables. The constructor locates ten views
 * through mapBindings, hands six of them to CardItemBinding and keeps four more itself. It also
 * exposes alias fields for the inherited views. Because nothing is bound, executeBindings only
 * clears the dirty flag, and hasPendingBindings reports true from construction until that first
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jx.lv.gt.R;

public class AnchorCardBinding extends CardItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to their slots in the bindings array. Slot 0, the root, is not in this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd_anchor_cover, 1);
        sViewsWithIds.put(R.id.anchor_label_layout, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_view_num, 4);
        sViewsWithIds.put(R.id.tv_live_status, 5);
        sViewsWithIds.put(R.id.iv_pk, 6);
        sViewsWithIds.put(R.id.iv_country, 7);
        sViewsWithIds.put(R.id.iv_game, 8);
        sViewsWithIds.put(R.id.iv_lower_left, 9);
    }

    /**
     * Starts at -1 so that every bit reads as pending; the invalidateAll call in the constructor
     * then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    // the names the anchor list reads the card's views under
    @NonNull
    public final app.widget.FrescoImageView avatarView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView totalNumText;
    @NonNull
    public final android.widget.TextView liveBadge;
    @NonNull
    public final app.widget.AnchorLabelView levelBadge;
    @NonNull
    public final android.widget.ImageView pkBadge;
    @NonNull
    public final app.widget.FrescoImageView countryFlag;
    @NonNull
    public final app.widget.FrescoImageView gameIcon;
    @NonNull
    public final app.widget.FrescoImageView lowerLeftIcon;

    public AnchorCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // 10 slots: the root CardView plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AnchorCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order, so slot 2
        // is passed first and the root CardView second.
        super(bindingComponent, root, 0
                , (app.widget.AnchorLabelView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (app.widget.FrescoImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The root has been located by the time this runs, so its tag is cleared here.
        this.cardView.setTag(null);
        // The aliases copy the inherited references after super(...) has set them. As a result,
        // avatarView and iconView name the same view object, and likewise for the other pairs.
        this.avatarView = iconView;
        this.nameText = subtitleText;
        this.totalNumText = countText;
        this.liveBadge = titleText;
        this.levelBadge = badgeHolder;
        // Slots 6 to 9 have no superclass parameter, so these fields are the only way to reach
        // those views.
        this.pkBadge = (android.widget.ImageView) bindings[6];
        this.countryFlag = (app.widget.FrescoImageView) bindings[7];
        this.gameIcon = (app.widget.FrescoImageView) bindings[8];
        this.lowerLeftIcon = (app.widget.FrescoImageView) bindings[9];
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a first executeBindings is pending right
        // after construction.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the superclass was given a
        // field count of 0.
        return false;
    }
}
