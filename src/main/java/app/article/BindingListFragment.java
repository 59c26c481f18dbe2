/*
 * Base fragment for binding-backed lists that holds one Listener, set and read through final
 * accessors, to report a selected UserInfo or a refresh.
 */
package app.article;

import androidx.databinding.ViewDataBinding;

import app.fragment.BaseFragment;

import app.live.model.UserInfo;

public class BindingListFragment<T extends ViewDataBinding> extends BaseFragment<T> {
    protected Listener mListener;

    public final void setListener(Listener listener) {
        this.mListener = listener;
    }

    public final Listener getListener() {
        return mListener;
    }

    public interface Listener {
        void onSelected(UserInfo userInfo);

        void onRefresh();
    }
}
