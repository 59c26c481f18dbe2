package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

/**
 * The binding of {@code user_agreement_df}: the agreement text, and the agree and reject views
 * that report their clicks to the clickListener variable.
 */
public class UserAgreementDfBinding extends ViewDataBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.agreement_text, 2);
        viewIdMap.put(R.id.bt_agree, 3);
        viewIdMap.put(R.id.tv_reject, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final Button btAgree;
    @NonNull
    public final TextView tvReject;
    @Nullable
    private View.OnClickListener clickListener;

    public UserAgreementDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private UserAgreementDfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementText = (TextView) bindings[2];
        this.btAgree = (Button) bindings[3];
        this.tvReject = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
