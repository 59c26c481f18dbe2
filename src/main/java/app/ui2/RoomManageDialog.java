/*
 * Shows a dialog of room actions for one target user. That user's id arrives in the arguments and
 * is stored as the view model's room id. The RoomControlViewModel is created lazily through this
 * package's provider classes, with the fragment as its owner. onCreate loads the administrator
 * list asynchronously to set isManager and the manager row label. onBindingCreated shows rows
 * according to the session user's level and led values and reads the local blacklist state.
 * onClick then sends each row to the view model, to a choice list, or to another dialog.
 */
package app.ui2;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.List;

import app.base.LiveApplication;
import app.binding.DetailBinding3;
import app.core.BlackListManager;
import app.http.RxHttp;
import app.live.model.JoinedRoomUser;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.navigation.ActivityNavigationKt;
import app.room.RoomActivity;
import app.util.DeviceUtils2;
import app.viewmodel.RoomControlViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

public final class RoomManageDialog
extends BaseFragment<DetailBinding3> implements View.OnClickListener {
    private View.OnClickListener clickListener;
    /**
     * Built in the constructor; nothing is resolved until getViewModel is first called.
     */
    private final Lazy viewModel$delegate;
    /**
     * Stays false until the administrator list arrives. It decides whether the room-manage row
     * removes the manager role or grants it.
     */
    private boolean isManager;
    /**
     * Read from BlackListManager when the binding is created. It picks the status text and the
     * branch taken by the pull-black row.
     */
    private boolean isBlacklisted;

    public RoomManageDialog() {
        RoomManageDialog roomManageDialog = this;
        FragmentProvider ownerProducer = new FragmentProvider(roomManageDialog);
        // LazyThreadSafetyMode.NONE resolves the owner once without locking. The store, extras and
        // factory providers all share this one Lazy, so access has to stay on one thread.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProducer));
        // No extras producer is given, so the extras come from the owner's defaults.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(roomManageDialog, Reflection.getOrCreateKotlinClass(RoomControlViewModel.class), new LazyStoreProvider(owner$delegate), new LazyExtrasProvider(null, owner$delegate), new LazyFactoryProvider(roomManageDialog, owner$delegate));
    }

    /**
     * These static accessors let the local ManagersCallback class reach the binding and isManager.
     */
    public static final DetailBinding3 getBinding(RoomManageDialog $this) {
        return $this.requireBinding();
    }

    public static final boolean getManager(RoomManageDialog $this) {
        return $this.isManager;
    }

    public static final void setManager(RoomManageDialog $this, boolean bl) {
        ((RoomManageDialog)$this).isManager = bl;
    }

    private final RoomControlViewModel getViewModel() {
        return (RoomControlViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centered, 300dp wide, wrap-content height
        this.setGravityAndSize(17, DeviceUtils2.dpToPx(300.0f), -2);
    }

    @Override
    public void onBindingCreated(DetailBinding3 $this$onBindingCreated, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter($this$onBindingCreated, "<this>");
        $this$onBindingCreated.setClickListener(this);
        // Row visibility depends on the session user's values. Level 130 shows remark, count,
        // action, name, time, title and status. Led 120 shows name, time, title, status and
        // detail. Led 100 shows time, title, status and detail. Led 90 shows time, title and
        // status. Any other combination shows only status.
        UserInfoHolder userSession = UserInfoHolder.get();
        int level = userSession.getLevel();
        int led = userSession.getLed();
        if (level == 130) {
            $this$onBindingCreated.remarkText.setVisibility(View.VISIBLE);
            $this$onBindingCreated.countText.setVisibility(View.VISIBLE);
            $this$onBindingCreated.actionText.setVisibility(View.VISIBLE);
        }
        if (level == 130 || led == 120) {
            $this$onBindingCreated.nameText.setVisibility(View.VISIBLE);
        }
        if (level == 130 || led == 120 || led == 100 || led == 90) {
            $this$onBindingCreated.timeText.setVisibility(View.VISIBLE);
            $this$onBindingCreated.titleText.setVisibility(View.VISIBLE);
        }
        $this$onBindingCreated.statusText.setVisibility(View.VISIBLE);
        if (led == 100 || led == 120) {
            $this$onBindingCreated.detailText.setVisibility(View.VISIBLE);
        }
        // Relies on onCreate having already set the view model's room id from the arguments.
        this.isBlacklisted = BlackListManager.isBlocked(this.getViewModel().getRoomId());
        DetailBinding3 detailBinding = $this$onBindingCreated;
        ((DetailBinding3)detailBinding).statusText.setText(this.isBlacklisted ? R.string.dr : R.string.wn);
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayoutId(R.layout.g9);
        // requireArguments throws when the dialog was created without arguments, so callers must
        // supply them; a missing "userIdx" key reads as 0.
        BaseBundle args = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(args, "requireArguments()");
        long userIdx = args.getLong("userIdx");
        // Must be set here, before onBindingCreated or any click reads the room id.
        this.getViewModel().setRoomId(userIdx);
        // The administrator list is fetched for the session's own room, and the response is parsed
        // as List<JoinedRoomUser> on the main thread (the row label follows it). The target user is then looked up in that list.
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(RxHttp.get("/Living/GetRoomAdministrator").add("roomid", UserInfoHolder.get().getRoomId())
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(JoinedRoomUser.class))))), this);

        // Marks this user as a room manager when listed among the room's administrators
        final class ManagersCallback extends Lambda implements Function1 {
            /**
             * Arity 1: invoke receives the emitted list.
             */
            ManagersCallback() {
                super(1);
            }

            public final void onManagersLoaded(List<? extends JoinedRoomUser> managers) {
                Intrinsics.checkNotNullExpressionValue(managers, "managers");
                boolean managerExist = false;
                // Compares each manager's id with userIdx in a linear scan; an empty list leaves
                // managerExist false.
                for (JoinedRoomUser manager : managers) {
                    if (manager.getUseridx() == userIdx) {
                        managerExist = true;
                        break;
                    }
                }
                RoomManageDialog.setManager(RoomManageDialog.this, managerExist);
                // The manager row label is chosen only here, after the response arrives.
                RoomManageDialog.getBinding(RoomManageDialog.this).detailText
                        .setText(RoomManageDialog.getManager(RoomManageDialog.this) ? RoomManageDialog.this.getString(R.string.dx)
                        : RoomManageDialog.this.getString(R.string.zz));
            }

            @Override
            public Object invoke(Object o) {
                // Casts the emitted value to a List and returns Unit, as Function1 requires.
                onManagersLoaded((List) o);
                return Unit.INSTANCE;
            }
        }
        Function1 managersCallback = new ManagersCallback();
        // Errors are ignored, so a failed request leaves isManager false and the label as the
        // layout set it.
        scope.subscribe(o -> onCreate$lambda$2$lambda$0(managersCallback, o), throwable -> { });
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.tv_block: {
                // Each choice list passes the tapped index to its static handler below, and this
                // dialog stays open.
                new AlertDialog.Builder(this.requireActivity()).setItems(R.array.d, (dialog, which) -> handleBlockChoice$lambda$19(this, dialog, which)).show();
                break;
            }
            case R.id.tv_down_phone: {
                new AlertDialog.Builder(this.requireActivity()).setItems(R.array.g, (dialog, which) -> handleDownPhoneChoice$lambda$17(this, dialog, which)).show();
                break;
            }
            case R.id.tv_kick_out: {
                new AlertDialog.Builder(this.requireActivity()).setItems(R.array.i, (dialog, which) -> handleKickOutChoice$lambda$18(this, dialog, which)).show();
                break;
            }
            case R.id.tv_pull_black: {
                // If the user is already blacklisted, only the local BlackListManager entry for
                // the room id is removed. Otherwise pullBlack2 gets true only when the host is a
                // RoomActivity and the session's led is above 0. All three branches dismiss.
                if (this.isBlacklisted) {
                    BlackListManager.removeBlackUser(this.getViewModel().getRoomId());
                } else if (this.getActivity() instanceof RoomActivity && UserInfoHolder.get().getLed() > 0) {
                    this.getViewModel().pullBlack2(true);
                } else {
                    this.getViewModel().pullBlack2(false);
                }
                this.dismiss();
                break;
            }
            case R.id.tv_reconnect: {
                // Reconnect, report, the push-stats dialog and the warning dialog all leave this
                // dialog open.
                this.getViewModel().reconnect2();
                break;
            }
            case R.id.tv_report: {
                ActivityNavigationKt.openUserDetail(this, this.getViewModel().getRoomId());
                break;
            }
            case R.id.tv_room_manage: {
                // If the administrator list has not arrived yet, isManager is still false and the
                // grant path runs.
                if (this.isManager) {
                    this.getViewModel().removeRoomManager2();
                } else {
                    this.getViewModel().setRoomManager2();
                }
                this.dismiss();
                break;
            }
            case R.id.tv_set_mainlive: {
                this.getViewModel().changeMajorMic2();
                this.dismiss();
                break;
            }
            case R.id.tv_super_tube_kit: {
                // Passes the current room's flv address from the application's room info, plus the
                // target id under "dialog_idx".
                PushStatsDialog pushStats = new PushStatsDialog();
                Bundle arguments = new Bundle();
                arguments.putString("liveFlv", LiveApplication.getInstance().getRoomInfo().getFlv());
                arguments.putLong("dialog_idx", this.getViewModel().getRoomId());
                pushStats.setArguments(arguments);
                pushStats.show(this.getParentFragmentManager());
                break;
            }
            case R.id.tv_warning: {
                new WarningDialog().show(this.getParentFragmentManager());
                break;
            }
            default:
                break;
        }
    }

    // which: 1 -> 5 minutes, 2 -> 30 minutes, otherwise 0
    private static final void handleDownPhoneChoice$lambda$17(RoomManageDialog this$0, DialogInterface dialog, int which) {
        int minutes;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch (which) {
            case 1: {
                minutes = 5;
                break;
            }
            case 2: {
                minutes = 30;
                break;
            }
            default: {
                minutes = 0;
            }
        }
        this$0.getViewModel().kickOutPhone2(minutes);
    }

    /**
     * Uses the same index-to-minutes mapping as handleDownPhoneChoice: which 2 kicks the user out
     * for 30 minutes, and which 0 passes 0.
     */
    private static final void handleKickOutChoice$lambda$18(RoomManageDialog this$0, DialogInterface dialog, int which) {
        int minutes;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch (which) {
            case 1: {
                minutes = 5;
                break;
            }
            case 2: {
                minutes = 30;
                break;
            }
            default: {
                minutes = 0;
            }
        }
        this$0.getViewModel().kickOutUser2(minutes);
    }

    /**
     * Uses the same mapping again; the chat block length goes to blockChat2.
     */
    private static final void handleBlockChoice$lambda$19(RoomManageDialog this$0, DialogInterface dialog, int which) {
        int minutes;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch (which) {
            case 1: {
                minutes = 5;
                break;
            }
            case 2: {
                minutes = 30;
                break;
            }
            default: {
                minutes = 0;
            }
        }
        this$0.getViewModel().blockChat2(minutes);
    }

    /**
     * Adapts the subscribe lambda to the Kotlin Function1 callback, forwarding each emitted list.
     */
    private static final void onCreate$lambda$2$lambda$0(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }
}
