/*
 * Banner that slides in from above to announce a firework event, in one of two modes.
 * bindFirecracker shows the sender with a countdown and hides the watch button. bindTransfer shows
 * the sender, hides the countdown, reveals the watch button and keeps the transfer for the click.
 * onClick on the watch button turns the stored transfer into a LiveRoom and posts it as an
 * AnchorCursor on the default EventBus. onFinishInflate must run first to find the child views and
 * attach the click listener.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.model.FireworkMessage;
import app.live.model.FireworkTransfer;
import app.live.model.LiveRoom;
import app.event.AnchorCursor;
import jx.lv.gt.R;

import app.base.LiveApplication;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class FirecrackerView extends ConstraintLayout implements View.OnClickListener {


    private TextView nicknameView;
    private TextView countDownView;
    private TextView desc1View;
    private TextView desc2View;

    private FireworkTransfer transfer;

    public FirecrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindFirecracker(FireworkMessage firecracker) {
        // Read before visibility changes, so the slide-in plays only when the banner was hidden or
        // gone.
        boolean showAnim = getVisibility() != View.VISIBLE;
        nicknameView.setText(firecracker.getFromName());

        desc1View.setText(R.string.kf);
        desc2View.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);
        countDownView.setText(String.valueOf(firecracker.getLastTime()));
        // A remaining time of zero or less hides the banner instead of showing a countdown.
        setVisibility(firecracker.getLastTime() <= 0 ? GONE : VISIBLE);

        findViewById(R.id.iv_goto_watch).setVisibility(GONE);
        if (showAnim) {
            // Starts 80dp above its resting place and overshoots back to zero over 500ms.
            setTranslationY(-(float) DeviceUtils2.dpToPx(80.0F));
            animate().translationY(0).setInterpolator(new OvershootInterpolator())
                    .setDuration(500).start();
        }

    }

    public final void bindTransfer(FireworkTransfer transfer) {
        boolean showAnim = getVisibility() != View.VISIBLE;
        // Kept for onClick, which takes all of the posted room data from it.
        this.transfer = transfer;
        setVisibility(VISIBLE);
        desc1View.setText(R.string.ke);
        desc2View.setVisibility(GONE);
        countDownView.setVisibility(GONE);
        nicknameView.setText(transfer.getFromName());

        findViewById(R.id.iv_goto_watch).setVisibility(VISIBLE);

        if (showAnim) {
            setTranslationY(-(float) DeviceUtils2.dpToPx(80.0F));
            animate().translationY(0).setInterpolator(new OvershootInterpolator())
                    .setDuration(500).start();
        }
    }

    @Override
    public void onClick(View v) {
        FireworkTransfer transfer = this.transfer;
        if (transfer != null) {
            // The toast only informs the user here; the banner still hides and the event is still
            // posted.
            if (LiveApplication.getInstance().isActive()) {
                ToastUtils.showShortResource(R.string.un);
            }
            setVisibility(GONE);
            LiveRoom room = new LiveRoom();
            room.setRoomId(transfer.getRoomid());
            room.setServerId(transfer.getServerid());
            room.setUserIdx(transfer.getToIdx());
            EventBus.getDefault().post(new AnchorCursor(transfer.getFromIdx(), room));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View nickname = findViewById(R.id.tv_nickname);
        nicknameView = (TextView) nickname;
        View countDown = findViewById(R.id.tv_count_down);
        countDownView = (TextView) countDown;
        View desc1 = findViewById(R.id.tv_desc1);
        desc1View = (TextView) desc1;
        View desc2 = findViewById(R.id.tv_desc2);
        desc2View = (TextView) desc2;
        findViewById(R.id.iv_goto_watch).setOnClickListener(this);
    }

}
