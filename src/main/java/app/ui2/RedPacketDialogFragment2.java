/*
 * Runs a full-width, non-cancelable red packet dialog for one packet id, read lazily from the
 * arguments set by Factory.create. Once the view is bound, avatarInfo gets this fragment as its
 * visibility listener and starts its timers. onShow asks the socket to unpack the packet; onHide
 * dismisses the dialog, ends the unpacking and requests the result. Cash amounts arriving through
 * EventBus are shown in the same view for as long as the fragment stays registered, from onCreate
 * to onDestroy.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ItemAvatarBinding;
import app.ui.VisibilityListener;

import app.fragment.BaseFragment;

import app.event.RedPacketCashEvent;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RedPacketDialogFragment2 extends BaseFragment<ItemAvatarBinding> implements VisibilityListener {
    public static final Factory FACTORY = new Factory();
    private final Lazy redIdLazy;

    public RedPacketDialogFragment2() {
        super();
        // requireArguments throws if the fragment was built without arguments, and a missing key
        // reads as 0.
        this.redIdLazy = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                Bundle arguments = requireArguments();
                return arguments.getInt("redId");
            }
        });
    }

    private final int getRedId() {
        return ((Number) this.redIdLazy.getValue()).intValue();
    }

    public static final RedPacketDialogFragment2 newInstance(int redId) {
        return FACTORY.create(redId);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onShow() {
        // Called when the view reports that it is shown; sends the unpack request for this packet
        // id.
        BaseSocket.getInstance().unpackRedPackage(getRedId(), 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // The window can be null, in which case the styling is skipped. The flags let the dialog
        // draw behind translucent status and navigation bars.
        Window window = dialog.getWindow();
        if (window != null) {
            makeWindowTransparent(window);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onHide() {
        this.dismiss();
        // The end call for this id goes out before the result request for the same id.
        BaseSocket.getInstance().endUnPackRedPackage(getRedId());
        BaseSocket.getInstance().getRedPackageResult(getRedId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Back presses and outside taps do not close the dialog; the dismiss in onHide closes it
        // instead.
        this.setCancelable(false);
        this.setLayout(R.layout.red_packet_df);
        // The packets rain over the whole screen.
        this.setFullWidth();
    }

    /**
     * Delivered on the main thread because it updates views. A cash value of 0 is dropped, and any
     * other amount is shown.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(RedPacketCashEvent redPacketCash) {
        Intrinsics.checkNotNullParameter(redPacketCash, "redPacketCash");
        int cash = redPacketCash.getCash();
        if (cash == 0) {
            return;
        } else {
            getBinding().avatarInfo.showCashReward(cash);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindView(ItemAvatarBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        binding.avatarInfo.setRedPacketListener(this);
        // Timers start on every bind of the view.
        binding.avatarInfo.startTimers();
    }

    public static final class Factory {
        private Factory() {
        }

        public final RedPacketDialogFragment2 create(int redId) {
            RedPacketDialogFragment2 fragment = new RedPacketDialogFragment2();
            Bundle args = new Bundle();
            args.putInt("redId", redId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
