/*
 * Binds a gift item layout with a ConstraintLayout root, finds its four children by id, and passes
 * them to SvgaGiftBinding. There are no variables: setVariable rejects every id and
 * executeBindings just clears the dirty state, so the binding never writes to the views. Playing
 * the SVGA and loading the image happen outside this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import jx.lv.gt.R;

import app.widget.FrescoImageView;

public class SvgaGiftItemBinding extends SvgaGiftBinding {

    /**
     * Slots 1 to 4 hold the children and slot 0 holds the root, which is why mapBindings is given
     * a size of 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.iv_svga, 2);
        viewIds.put(R.id.fl_break_result, 3);
        viewIds.put(R.id.iv_webp, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public SvgaGiftItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private SvgaGiftItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass order is frame, background, SVGA, Fresco, so slot 3 is passed first and
        // slot 1 second.
        super(component, view, 0, (FrameLayout) bindings[3], (ImageView) bindings[1],
                (SVGAImageView) bindings[2], (FrescoImageView) bindings[4]);
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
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
