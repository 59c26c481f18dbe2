/*
 * Displays one text barrage message with the sender's nickname, a 34 dp avatar and content whose
 * tail is drawn in a fixed colour span. The coloured tail runs from the first occurrence of the
 * R.string.bt text to the end. onFinishInflate finds the views and makes this class the avatar's
 * click handler. A tap on the avatar passes the sender's idx to the listener's onTimeTick, unless
 * it is a rapid repeat or no message is bound.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.barrage.BaseBindingLayout;
import app.live.model.GiftMessage;
import app.util.RapidClickChecker;

import jx.lv.gt.R;

public class BarrageTextItemView extends BaseBindingLayout<GiftMessage> implements View.OnClickListener {
    private FrescoImageView avatarView;
    private TextView nicknameView, contentView;
    private GiftMessage message;
    private BarrageRow.BarrageListener listener;

    public BarrageTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(GiftMessage model) {
        if (model == null) return;
        message = model;
        // Highlight the content from the marker text to the end.
        int start = model.getContent().indexOf(getContext().getString(R.string.bt));
        int color = Color.parseColor("#00FFF6");
        SpannableStringBuilder builder = new SpannableStringBuilder(model.getContent());
        // The span covers start through the end of the content, so the marker text is coloured as
        // well. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        builder.setSpan(new ForegroundColorSpan(color), start, model.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(builder);
        nicknameView.setText(model.getFromName());
        avatarView.setImageSquareDp(model.getFromHead(), 34);
    }

    @Override
    public void onClick(View view) {
        if (RapidClickChecker.isRapidClick()) return;
        if (message == null) return;
        // Only the avatar id is handled; clicks from any other view are ignored.
        int id = view.getId();
        if (id == R.id.iv_head) {
            if (listener != null) {
                listener.onTimeTick(message.getFromIdx());
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        contentView = (TextView) findViewById(R.id.tv_content);
        avatarView = (FrescoImageView) findViewById(R.id.iv_head);

        avatarView.setOnClickListener(this);
    }

    public void setOnBarrageListener(BarrageRow.BarrageListener listener) {
        this.listener = listener;
    }
}
