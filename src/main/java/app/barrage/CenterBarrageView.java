/*
 * Shows one gift barrage. bind stores the message, loads the sender and receiver heads into the
 * two item views, and fills the label from a formatted string resource parsed as HTML. The
 * constructor inflates the binding and makes this view the click listener of both items. onClick
 * then reports the sender's or receiver's idx, taken from the last bound message, to the listener
 * set through setOnBarrageListener.
 */
package app.barrage;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import app.binding.DualItemBinding;
import app.live.model.GiftMessage;
import app.navigation.ImageLoader;
import app.widget.BarrageRow;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 礼物弹幕
 */
public final class CenterBarrageView extends BaseBindingLayout<GiftMessage> implements View.OnClickListener {

    private final DualItemBinding binding;

    /**
     * Last message passed to bind. It is null until the first bind, and onClick does nothing while
     * it is null.
     */
    private GiftMessage barrage;

    private BarrageRow.BarrageListener barrageListener;

    public CenterBarrageView(final Context context) {
        this(context, null, 0);
    }

    @Override
    public void bind(GiftMessage barrage) {
        Intrinsics.checkNotNullParameter((Object) barrage, "barrage");
        this.barrage = barrage;
        this.binding.leftItem.loadImage(barrage.getFromHead(), 35);
        this.binding.rightItem.loadImage(barrage.getToHead(), 35);

        // The format takes fromName, then toName. The result is parsed as HTML, so any markup in
        // the string resource is applied to the label.
        String text = this.getResources().getString(R.string.gift_barrage_format, barrage.getFromName(), barrage.getToName());
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026fromName, barrage.toName)");
        this.binding.labelText.setText(Html.fromHtml(text));
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter((Object) v, "v");
        GiftMessage barrage = this.barrage;
        if (barrage != null) {
            // A click on the view with id iv_from_head reports getFromIdx, and iv_to_head reports
            // getToIdx. Any other id is ignored, and without a listener nothing is reported.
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

    public CenterBarrageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter((Object) context, "context");
        this.binding = (DualItemBinding) ImageLoader.inflateBinding$default(this, R.layout.item_gift_barrage, false, 2, null);
        this.binding.leftItem.setOnClickListener(this);
        this.binding.rightItem.setOnClickListener(this);
    }

}
