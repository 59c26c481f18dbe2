/*
 * Binds a login form with mobile, verify-code and password inputs, their lines and groups, a
 * barrier and several option groups, and forwards clicks on nine views to one View.OnClickListener
 * variable. The constructor maps 26 view slots, hands most of them to FormPageBaseBinding, and
 * keeps the root and the code login text here. It then creates the nine dispatchers and schedules
 * a full rebind, whose first executeBindings pass attaches them. After that, a click runs through
 * _internalCallbackOnClick to the listener stored at that moment, so setClickListener never needs
 * another attach.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

/**
 * Binds the login form. Nine clickable views each get their own dispatcher id from 1 to 9, and
 * all of them forward to one shared click listener.
 */
public class LoginFormBinding extends FormPageBaseBinding implements OnClickListener.Listener {

    /**
     * Views without a binding tag are found by these ids into slots 9 to 25. Of these id-mapped
     * slots, only 25 (tv_code_login) gets a click dispatcher.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 9);
        VIEW_IDS.put(R.id.et_mobile, 10);
        VIEW_IDS.put(R.id.line1, 11);
        VIEW_IDS.put(R.id.tv_verify_code, 12);
        VIEW_IDS.put(R.id.et_verify_code, 13);
        VIEW_IDS.put(R.id.line2, 14);
        VIEW_IDS.put(R.id.group_verify_code, 15);
        VIEW_IDS.put(R.id.group_password, 16);
        VIEW_IDS.put(R.id.tv_password, 17);
        VIEW_IDS.put(R.id.barrier, 18);
        VIEW_IDS.put(R.id.et_password, 19);
        VIEW_IDS.put(R.id.line3, 20);
        VIEW_IDS.put(R.id.tv_subtitle, 21);
        VIEW_IDS.put(R.id.group_code_login, 22);
        VIEW_IDS.put(R.id.group_other_options, 23);
        VIEW_IDS.put(R.id.group_extra_options, 24);
        VIEW_IDS.put(R.id.tv_code_login, 25);
    }

    /**
     * Root view from slot 0. It is used here only to clear its binding tag.
     */
    private final ConstraintLayout rootLayout;

    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Each dispatcher is fixed to the source id in its name and forwards to
     * _internalCallbackOnClick on this binding.
     */
    private final android.view.View.OnClickListener mClickHandler1;
    private final android.view.View.OnClickListener mClickHandler7;
    private final android.view.View.OnClickListener mClickHandler3;
    private final android.view.View.OnClickListener mClickHandler5;
    private final android.view.View.OnClickListener mClickHandler8;
    private final android.view.View.OnClickListener mClickHandler4;
    private final android.view.View.OnClickListener mClickHandler6;
    private final android.view.View.OnClickListener mClickHandler2;
    private final android.view.View.OnClickListener mClickHandler9;
    /** The SMS-code login link (dispatcher 9), which the base class does not hold. */
    private final TextView tvCodeLogin;

    /**
     * Sets bit 0 only. executeBindings acts on bit 1, so the pass scheduled here just clears the
     * flags, and the new listener is picked up on the next click.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickCallback = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The source id is not passed on: the listener gets only the view and must branch on it.
        // Ids outside 1 to 9 fall through, and clicks while the listener is null are dropped.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            // Ids 9 and 8 share one branch. Every branch does the same thing, so the button and
            // the code login text behave exactly like the other seven views.
            case 9:
            case 8: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps any bit that a setter sets during this
        // pass for the next pass, instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Ids attached here: iconA 1, textE 2, textD 3, textA 4, textF 5, iconB 6, textB 7,
        // button 8 and tvCodeLogin 9. This happens only on a full rebind, value 2.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(mClickHandler8);
            this.iconA.setOnClickListener(mClickHandler1);
            this.iconB.setOnClickListener(mClickHandler6);
            this.textA.setOnClickListener(mClickHandler4);
            this.textB.setOnClickListener(mClickHandler7);
            this.textD.setOnClickListener(mClickHandler3);
            this.textE.setOnClickListener(mClickHandler2);
            this.textF.setOnClickListener(mClickHandler5);
            this.tvCodeLogin.setOnClickListener(mClickHandler9);
        }
    }

    /**
     * True while any bit is set. Right after construction, that is the full rebind bit from
     * invalidateAll, until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites a pending bit 0 with the full rebind bit, because a full pass does everything a
     * listener change would need.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots: 0 to 8 by tag, 9 to 25 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        super(bindingComponent, group
            , 0
            , (Barrier) optmization[18]
            , (Button) optmization[8]
            , (EditText) optmization[10]
            , (EditText) optmization[19]
            , (EditText) optmization[13]
            , (Group) optmization[16]
            , (Group) optmization[15]
            , (ImageView) optmization[1]
            , (ImageView) optmization[6]
            , (android.view.View) optmization[11]
            , (android.view.View) optmization[14]
            , (android.view.View) optmization[20]
            , (TextView) optmization[4]
            , (TextView) optmization[7]
            , (TextView) optmization[17]
            , (TextView) optmization[3]
            , (TextView) optmization[2]
            , (TextView) optmization[5]
            , (TextView) optmization[9]
            , (TextView) optmization[12]
            , (TextView) optmization[21]
            , (Group) optmization[22]
            , (Group) optmization[23]
            , (Group) optmization[24]
            );
        // Binding tags are cleared on the eight tag-indexed views and the root. Id-mapped views
        // such as tvCodeLogin are left as they are.
        android.widget.TextView view2 = this.button;
        view2.setTag(null);
        android.widget.ImageView view3 = this.iconA;
        view3.setTag(null);
        android.widget.ImageView view4 = this.iconB;
        view4.setTag(null);
        this.rootLayout = (ConstraintLayout) optmization[0];
        this.rootLayout.setTag(null);
        android.widget.TextView view6 = this.textA;
        view6.setTag(null);
        android.view.View view7 = this.textB;
        view7.setTag(null);
        android.widget.TextView view8 = this.textD;
        view8.setTag(null);
        android.widget.TextView view9 = this.textE;
        view9.setTag(null);
        android.widget.TextView view10 = this.textF;
        view10.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from the view
        // later.
        View view = group;
        setRootTag(view);
        // All nine dispatchers and tvCodeLogin are assigned before invalidateAll, because the pass
        // it schedules attaches a dispatcher to each of those views.
        this.mClickHandler1 = new OnClickListener(this, 1);
        this.mClickHandler7 = new OnClickListener(this, 7);
        this.mClickHandler3 = new OnClickListener(this, 3);
        this.mClickHandler5 = new OnClickListener(this, 5);
        this.mClickHandler8 = new OnClickListener(this, 8);
        this.mClickHandler4 = new OnClickListener(this, 4);
        this.mClickHandler6 = new OnClickListener(this, 6);
        this.mClickHandler2 = new OnClickListener(this, 2);
        this.mClickHandler9 = new OnClickListener(this, 9);
        this.tvCodeLogin = (TextView) optmization[25];
        invalidateAll();
    }

    /**
     * Only id 3 is accepted, as a View.OnClickListener. A value of another type throws
     * ClassCastException, and any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
