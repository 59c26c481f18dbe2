/*
 * Shows the current room's header, a follow button and the list of room administrators.
 * onBindingCreated wires the clicks, observes room info from an activity-scoped
 * MicRequestViewModel, sets the notice text, paints the follow button and starts the administrator
 * request. A tap on bt_collect toggles the follow state through FollowedRooms, and
 * CollectResultHandler then shows a toast and repaints the button. The small binder classes
 * receive results through the static dispatch helpers, and every step reads the room id from
 * LiveApplication.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.viewmodel.MicRequestViewModel;

import kotlin.Lazy;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.List;

import app.core.FollowedRooms;

import app.http.RxHttp;

import app.live.model.JoinedRoomUser;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.base.LiveApplication;

import ui.binding.OnItemClickListener;

import io.reactivex.rxjava3.core.Observable;

import app.fragment.BaseFragment;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import app.navigation.ActivityNavigationKt;

import io.reactivex.rxjava3.functions.Consumer;

import app.binding.CommentListBinding;

public final class RoomAdminFragment extends BaseFragment<CommentListBinding> implements View.OnClickListener, OnItemClickListener<JoinedRoomUser> {
    /**
     * Scoped to the host activity through the three suppliers, so the view model outlives this
     * fragment and is shared with other users of the activity's store; it is built lazily on the
     * first getViewModel call.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MicRequestViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));

    /**
     * These static bridges let CollectResultHandler, a separate class, read the binding and
     * repaint the follow button.
     */
    public static final CommentListBinding access$getBinding(RoomAdminFragment roomAdminFragment) {
        return roomAdminFragment.requireBinding();
    }

    public static final void access$refreshCollectState(RoomAdminFragment roomAdminFragment, CommentListBinding commentListBinding) {
        roomAdminFragment.updateCollectState(commentListBinding);
    }

    private final MicRequestViewModel getViewModel() {
        return (MicRequestViewModel) this.viewModel.getValue();
    }

    /**
     * The four dispatch helpers have the same body: they adapt a Kotlin Function1 to the RxJava
     * Consumer and LiveData Observer callbacks, and throw if the function is null.
     * dispatchCollectError also carries the administrator request's errors.
     */
    private static final void dispatchAdminList(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchCollectError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchCollectResult(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchRoomInfo(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    // Requests the administrators of the current room and shows them in the list.
    private final void loadAdministrators(CommentListBinding commentListBinding) {
        // Sends roomid as the current room and type as 1, and parses the reply as a List of
        // JoinedRoomUser. KotlinExtensionKt.i ties the request to this fragment.
        ObservableLife observableLife = KotlinExtensionKt.life(RxHttp.get("/Living/GetRoomAdministrator").add("roomid", LiveApplication.getInstance().getCurrentRoomId())
                .add("type", 1)
                .toObservable(TypesJVMKt.getJavaType(Reflection.mutableCollectionType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(JoinedRoomUser.class)))))), this);
        // Each emitted list gets its own adapter, and request errors go to ErrorLogger.
        Function1 adminListBinder = new AdminListBinder(commentListBinding, this);
        observableLife.subscribe(obj -> dispatchAdminList(adminListBinder, obj), obj -> dispatchCollectError(ErrorLogger.instance, obj));
    }

    /**
     * Reads the followed set afresh on every call, so it runs once when the view is bound and
     * again after each toggle; the two branches differ only in text color, text and background.
     */
    private final void updateCollectState(CommentListBinding commentListBinding) {
        if (FollowedRooms.INSTANCE.containsRoom(LiveApplication.getInstance().getCurrentRoomId())) {
            commentListBinding.actionButton.setTextColor(requireContext().getResources().getColor(R.color.cf));
            commentListBinding.actionButton.setText(R.string.dt);
            commentListBinding.actionButton.setBackgroundResource(R.drawable.fe);
            return;
        }
        commentListBinding.actionButton.setTextColor(requireContext().getResources().getColor(R.color.te));
        commentListBinding.actionButton.setText(R.string.fg);
        commentListBinding.actionButton.setBackgroundResource(R.drawable.hu);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, JoinedRoomUser item, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        // Opens the tapped administrator by passing its useridx to ActivityNavigationKt.openUser.
        ActivityNavigationKt.openUser(this, item.getUseridx());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs applyDefaultWindowLayout on every resume, not only the first.
        applyDefaultWindowLayout();
    }

    @Override
    public void onBindingCreated(CommentListBinding commentListBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(commentListBinding, "<this>");
        commentListBinding.setClickListener(this);
        LiveData roomInfoLive = getViewModel().getRoomInfoLive();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        RoomInfoBinder roomInfoBinder = new RoomInfoBinder(commentListBinding, this);
        // Observing with the view lifecycle owner makes room info updates stop once the fragment's
        // view is destroyed.
        roomInfoLive.observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                RoomAdminFragment.dispatchRoomInfo(roomInfoBinder, obj);
            }
        });
        // The notice text is set once here and does not follow later changes in the view model.
        commentListBinding.countText.setText(getViewModel().getNotice());
        updateCollectState(commentListBinding);
        // Both steps write into the binding passed in, so they run only after it exists; the
        // administrator request starts again each time the view is created.
        loadAdministrators(commentListBinding);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutRes(R.layout.jl);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only bt_collect is handled; any other click does nothing.
        if (view.getId() == R.id.bt_collect) {
            long currentRoomId = LiveApplication.getInstance().getCurrentRoomId();
            FollowedRooms followedRooms = FollowedRooms.INSTANCE;
            // Example: a followed room gives 1 and 1 ^ 1 sends 0; a room not followed gives 0 and
            // sends 1.
            int collected = followedRooms.containsRoom(currentRoomId) ? 1 : 0;
            // Toggles the current follow state of the room.
            Observable updateFollowRoom = followedRooms.updateFollowRoom(currentRoomId, collected ^ 1);
            // The handler gets the state from before the toggle so it can choose its toast.
            Function1 collectResultHandler = new CollectResultHandler(collected != 0, this);
            Consumer onResult = obj -> dispatchCollectResult(collectResultHandler, obj);
            Function1 errorLogger = ErrorLogger.instance;
            updateFollowRoom.subscribe(onResult, obj -> dispatchCollectError(errorLogger, obj));
        }
    }
}
