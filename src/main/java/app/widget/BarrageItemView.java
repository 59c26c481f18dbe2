/*
 * Shows one chat barrage row for a GiftMessage. bind fills the avatar, name, level badge and text,
 * and tags the avatar with the message so a later avatar tap can reach the listener.
 * onFinishInflate must run before bind, because it finds the child views that bind writes to and
 * wires the avatar click. Taps pass a rapid-click check, then hand the sender index to the
 * listener stored by setOnBarrageListener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.live.model.GiftMessage;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import app.util.CommonUtils;
import app.util.DeviceUtils2;
import app.util.RapidClickChecker;

import app.barrage.BaseBindingLayout;

import com.facebook.drawee.generic.RoundingParams;

public class BarrageItemView extends BaseBindingLayout<GiftMessage> {
    private FrescoImageView headView;
    private TextView contentView;
    private LevelIconView levelView;
    private TextView nameView;
    private BarrageRow.BarrageListener barrageListener;

    /**
     * Last message passed to bind; the click path reads the avatar's tag instead.
     */
    private GiftMessage currentItem;

    public BarrageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads the message from the avatar tag set in bind, so a tap reports the sender shown at that
     * moment. A tap before any bind finds no tag and is dropped.
     */
    private void notifyHeadClicked(View view) {
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        GiftMessage item = (GiftMessage) view.getTag(R.id.view_object);
        if (item == null) {
            return;
        }
        if (barrageListener != null) {
            barrageListener.onTimeTick(item.getFromIdx());
        }

    }

    @Override
    public void bind(GiftMessage message) {
        if (message == null) {
            return;
        }
        this.currentItem = message;
        int level = message.getFromLevel();
        // Only levels 35 and 39 are shown as they are; every other level, zero included, falls
        // back to level 1.
        if (level == 35 || level == 39) {
            levelView.setLevel(level);
        } else {
            levelView.setLevel(1);
        }
        headView.setTag(R.id.view_object, message);
        nameView.setText(message.getFromName());
        nameView.setTextColor(Color.parseColor("#fcc373"));

        String head = message.getFromHead();
        if (CommonUtils.isNotEmptyText(head)) {
            headView.setImageSquareDp(head, 30);
        }

        // Reuses the avatar's existing rounding settings when present. Only newly created ones get
        // the 1dp border width, and both cases get a white border.
        RoundingParams roundingParams = headView.getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
            roundingParams.setBorderWidth(DeviceUtils2.dpToPx(1.0F));
        }
        roundingParams.setBorderColor(Color.WHITE);
        headView.getHierarchy().setRoundingParams(roundingParams);

        TextView content = contentView;
        String chatMessage = message.getContent();
        // When the message is addressed to the current user, "@" plus their nickname in the text
        // becomes "@" plus a fixed string, and a different background marks the row.
        if (message.getToIdx() == UserInfoHolder.get().getIdx()) {
            chatMessage = chatMessage.replace("@" + UserInfoHolder.get().getNickname(),
                    "@" + getContext().getString(R.string.a58));
            content.setBackgroundResource(R.drawable.cu);
        } else {
            content.setBackgroundResource(R.drawable.dy);
        }
        content.setText(chatMessage);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headView = findViewById(R.id.sd_head);
        contentView = findViewById(R.id.tv_chat_content);
        nameView = findViewById(R.id.tv_name);
        levelView = findViewById(R.id.iv_vip_level_head);
        headView.setOnClickListener(this::notifyHeadClicked);
    }

    public void setOnBarrageListener(BarrageRow.BarrageListener listener) {
        barrageListener = listener;
    }
}
