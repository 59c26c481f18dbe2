/*
 * Shows the UserCard list held by MicRequestViewModel and lets the current user agree to or ignore
 * each entry through BaseSocket. The view model is looked up with the host activity's store,
 * extras and factory, so the list lives in the activity's store. onViewBound observes the list
 * through RequestListObserver, which builds the adapter and sends row clicks back to onClick2.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.live.model.UserCard;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import app.viewmodel.MicRequestViewModel;

import app.binding.RecyclerPanelBinding3;

import app.fragment.BaseFragment;

import jx.soc.BaseSocket;

import kotlin.Lazy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.binding.OnViewClickListener;

public final class UpPhoneRequestFragment extends BaseFragment<RecyclerPanelBinding3> implements OnViewClickListener {

    /**
     * The providers call requireActivity when the Lazy is first read, so the view model must not
     * be accessed before the fragment is attached.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(MicRequestViewModel.class),
        new ActivityStoreProvider(this),
        new ActivityExtrasProvider(null,this),
        new ActivityFactoryProvider(this));

    private final MicRequestViewModel getViewModel( ) {
        return (MicRequestViewModel) this.viewModel.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window layout is applied again each time the fragment
        // becomes visible.
        this.applyDefaultWindowLayout();
    }

    @Override
    public void onClick2(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the list current at click time, so position indexes whatever the LiveData holds
        // now. A null list or a null entry makes the click do nothing.
        List requests = (List)this.getViewModel().getRequestList().getValue();
        if (requests == null) {
            return;
        }

        UserCard card = (UserCard)requests.get(position);
        if (card == null) {
            return;
        }

        int id = view.getId();
        // Any view id other than bt_agree and bt_ignore is ignored. Both socket calls pass the
        // current user's idx first and the card's user idx second.
        if (id != R.id.bt_agree) {
            if (id == R.id.bt_ignore) {
                BaseSocket.getInstance().cancelUpPhone(UserInfoHolder.get().getIdx(), card.getUserIdx());
            }

        } else {
            BaseSocket.getInstance().requestUpPhone(UserInfoHolder.get().getIdx(), card.getUserIdx(), card.getIndex(), card.getShowVideo());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setLayoutId(R.layout.hi);
    }

    @Override
    public void onViewBound(RecyclerPanelBinding3 binding, Bundle bundle) {
        LiveData requestList = this.getViewModel().getRequestList();
        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // avoids piling up observers when the view is recreated.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        RequestListObserver observer = new RequestListObserver(binding, this);
        requestList.observe(owner, ( value) ->
            invokeOnList(observer, value));
    }

    /**
     * Adapts the LiveData observer callback to the Kotlin Function1; throws if the function is
     * null.
     */
    static private void invokeOnList(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
