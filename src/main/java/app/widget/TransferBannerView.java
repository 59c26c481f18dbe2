/*
 * Shows a transfer banner with the target's 38 dp photo over a rotating background. A tap hides
 * the banner and posts an AnchorCursor event for the transfer's room. bind builds one endless
 * rotation animator the first time, restarts it on every call and installs a click listener that
 * captures that transfer. The rotation is cancelled when the view is detached or set to any
 * visibility other than VISIBLE, and the next bind starts it again.
 */
package app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.AnchorCursor;
import app.base.LiveApplication;
import app.live.model.FireworkTransfer;
import app.live.model.LiveRoom;
import app.util.ToastUtils;

import jx.lv.gt.R;

public final class TransferBannerView extends ConstraintLayout {
    private FrescoImageView headView;
    private ImageView transferBgView;
    private ObjectAnimator rotateAnimator;

    public TransferBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private final void cancelRotation() {
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    /**
     * The toast is shown only while the app is active. The banner always hides itself and hands an
     * AnchorCursor for the transfer's room to org.greenrobot.eventbus.EventBus.d().l.
     */
    private static final void onBannerClicked(TransferBannerView transferBannerView, FireworkTransfer fireworkTransfer, View view) {
        if (LiveApplication.getInstance().isActive()) {
            ToastUtils.showShortResource(R.string.un);
        }
        // Hiding goes through the overridden setVisibility, which also cancels the rotation.
        transferBannerView.setVisibility(View.GONE);
        // The room is identified by the room id and server id from the transfer, with the
        // recipient's idx as its user idx.
        LiveRoom liveRoom = new LiveRoom();
        liveRoom.setRoomId(fireworkTransfer.getRoomid());
        liveRoom.setServerId(fireworkTransfer.getServerid());
        liveRoom.setUserIdx(fireworkTransfer.getToIdx());
        org.greenrobot.eventbus.EventBus.getDefault().post(new AnchorCursor(fireworkTransfer.getFromIdx(), liveRoom));
    }

    public final void bind(FireworkTransfer fireworkTransfer) {
        // Built on the first bind only; later binds reuse the same animator.
        if (this.rotateAnimator == null) {
            ObjectAnimator duration = ObjectAnimator.ofFloat(this.transferBgView, "rotation", 0.0f, 360.0f).setDuration(1500L);
            // -1 and 1 are ValueAnimator.INFINITE and ValueAnimator.RESTART, so each 1500 ms turn
            // starts again from 0 degrees at constant speed.
            duration.setRepeatCount(-1);
            duration.setRepeatMode(1);
            duration.setInterpolator(new LinearInterpolator());
            this.rotateAnimator = duration;
        }
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
        this.headView.setImageSquareDp(fireworkTransfer.getToPhoto(), 38);
        // Each bind replaces the listener, so a tap always acts on the most recently bound
        // transfer.
        setOnClickListener((view) -> {
            TransferBannerView.onBannerClicked(TransferBannerView.this, fireworkTransfer, view);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelRotation();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        if (i != View.VISIBLE) {
            cancelRotation();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = findViewById(R.id.iv_transfer_bg);
        this.transferBgView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.iv_head);
        this.headView = (FrescoImageView) findViewById2;
    }
}
