/*
 * Lane-style banner for a gift message. bind writes the sender's name and avatar, a gift line and
 * the gift icon, then starts an endless spin of the avatar's background ring. The gift line comes
 * from the gift cache by id and uses the gift's alias name and icon when it has one. Taps on the
 * avatar or the transfer button pass a rapid-click check, a missing-message check and the app's
 * active state before reaching the listener set by setOnBarrageListener. The spin is cancelled on
 * detach and before each rebind.
 */
package app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.GiftCache;

import app.live.model.GiftMessage;
import app.live.model.GiftRecord;
import jx.lv.gt.R;

import app.base.LiveApplication;

import app.util.RapidClickChecker;
import app.util.ToastUtils;

import app.barrage.BaseBindingLayout;

/**
 * 跑道礼物
 */
public class GiftBarrageView extends BaseBindingLayout<GiftMessage> implements View.OnClickListener {

    private TextView nicknameView;
    private TextView winInfoView;
    private FrescoImageView headView;
    private ImageView headBg;
    private FrescoImageView giftView;
    private ImageView transferButton;
    private ObjectAnimator spinAnimator;

    private BarrageRow.BarrageListener barrageListener;

    /**
     * Message from the last bind; clicks act on it and are ignored until bind has run once.
     */
    private GiftMessage current;

    public GiftBarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftBarrageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void stopSpin() {
        if (spinAnimator != null && spinAnimator.isRunning()) {
            spinAnimator.cancel();
        }
    }

    @Override
    public void bind(GiftMessage message) {
        if (message == null) {
            return;
        }
        this.current = message;
        String nickName = message.getFromName();
        String content = message.getContent();
        // Drops a leading copy of the sender name, which is shown separately. For example, name
        // "abc" and content "abc sent a gift" leave " sent a gift".
        if (content.startsWith(nickName)) {
            content = content.substring(nickName.length());
        }
        String info = null;
        // When the gift is not in the cache, the icon keeps whatever it showed before and the line
        // falls back to the trimmed content.
        GiftRecord gift = GiftCache.getInstance().findGiftById(message.getGiftId());
        if (gift != null) {
            info = getResources().getString(R.string.zh,
                    message.getToName(), gift.getName());
            if (gift.isHaveAlias()) {
                giftView.setImageSquareDp(gift.getAliasIcon(), 58);
                if (info != null) {
                    info = info.replace(gift.getName(), gift.getAliasName());
                } else
                    content = content.replace(gift.getName(), gift.getAliasName());
            } else
                giftView.setImageSquareDp(gift.getIcon(), 58);
        }
        // The formatted string is rendered as HTML, so markup in the resource takes effect; the
        // fallback content is set as plain text.
        if (info != null) {
            winInfoView.setText(Html.fromHtml(info));
        } else {

            winInfoView.setText(content);
        }
        nicknameView.setText(nickName);
        headView.setImageSquareDp(message.getFromHead(), 34);

        // Cancels the previous animator first so that only one animation drives the ring's
        // rotation. Each turn takes 1500ms at constant speed and repeats without end.
        stopSpin();
        spinAnimator = ObjectAnimator.ofFloat(headBg, "rotation", 0, 360)
                .setDuration(1500);
        spinAnimator.setRepeatCount(1);
        spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpin();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nicknameView = findViewById(R.id.tv_nickname);
        winInfoView = findViewById(R.id.tv_win_info);
        headView = findViewById(R.id.iv_head);
        headBg = findViewById(R.id.iv_head_bg);

        giftView = (FrescoImageView) findViewById(R.id.iv_gift);
        transferButton = (ImageView) findViewById(R.id.iv_click_transfer);

        headView.setOnClickListener(this);
        transferButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        if (current == null) {
            return;
        }
        // While the app reports itself active, a toast is shown and the tap goes no further.
        if (LiveApplication.getInstance().isActive()) {
            ToastUtils.showShortResource(R.string.pb);
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_click_transfer) {
            if (barrageListener != null) {
                barrageListener.onBarrageTap(current);
            }
        } else if (id == R.id.iv_head) {
            if (barrageListener != null) {
                barrageListener.onTimeTick(current.getFromIdx());
            }
        }
    }


    public void setOnBarrageListener(BarrageRow.BarrageListener listener) {
        barrageListener = listener;
    }
}
