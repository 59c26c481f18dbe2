/*
 * Shows a red packet from the activity-scoped RoomViewModel and lets the user meet its condition
 * and rob it. onBindView fills the fixed header once from the current value and observes the
 * LiveData to refresh the count, countdown and condition on each change; a null value closes the
 * dialog. onClick reads the same current value: type 1 posts the packet word on the EventBus, type
 * 2 follows the anchor through FansApi and, on success, RedPacketRobCallback marks the condition
 * met and republishes the packet, and robbing goes out through the socket.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.api.FansApi;
import app.binding.ProfileBinding;
import kotlin.Lazy;
import kotlin.Unit;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import app.core.FollowedUserSet;
import app.fragment.BaseFragment;
import app.live.model.RedPacket;
import app.live.model.RoomViewModel;
import app.live.model.UserInfoHolder;
import app.event.MessageEvent;
import jx.lv.gt.R;
import jx.soc.BaseSocket;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.EventBus;
import kotlin.ranges.RangesKt;
import app.util.ToastUtils;
import io.reactivex.rxjava3.functions.Consumer;

public final class RedPacketDialog extends BaseFragment<ProfileBinding> implements View.OnClickListener {

    /**
     * The three providers make the view model come from the activity's store, so this dialog
     * shares the RoomViewModel and its red packet with the activity.
     */
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(RoomViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasProvider(null, this),
            new ActivityViewModelFactoryProvider(this)
    );

    private final RoomViewModel redPacketModel() {
        return (RoomViewModel) viewModel$delegate.getValue();
    }

    /**
     * Adapts a Kotlin Function1 to an RxJava Consumer for onNext; invokeOnError and invokeOnChange
     * do the same for errors and LiveData observers.
     */
    private static final void invokeOnNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeOnError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onBindView(final ProfileBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        binding.setClickListener(this);
        LiveData liveRedPacket = redPacketModel().getLiveRedPacket();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class OnChange extends kotlin.jvm.internal.Lambda implements Function1 {
            OnChange() {
                super(1);
            }

            public final void update(RedPacket redPacket) {
                // A cleared red packet closes the dialog, so pushing null into the LiveData is how
                // other code dismisses it.
                if (redPacket == null) {
                    RedPacketDialog.this.dismiss();
                    return;
                }

                binding.tvWinCount.setText(RedPacketDialog.this.getString(R.string.xj, new Object[]{
                        redPacket.getWinCount(),
                        redPacket.getCurWinCount(),
                }));

                // The countdown text splits the remaining seconds into minutes and seconds, e.g.
                // 125 gives 125 / 60 = 2 and 125 % 60 = 5.
                long remainingTime = redPacket.remainingTime();
                int type = redPacket.getType();
                // The ready view appears once the time runs out, including negative remaining
                // times.
                binding.readyView.setVisibility(remainingTime <= 0 ? View.VISIBLE : View.GONE);

                // The progress maximum is set once from the packet countdown further down, so the
                // bar empties as the remaining time falls.
                binding.progressCountdown.setProgress((int) remainingTime);
                binding.tvCountdown.setText(RedPacketDialog.this.getString(R.string.xk,
                        remainingTime / 60, remainingTime % 60));

                // Only types 1 and 2 show a condition; other types leave the condition views as
                // the layout defines them.
                if (type == 1 || type == 2) {
                    binding.layoutCondition.setVisibility(View.VISIBLE);

                    // Type 2 uses the same string for the button and the condition, while type 1
                    // formats its condition from the packet word.
                    binding.btAction.setText(type == 2 ? R.string.kj : R.string.wg);

                    String word = type == 2 ? RedPacketDialog.this.getString(R.string.kj) :
                            RedPacketDialog.this.getString(R.string.wh, redPacket.getWord());
                    binding.tvCondition.setText(word);

                    // The anchor himself or a follower of the anchor already meets a type 2 condition
                    if (type == 2 &&
                            (UserInfoHolder.get().getIdx() == redPacketModelOf(RedPacketDialog.this).getWatchAnchorId() ||
                                    FollowedUserSet.getInstance().containsUser(redPacketModelOf(RedPacketDialog.this).getWatchAnchorId())))
                        redPacket.setRet(1);

                    // A ret of 1 means the condition is met, which changes the status text and
                    // hides the action button.
                    int resId = redPacket.getRet() == 1 ? R.string.gw : R.string.u4;
                    binding.tvRobStatus.setText(resId);
                    binding.btAction.setVisibility(redPacket.getRet() == 1 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public java.lang.Object invoke(Object obj) {
                update((RedPacket) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 changeCallback = new OnChange();
        // Observing with the view lifecycle owner stops updates when the dialog view is destroyed,
        // and LiveData delivers the current value at once, so the fields are filled on bind as
        // well.
        liveRedPacket.observe(viewLifecycleOwner, obj -> invokeOnChange(changeCallback, obj));

        // The header fields are set only from the value present at bind time and are not refreshed
        // by later changes.
        final RedPacket redPacket = redPacketModel().getLiveRedPacket().getValue();
        if (redPacket == null)
            return;
        // coerceAtLeast keeps the maximum from going negative, e.g. a countdown of -5 becomes 0.
        binding.progressCountdown.setMax(RangesKt.coerceAtLeast(redPacket.getCountdown(), 0));
        binding.ivAvatar.setImageSquareDp(redPacket.getHead(), 50);
        binding.tvNickname.setText(redPacket.getNickname());
        binding.tvCash.setText(String.valueOf(redPacket.getCash()));
    }

    public static final RoomViewModel redPacketModelOf(RedPacketDialog redPacketDialog) {
        return redPacketDialog.redPacketModel();
    }

    private static final void invokeOnChange(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.j8);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // With no current red packet every click is ignored.
        final RedPacket redPacket = redPacketModel().getLiveRedPacket().getValue();
        if (redPacket == null)
            return;

        int type = redPacket.getType();
        switch (view.getId()) {
            case R.id.bt_action: {
                if (type == 1) {
                    // Dismissing right after posting hands the type 1 word to whoever handles
                    // event 50605.
                    EventBus.getDefault().post(new MessageEvent(50605,
                            redPacket.getWord()));
                    dismiss();
                } else if (type == 2) {
                    // life binds the follow request to this fragment's lifecycle, so the
                    // subscription is disposed when the fragment goes away.
                    ObservableLife observableLife = com.rxjava.rxlife.KotlinExtensionKt.life(
                            FansApi.follow(redPacketModel().getWatchAnchorId(), 1),
                            this
                    );
                    // On success the callback sets ret to 1 and republishes the packet, which
                    // re-runs the observer and hides the action button; failures show an error
                    // toast.
                    final Function1 onFollowed = new RedPacketRobCallback(redPacket, this);
                    Consumer onNext = obj -> invokeOnNext(onFollowed, obj);
                    final Function1 onError = RedPacketErrorHandler.INSTANCE;
                    observableLife.subscribe(onNext, obj -> invokeOnError(onError, obj));
                }
            }
            break;
            case R.id.iv_rob: {
                // Type 0 packets need no condition, so they and packets whose condition is met go
                // to the socket; otherwise the user only sees a toast.
                if (type == 0 || redPacket.getRet() == 1) {
                    BaseSocket.getInstance().receiveRedPacket(redPacket.getId());
                } else
                    ToastUtils.showShortResource(R.string.gy);
            }
            break;
        }
    }
}
