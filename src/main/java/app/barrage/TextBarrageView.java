/*
 * Shows a text barrage row. bind loads the sender head into badgeView, styles descriptionText by
 * sender level, and sets text made of the sender name, cut to a measured width and shown in its
 * own color, followed by the content. Clicks on badgeView go to onClick, which reports an idx from
 * the last bound message to the listener set through setOnBarrageListener.
 */
package app.barrage;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import app.binding.ItemHeaderBinding2;
import app.live.model.GiftMessage;
import app.navigation.ImageLoader;
import app.util.DeviceUtils2;
import app.widget.BarrageRow;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextBarrageView extends BaseBindingLayout<GiftMessage> implements View.OnClickListener {

    private BarrageRow.BarrageListener barrageListener;
    private final ItemHeaderBinding2 binding;
    /**
     * Last message passed to bind. It is null before the first bind, and onClick then does
     * nothing.
     */
    private GiftMessage barrage;

    public TextBarrageView(final Context context) {
        this(context, null, 0);
    }

    @Override
    public void bind(GiftMessage barrage) {
        Intrinsics.checkNotNullParameter((Object) barrage, "barrage");
        ItemHeaderBinding2 binding = this.binding;
        this.barrage = barrage;

        binding.badgeView.loadImage(barrage.getFromHead(), 35);

        // Name color. Level 34 keeps this default and levels 35 and 39 replace it. Each of the
        // three levels also sets the text color and background, while any other level leaves
        // descriptionText's current color and background unchanged.
        String color = "#FFDB16";

        int level = barrage.getFromLevel();

        if (level == 34) {
            binding.descriptionText.setTextColor(android.graphics.Color.parseColor("#FFEFDB"));
            binding.descriptionText.setBackgroundResource(R.drawable.bg_barrage_level_34);
        } else if (level == 35) {
            binding.descriptionText.setTextColor(android.graphics.Color.parseColor("#B8FFFD"));
            binding.descriptionText.setBackgroundResource(R.drawable.bg_barrage_level_35);
            color = "#00FFF6";
        } else if (level == 39) {
            binding.descriptionText.setTextColor(android.graphics.Color.parseColor("#FFFF9A"));
            binding.descriptionText.setBackgroundResource(R.drawable.bg_barrage_level_39);
            color = "#E4FF00";
        }

        // 直接使用 Paint 对 text 剪裁
        Paint paint = binding.descriptionText.getPaint();
        String name = barrage.getFromName();
        Intrinsics.checkNotNullExpressionValue(name, "barrage.fromName");
        StringBuilder showNickName = new StringBuilder();
        // 设置名字最大宽度
        Rect r = new Rect();
        int maxWidth = DeviceUtils2.dpToPx(50);
        // Grows the name one character at a time and measures it with descriptionText's own paint.
        // The first prefix wider than maxWidth keeps that character and gets ".." appended:
        // "ABCDEF", whose prefix "ABCD" first exceeds the width, becomes "ABCD..". A name that
        // fits is kept whole, and an empty name gives an empty prefix.
        for (int i = 0; i < name.length(); i++) {
            showNickName.append(name.charAt(i));
            paint.getTextBounds(showNickName.toString(), 0, showNickName.length(), r);
            if (r.width() > maxWidth) {
                showNickName.append("..");
                break;
            }
        }

        String blackString = showNickName.toString();
        // The content follows the name with no separator. The span colors only the name part, from
        // 0 to its length.
        SpannableString showString = new SpannableString(blackString + barrage.getContent());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(android.graphics.Color.parseColor(color));
        showString.setSpan(colorSpan, 0, blackString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.descriptionText.setText(showString);

    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter((Object) v, "v");
        GiftMessage barrage = this.barrage;
        if (barrage != null) {
            // Ids iv_from_head and iv_to_head choose getFromIdx or getToIdx. Any other id, a
            // missing listener or no bound message does nothing.
            int id = v.getId();
            if (id != R.id.iv_from_head) {
                if (id == R.id.iv_to_head) {
                    BarrageRow.BarrageListener barrageListener = this.barrageListener;
                    if (barrageListener != null) {
                        barrageListener.onTimeTick(barrage.getToIdx());
                    }
                }
            } else {
                BarrageRow.BarrageListener barrageListener2 = this.barrageListener;
                if (barrageListener2 != null) {
                    barrageListener2.onTimeTick(barrage.getFromIdx());
                }
            }
        }
    }

    public final void setOnBarrageListener(BarrageRow.BarrageListener barrageListener) {
        Intrinsics.checkNotNullParameter((Object) barrageListener, "onBarrageListener");
        this.barrageListener = barrageListener;
    }

    public TextBarrageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter((Object) context, "context");
        // Only badgeView gets this view as its click listener.
        this.binding = (ItemHeaderBinding2) ImageLoader.inflateBinding$default(this, R.layout.vip_open_layout, false, 2, null);
        this.binding.badgeView.setOnClickListener(this);
    }

}
