/*
 * Displays one chat barrage message: the sender name, a 35 dp avatar and the content, plus a
 * continuously rotating icon and a transfer icon for type 3 messages. onFinishInflate looks up the
 * child views and wires their clicks, so bind expects inflation to have finished. An avatar tap
 * sends the sender's idx to the listener's onTimeTick, and a transfer-icon tap sends the whole
 * message to onBarrageTap. Both taps are dropped when RapidClickChecker reports a rapid click or
 * when no message is bound yet.
 */
package app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.barrage.BaseBindingLayout;
import app.live.model.GiftMessage;
import app.live.model.UserInfoHolder;
import app.util.CommonUtils;
import app.util.RapidClickChecker;

import jx.lv.gt.R;

public class BarrageChatItemView extends BaseBindingLayout<GiftMessage> {
    private ImageView rotatingIcon;
    private FrescoImageView headView;
    private ImageView transferIcon;
    private TextView nameView, contentView;
    private GiftMessage message;
    private ObjectAnimator rotateAnimator;
    private BarrageRow.BarrageListener listener;

    public BarrageChatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops a running rotation. It is called before a rebind builds a new animator and when the
     * view leaves the window, so no rotation keeps animating.
     */
    private void cancelAnimation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    private void onHeadClick(View view) {
        if (RapidClickChecker.isRapidClick()) return;
        if (listener != null && message != null) {
            listener.onTimeTick(message.getFromIdx());
        }
    }

    private void onTransferClick(View view) {
        if (RapidClickChecker.isRapidClick()) return;
        if (listener != null && message != null) {
            listener.onBarrageTap(message);
        }
    }

    @Override
    public void bind(GiftMessage model) {
        if (model == null) return;
        message = model;
        nameView.setText(model.getFromName());
        String photo = model.getFromHead();
        // When the message has no photo the avatar is left untouched, so a reused view keeps
        // showing the previous image.
        if (CommonUtils.isNotEmptyText(photo)) {
            headView.setImageSquareDp(photo, 35);
        }
        // Only a message addressed to the current user (toIdx equal to the holder's idx) gets the
        // replacement, and String.replace swaps every occurrence of '@' plus that user's nickname.
        String content = model.getContent();
        // Replace a mention of the current user with a localized label.
        contentView.setText(model.getToIdx() == UserInfoHolder.get().getIdx() ? content.replace("@" + UserInfoHolder.get().getNickname(), "@" + getContext().getString(R.string.a58)) : content);

        if (model.getType() == 3) {
            rotatingIcon.setVisibility(VISIBLE);
            transferIcon.setVisibility(VISIBLE);
            // Any earlier animator is cancelled before a new one is built, so a rebound view never
            // runs two rotations at once.
            cancelAnimation();
            rotateAnimator = ObjectAnimator.ofFloat(rotatingIcon, "rotation", 0f, 360f).setDuration(1500);
            rotateAnimator.setRepeatCount(1);
            // The repeat count set last wins, so the icon turns once every 1500 ms at constant
            // speed until cancelAnimation stops it.
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.start();
        } else {
            rotatingIcon.setVisibility(GONE);
            transferIcon.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headView = (FrescoImageView) findViewById(R.id.sd_head);
        contentView = (TextView) findViewById(R.id.tv_chat_content);
        nameView = (TextView) findViewById(R.id.tv_name);
        rotatingIcon = (ImageView) findViewById(R.id.iv_head_bg);
        transferIcon = (ImageView) findViewById(R.id.iv_transfer);

        headView.setOnClickListener(this::onHeadClick);
        transferIcon.setOnClickListener(this::onTransferClick);
    }

    public void setOnBarrageListener(BarrageRow.BarrageListener listener) {
        this.listener = listener;
    }
}
