package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.live.model.RedPackageCountdown;
import app.live.model.RedPacketTransfer;
import jx.lv.gt.R;

/**
 * Red packet countdown over the room: the sender's name and the seconds left, counted down once a
 * second in its child tv_count_down (the name in tv_nickname); the view hides itself at zero. A countdown bound from a transfer (a red packet in
 * another room) keeps that transfer for getTransfer; one from this room keeps none.
 */
public class CountDownView extends LinearLayout {
    private RedPacketTransfer transfer;
    private String nickname;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            showSecondsLeft();
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindCountdown(RedPackageCountdown countdown) {
        transfer = null;
        start(countdown.getNickname(), countdown.getCountdown());
    }

    public void bindTransfer(RedPacketTransfer transfer) {
        this.transfer = transfer;
        start(transfer.getNickname(), transfer.getCountdown());
    }

    public RedPacketTransfer getTransfer() {
        return transfer;
    }

    private void start(String nickname, int seconds) {
        removeCallbacks(tick);
        this.nickname = nickname;
        secondsLeft = seconds;
        setVisibility(View.VISIBLE);
        showSecondsLeft();
    }

    private void showSecondsLeft() {
        if (secondsLeft <= 0) {
            transfer = null;
            setVisibility(View.GONE);
            return;
        }
        ((TextView) findViewById(R.id.tv_nickname)).setText(nickname == null ? "" : nickname);
        ((TextView) findViewById(R.id.tv_count_down)).setText(secondsLeft + "s");
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
