/*
 * Shows a private message thread in three row kinds. getItemViewType returns 1 for messages of
 * type 99, 2 for messages whose sender index equals the current user's, and 0 otherwise. bindItem
 * routes each binding class to its binder. Every binder sets the content and an optional timestamp
 * through bindTime. The left binder draws the peer avatar from otherHead and the right binder
 * draws the current user's photo, both at 30dp. Clicks on iv_head are registered as child clicks.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;
import java.util.Objects;

import app.binding.GuidelineContentBaseBinding;
import app.binding.ItemGuidelineBinding;
import app.binding.TitleSubtitleBinding;
import app.live.model.ChatMessage2;
import app.live.model.UserInfoHolder;
import app.util.DateUtils;
import jx.lv.gt.R;
import ui.binding.ViewTypeBindingAdapter;

public final class OtherMessageAdapter extends ViewTypeBindingAdapter<ChatMessage2> {

    private String otherHead;
    /**
     * The current user's index and photo are read once in the constructor and then used for every
     * row.
     */
    private final long myIdx;
    private final String myPhoto;

    public OtherMessageAdapter(List<? extends ChatMessage2> data, String otherHead) {
        super((List<ChatMessage2>) data);
        this.otherHead = otherHead;

        putLayoutId(0, R.layout.conversation_left_adapter);
        putLayoutId(1, R.layout.conversation_center_adapter);
        putLayoutId(2, R.layout.c7);
        addChildClickViewIds(R.id.iv_head);
        myIdx = UserInfoHolder.get().getIdx();
        String photo = UserInfoHolder.get().getPhoto();
        myPhoto = photo;
    }

    /**
     * Formats both "now" and the message time as yyyy-MM-dd and compares the two strings. If they
     * are equal, only "HH:mm" is shown; otherwise "MM-dd HH:mm" is shown. When showTime is false,
     * the view is GONE and takes no space.
     */
    private final void bindTime(TextView tvTime, boolean showTime, long t) {
        if (showTime) {
            tvTime.setVisibility(View.VISIBLE);
            String format = "yyyy-MM-dd";
            String today = DateUtils.formatNow(format);
            String time = DateUtils.formatMillis(t, format);
            String format2 = "HH:mm";
            if (!Objects.equals(today, time)) {
                format2 = "MM-dd HH:mm";
            }
            tvTime.setText(DateUtils.formatMillis(t, format2));
        } else tvTime.setVisibility(View.GONE);
    }

    /**
     * Rows of this kind have no avatar; only the time and content are set.
     */
    private final void bindTextMessage(TitleSubtitleBinding binding, ChatMessage2 t) {
        TextView tvTime = binding.subtitle;
        bindTime(tvTime, t.getShowTime() == 1, t.getSendTimestamp());
        binding.title.setText(t.getContent());
    }

    private final void bindLeftMessage(GuidelineContentBaseBinding binding, ChatMessage2 t) {
        binding.content.setImageSquareDp(otherHead, 30);
        TextView tvTime = binding.subtitleText;
        bindTime(tvTime, t.getShowTime() == 1, t.getSendTimestamp());
        binding.titleText.setText(t.getContent());
    }

    private final void bindRightMessage(ItemGuidelineBinding binding, ChatMessage2 t) {
        binding.avatarInfo.setImageSquareDp(myPhoto, 30);
        TextView tvTime = binding.subtitleText;
        bindTime(tvTime, t.getShowTime() == 1, t.getSendTimestamp());
        binding.titleText.setText(t.getContent());
    }

    /**
     * Rows already bound keep the old avatar until they are bound again.
     */
    public final void setOtherHead(String str) {
        this.otherHead = str;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage2 data = getData().get(position);
        // The type 99 check runs first, so a type 99 message from the current user still gets key
        // 1.
        return data.getType() == 99 ? 1 : data.getFromIdx() == myIdx ? 2 : 0;
    }


    @Override
    protected void bindItem(
            ViewDataBinding binding,
            ChatMessage2 t,
            int position
    ) {
        if (binding instanceof GuidelineContentBaseBinding) {
            bindLeftMessage((GuidelineContentBaseBinding) binding, t);
        } else if (binding instanceof ItemGuidelineBinding) {
            bindRightMessage((ItemGuidelineBinding) binding, t);
        } else if (binding instanceof TitleSubtitleBinding) {
            bindTextMessage((TitleSubtitleBinding) binding, t);
        }
    }

}
