/*
 * Binds a match item layout whose one expression attaches a click callback to the bt_group button.
 * The constructor maps twelve views, passes eleven to the parent, and creates an OnClickListener
 * callback with id 1 that calls back into _internalCallbackOnClick. The pass started by
 * invalidateAll attaches that callback once. After that, setClickListener only replaces the
 * clickListener field and sets bit 0, which executeBindings ignores, because the callback reads
 * the field afresh on every click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.DanBadgeView;
import app.widget.FrescoImageView;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

public class PkMatchItemBinding extends ActionPanelBinding2 implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots in the mapBindings array: slots 2 to 11 are found by id, slot 0 is
     * the root, and slot 1, absent from the map, is found by its binding tag.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    private final ConstraintLayout mRoot;

    // Forwards clicks on the button to the current clickListener.
    private final View.OnClickListener mCallback;

    // bit 0: clickListener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Each slot number must match the index cast in the constructor below, e.g.
        // R.id.iv_matching at 7 is cast to FrescoImageView; moving an id to another slot makes
        // that cast fail with ClassCastException.
        sViewIdMap.put(R.id.iv_from_head, 2);
        sViewIdMap.put(R.id.tv_from_name, 3);
        sViewIdMap.put(R.id.pk_from_level, 4);
        sViewIdMap.put(R.id.iv_pk_icon, 5);
        sViewIdMap.put(R.id.iv_to_head, 6);
        sViewIdMap.put(R.id.iv_matching, 7);
        sViewIdMap.put(R.id.tv_to_name, 8);
        sViewIdMap.put(R.id.pk_to_level, 9);
        sViewIdMap.put(R.id.tv_matching, 10);
        sViewIdMap.put(R.id.tv_wait_second, 11);
    }

    public PkMatchItemBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings( bindings, root, 12, null, sViewIdMap));
    }

    private PkMatchItemBinding(DataBindingComponent bindings, View root, Object[] etc) {
        // Slots are passed in the parent's parameter order, not slot order: slot 1 is the Button
        // and comes first, then slots 2, 7, 5, 6, 4, 9, 3, 10, 8 and 11.
        super(bindings, root, 0, (Button) etc[1], (FrescoImageView) etc[2], (FrescoImageView) etc[7], (ImageView) etc[5], (FrescoImageView) etc[6], (DanBadgeView) etc[4], (DanBadgeView) etc[9], (TextView) etc[3], (TextView) etc[10], (TextView) etc[8], (TextView) etc[11]);
        // Only bt_group and the root have their tags cleared, because they are the views this
        // layout found by tag; the others came from the id map.
        this.bt_group.setTag(null);
        this.mRoot = (ConstraintLayout) etc[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Created after the super call because the callback needs this binding as its listener; id
        // 1 returns as callbackId, which _internalCallbackOnClick does not check since only one
        // callback exists.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0 is recorded but executeBindings tests only bit 1, so this rebind request
            // changes no view; the new listener takes effect through the field read on the next
            // click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        // OnClickListener variable: clickListener
        View.OnClickListener clickListener = this.clickListener;
        if (!(clickListener == null)) {
            clickListener.onClick(v);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the callback is attached on the first pass and
        // again on each later invalidateAll, never by setClickListener alone.
        if ((dirtyFlags & 2L) != 0) {
            this.bt_group.setOnClickListener(mCallback);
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
            // The constructor calls this, so the first pass after construction always attaches the
            // click callback.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is also the id setClickListener reports through notifyPropertyChanged; a value that
        // is not an OnClickListener throws ClassCastException, and any other id returns false.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
