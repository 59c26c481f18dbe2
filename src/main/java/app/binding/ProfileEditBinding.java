/*
 * Binds a ScrollView-rooted page and routes clicks on eight of its views to one replaceable
 * listener. The public constructor maps the view tree into a 22-slot array, which the private
 * constructor hands to the base class by index. It then builds eight click handlers with source
 * ids 1 to 8 and calls invalidateAll, setting bit 0x2 so the next executeBindings attaches them.
 * Every handler calls _internalCallbackOnClick, which forwards the click to the listener stored by
 * setClickListener or by setVariable with id 3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

public class ProfileEditBinding extends SettingsPageBaseBinding implements OnClickListener.Listener {

    /**
     * The root takes slot 0 and the listed ids take slots 9 to 21, leaving slots 1 to 8 to views
     * not listed here, for 22 slots in all.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 9);
        VIEW_IDS.put(R.id.edit_nickname_arrow, 10);
        VIEW_IDS.put(R.id.tv_nickname, 11);
        VIEW_IDS.put(R.id.tv_idx, 12);
        VIEW_IDS.put(R.id.edit_sex_arrow, 13);
        VIEW_IDS.put(R.id.tv_sex, 14);
        VIEW_IDS.put(R.id.tv_age, 15);
        VIEW_IDS.put(R.id.tv_city, 16);
        VIEW_IDS.put(R.id.sc_city, 17);
        VIEW_IDS.put(R.id.edit_sign_arrow, 18);
        VIEW_IDS.put(R.id.tv_sign, 19);
        VIEW_IDS.put(R.id.realNameAuth, 20);
        VIEW_IDS.put(R.id.tv_phone, 21);
    }

    // runtime
    private final View.OnClickListener clickHandler7;
    private final View.OnClickListener clickHandler4;
    private final View.OnClickListener clickHandler2;
    private final View.OnClickListener clickHandler8;
    private final View.OnClickListener clickHandler3;
    private final View.OnClickListener clickHandler6;
    private final View.OnClickListener clickHandler5;
    private final View.OnClickListener clickHandler1;
    // dirty flag
    private long dirtyFlags = -1L;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
    }

    /**
     * Bit 0x1 is set, but executeBindings acts only on 0x2, so this rebind reattaches nothing. The
     * handlers read mClickCallback at click time, so the new listener applies from the next click,
     * and null turns clicks into no-ops.
     */
    @Override
    public void setClickListener(View.OnClickListener clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    /**
     * All eight cases do the same thing, so the listener cannot tell sources apart by id and must
     * inspect clickedView; ids outside 1 to 8 match no case and do nothing. Each case reads
     * mClickCallback into a local once, so the null check and the call see the same listener.
     */
    @Override

    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        switch(sourceId) {
            case 1: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 2: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 3: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 4: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 5: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 6: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 7: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 8: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
        }
    }
    @Override

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a flag set while views are being updated
        // survives into the next pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x2 is set only by invalidateAll, so handlers are attached at construction and after
        // a full invalidation; a pass with flags 0x1 from setClickListener alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutA.setOnClickListener(clickHandler2);
            this.layoutB.setOnClickListener(clickHandler1);
            this.layoutC.setOnClickListener(clickHandler8);
            this.layoutD.setOnClickListener(clickHandler7);
            this.layoutF.setOnClickListener(clickHandler4);
            this.layoutI.setOnClickListener(clickHandler3);
            this.layoutJ.setOnClickListener(clickHandler6);
            this.footerView.setOnClickListener(clickHandler5);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base class expects at that position; a layout view of
        // another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[18]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[4]
            , (SwitchCompat) bindings[17]
            , (ScrollView) bindings[0]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (View) bindings[5]
            );
        // Tags are cleared on the eight clickable views and the scroll view once they are
        // captured.
        this.layoutA.setTag(null);
        this.layoutB.setTag(null);
        this.layoutC.setTag(null);
        this.layoutD.setTag(null);
        this.layoutF.setTag(null);
        this.scrollView.setTag(null);
        this.layoutI.setTag(null);
        this.layoutJ.setTag(null);
        this.footerView.setTag(null);
        this.setRootTag(root);
        // listeners
        clickHandler7 = new OnClickListener(this, 7);
        // Handlers are built after the base constructor has set the view fields and before
        // invalidateAll, so the rebind it requests finds all eight ready.
        clickHandler4 = new OnClickListener(this, 4);
        clickHandler2 = new OnClickListener(this, 2);
        clickHandler8 = new OnClickListener(this, 8);
        clickHandler3 = new OnClickListener(this, 3);
        clickHandler6 = new OnClickListener(this, 6);
        clickHandler5 = new OnClickListener(this, 5);
        clickHandler1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only id 3 is handled and routed to setClickListener. A non-listener value throws
     * ClassCastException, null clears the listener, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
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
