/*
 * Marks one of four tab images as selected, based on an integer selectedPosition. The constructor
 * maps fourteen views into an array and passes all of them to the parent, keeping no fields of its
 * own. setSelectedPosition or setVariable stores the value, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings compares the position with 1 to 4 and passes
 * one true/false result to SelectionUtils.setImageSelected for each image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.util.SelectionUtils;
import app.widget.WebpImageView;

public class MainTabBinding extends SelectableCardsBinding {

    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        // Id-mapped views take indices 5 to 13; the four images at 1 to 4 and the root at 0 are
        // filled without id entries.
        sIncludes.put(R.id.home_content, 5);
        sIncludes.put(R.id.view_tab_bg, 6);
        sIncludes.put(R.id.cl_home, 7);
        sIncludes.put(R.id.cl_message, 8);
        sIncludes.put(R.id.tv_unread_count, 9);
        sIncludes.put(R.id.iv_live, 10);
        sIncludes.put(R.id.cl_find, 11);
        sIncludes.put(R.id.iv_dynamic_dot, 12);
        sIncludes.put(R.id.cl_me, 13);
    }

    private long mDirtyFlags = -1;

    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: indices 0 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sIncludes));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[8], (FrameLayout) bindings[5], (ImageView) bindings[12], (WebpImageView) bindings[3], (WebpImageView) bindings[1], (ImageView) bindings[10], (WebpImageView) bindings[4], (WebpImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[9], (View) bindings[6]);
        this.mainCover.setTag(null);
        this.subCover.setTag(null);
        this.extraCover.setTag(null);
        this.overlayCover.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setSelectedPosition(int SelectedPosition) {
        this.selectedPosition = SelectedPosition;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int SelectedPosition = this.selectedPosition;

        boolean selectedPosition2 = false;
        boolean selectedPosition3 = false;
        boolean selectedPosition4 = false;
        boolean selectedPosition1 = false;
        // The comparisons run only when bit 0x1 or 0x2 is set; otherwise all four results stay
        // false and the images are left untouched.
        if((dirtyFlags & 0x3) != 0) {
            // Position 4 selects extraCover, 2 selects overlayCover, 3 selects mainCover and 1
            // selects subCover.
            selectedPosition2 = (SelectedPosition == 4);
            selectedPosition3 = (SelectedPosition == 2);
            selectedPosition4 = (SelectedPosition == 3);
            selectedPosition1 = (SelectedPosition == 1);
            if((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= (selectedPosition2) ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= (selectedPosition3) ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= (selectedPosition4) ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= (selectedPosition1) ? 0x8L : 0x4L;
            }
        }
        if((dirtyFlags & 0x3) != 0) {
            // For selectedPosition = 2, only overlayCover receives true and the other three
            // receive false. A value outside 1 to 4, such as 0, passes false to all four images.
            SelectionUtils.setImageSelected(this.mainCover, selectedPosition4);
            SelectionUtils.setImageSelected(this.subCover, selectedPosition1);
            SelectionUtils.setImageSelected(this.extraCover, selectedPosition2);
            SelectionUtils.setImageSelected(this.overlayCover, selectedPosition3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (0 != mDirtyFlags);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 makes the next rebind re-apply selection from the current field value, even
            // if setSelectedPosition was never called.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // Null throws NullPointerException on unboxing; id 13 is the same one notified in
            // setSelectedPosition.
            setSelectedPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
