/*
 * A row that shows the sender's avatar and nickname, a message built from the gift multiplier and
 * gift name, and the gift icon. Child views are looked up in onFinishInflate, so bind and onClick
 * need inflation to have finished. bind looks up the gift in GiftCache by id. For a gift with an
 * alias, it shows the alias icon and swaps the gift name for the alias name in the text. Tapping
 * the avatar reports the sender index to the listener set through setOnBarrageListener.
 */
package app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.core.GiftCache;

import app.live.model.GiftRecord;
import app.live.model.GiftMessage;
import jx.lv.gt.R;

import app.base.LiveApplication;

import app.util.RapidClickChecker;
import app.util.ToastUtils;

import app.barrage.BaseBindingLayout;

/**
 * 展示默认风格的弹幕
 */
public class WinInfoView extends BaseBindingLayout<GiftMessage> implements View.OnClickListener {
    private TextView nicknameText;
    private TextView winInfoText;
    private FrescoImageView iconHead;
    private FrescoImageView iconGift;

    private GiftMessage gift;

    private BarrageRow.BarrageListener barrageListener;

    public WinInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(GiftMessage msg) {
        if (msg == null) {
            return;
        }
        // Kept so that onClick can read the sender index later.
        this.gift = msg;
        String content = msg.getContent();
        GiftRecord giftInfo = GiftCache.getInstance().findGiftById(msg.getGiftId());
        // For an id that is not in the cache, the name is empty and the gift icon is left
        // unchanged.
        String giftName = giftInfo != null ? giftInfo.getName() : "";

        String template = getResources().getString(R.string.lk, msg.getMulti(), giftName);
        if (giftInfo != null) {
            if (giftInfo.isHaveAlias()) {
                iconGift.setImageSquareDp(giftInfo.getAliasIcon(), 60);
                if (template != null) {
                    // Plain text replacement of every occurrence of the gift name in the formatted
                    // template.
                    template = template.replace(giftInfo.getName(), giftInfo.getAliasName());
                } else {
                    content = content.replace(giftInfo.getName(), giftInfo.getAliasName());
                }
            } else {
                iconGift.setImageSquareDp(giftInfo.getIcon(), 60);
            }
        }
        if (template != null) {
            // The template is parsed as HTML, so markup in the string resource styles the text.
            winInfoText.setText(Html.fromHtml(template));
        } else {

            winInfoText.setText(content);
        }
        nicknameText.setText(msg.getFromName());
        iconHead.setImageSquareDp(msg.getFromHead(), 35);
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: rapid-click throttle, no bound message, then the application's
        // active state, which shows a toast. An avatar tap reaches the listener only after all
        // three pass.
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        if (gift == null) {
            return;
        }
        if (LiveApplication.getInstance().isActive()) {
            ToastUtils.showShortResource(R.string.pb);
            return;
        }
        if (v.getId() == R.id.iv_head) {
            if (barrageListener != null)
                barrageListener.onTimeTick(gift.getFromIdx());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        winInfoText = (TextView) findViewById(R.id.tv_win_info);
        iconHead = (FrescoImageView) findViewById(R.id.iv_head);
        iconGift = (FrescoImageView) findViewById(R.id.iv_gift);
        // Only the avatar gets this listener, so onClick acts only on that view's id.
        iconHead.setOnClickListener(this);
    }

    public void setOnBarrageListener(BarrageRow.BarrageListener barrageListener) {
        this.barrageListener = barrageListener;
    }
}
