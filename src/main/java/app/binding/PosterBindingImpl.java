/*
 * Binds the layout {@code dw} by finding thirty views by id, handing them to PosterBinding and
 * putting one click handler on twelve of its views. The constructor maps the views, tags the root
 * and calls invalidateAll, which marks a full rebind. setIndex and setClickHandler each set their
 * own dirty bit and ask for a rebind. executeBindings later reads and clears the bits under the
 * lock, and only the click-handler bit or the full-rebind bit causes listeners to be set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code dw}: the views that PosterBinding names, found by id.
 */
public class PosterBindingImpl extends PosterBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the slots run from 1 to 30 and the array is sized 31.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.fl_coppery_egg, 2);
        sViewsWithIds.put(R.id.fl_silver_egg, 3);
        sViewsWithIds.put(R.id.fl_gold_egg, 4);
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_middle, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
        sViewsWithIds.put(R.id.iv_break_egg, 8);
        sViewsWithIds.put(R.id.iv_egg_light, 9);
        sViewsWithIds.put(R.id.iv_free_tip, 10);
        sViewsWithIds.put(R.id.iv_gold_egg, 11);
        sViewsWithIds.put(R.id.iv_hammer, 12);
        sViewsWithIds.put(R.id.iv_luck_call, 13);
        sViewsWithIds.put(R.id.iv_title, 14);
        sViewsWithIds.put(R.id.iv_backpack, 15);
        sViewsWithIds.put(R.id.iv_coppery_egg, 16);
        sViewsWithIds.put(R.id.iv_silver_egg, 17);
        sViewsWithIds.put(R.id.iv_record, 18);
        sViewsWithIds.put(R.id.iv_question, 19);
        sViewsWithIds.put(R.id.iv_cover13, 20);
        sViewsWithIds.put(R.id.iv_cover14, 21);
        sViewsWithIds.put(R.id.group_poster, 22);
        sViewsWithIds.put(R.id.guideline_end, 23);
        sViewsWithIds.put(R.id.view_divider, 24);
        sViewsWithIds.put(R.id.tv_break_one, 25);
        sViewsWithIds.put(R.id.tv_break_ten, 26);
        sViewsWithIds.put(R.id.tv_break_fifty, 27);
        sViewsWithIds.put(R.id.tv_coin, 28);
        sViewsWithIds.put(R.id.break_egg_view, 29);
        sViewsWithIds.put(R.id.extra_binding, 30);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and puts each view with a listed id at its
        // slot; the null argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private PosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a view of another type at one of these
        // ids fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (app.widget.BreakEggView) bindings[29]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[30])
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Gives the stub proxy this binding as its parent, so a binding created when the stub
        // inflates is tied to this one.
        this.extraBinding.setContainingBinding(this);
        setRootTag(root);
        // Replaces the -1L start value with the full-rebind bit and asks for a first pass of
        // executeBindings.
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            // Bit 0x1 records the index change. It is not in the 0x6 mask that executeBindings
            // tests, so on its own it leads to no listener being set.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickListener) {
        this.clickHandler = clickListener;
        synchronized (this) {
            // After an earlier pass has cleared the flags, they become 0x2 here, and 0x2 & 0x6 is
            // 0x2, so the next pass applies the new handler.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a setter that runs during the pass
        // sets its bit for the following pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x6 joins the click-handler bit 0x2 and the full-rebind bit 0x4. Right after
        // construction the flags are 0x4, so the first pass sets the handler, even a null one, on
        // all twelve views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivCover1.setOnClickListener(clickHandler);
            this.ivCover4.setOnClickListener(clickHandler);
            this.ivCover6.setOnClickListener(clickHandler);
            this.ivCover8.setOnClickListener(clickHandler);
            this.ivCover9.setOnClickListener(clickHandler);
            this.ivCover10.setOnClickListener(clickHandler);
            this.ivCover11.setOnClickListener(clickHandler);
            this.ivCover12.setOnClickListener(clickHandler);
            this.tvTitle.setOnClickListener(clickHandler);
            this.tvSubtitle.setOnClickListener(clickHandler);
            this.tvTag.setOnClickListener(clickHandler);
            this.tvCount.setOnClickListener(clickHandler);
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

    /**
     * No variable id is accepted here, so the typed setters are the only way to set a value.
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
