/*
 * Binds user_agreement_df: under a frame-layout root it finds the agreement text and the agree and
 * reject views by id, and attaches the clickListener variable to the latter two. setClickListener,
 * or setVariable with id 3, stores the listener and sets bit 0x1, invalidateAll sets 0x2, and the
 * rebind that follows copies the listener onto both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code user_agreement_df}: its root holds the bound views, each found by id; the
 * agree and reject views report their clicks to the clickListener variable.
 */
public class UserAgreementDfBinding extends UserAgreementBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.agreement_text, 1);
        sViewsWithIds.put(R.id.bt_agree, 2);
        sViewsWithIds.put(R.id.tv_reject, 3);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final View btAgree;
    @NonNull
    private final View tvReject;

    public UserAgreementDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserAgreementDfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 2 and 3 are kept as plain View fields so executeBindings can set their listeners.
        this.btAgree = (View) bindings[2];
        this.tvReject = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same variable id setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setter that runs during the
            // view updates marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: e.g. after setClickListener the flags are 0x1 and after
        // invalidateAll 0x2, and either way both views receive clickListener, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            btAgree.setOnClickListener(clickListener);
            tvReject.setOnClickListener(clickListener);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is left to the caller, which sees false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
