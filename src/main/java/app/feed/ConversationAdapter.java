/*
 * Binds one row of the conversation list: avatar, last message, unread badge and the other party's
 * nickname. Activity-centre entries get a fixed avatar and no time. Other entries get the peer
 * photo at 44dp and a time from formatTime, which shows just "HH:mm" for a message sent on the
 * current local day and "MM-dd HH:mm" otherwise.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.binding.ConversationBinding;
import app.live.model.ConversationMessage;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class ConversationAdapter
        extends BindingListAdapter<ConversationMessage, ConversationBinding> {
    public ConversationAdapter(List<? extends ConversationMessage> data) {
        super(data, R.layout.message_list_adapter);
    }

    /**
     * Converts both timestamps to day numbers by adding the zone's raw offset and dividing by
     * 86,400,000 ms. For example, at +8h a message at 23:30 local time and "now" at 00:10 local
     * time the next day give day numbers one apart, so the date is shown.
     */
    private final String formatTime(long sendTime) {
        long now = System.currentTimeMillis();

        // 获取当前系统时区偏移量（毫秒）
        long tzOffset = Calendar.getInstance().getTimeZone().getRawOffset();

        // 调整后的时间戳（按用户本地时区）
        long userTime = sendTime + tzOffset;

        // 按天计算差值
        long displayDay = userTime / (1000 * 60 * 60 * 24);
        long nowDay = (now + tzOffset) / (1000 * 60 * 60 * 24);

        if (displayDay - nowDay == 0) {
            // 显示今天的消息（格式：HH:mm）
            String str = "HH:mm";
            SimpleDateFormat sd = new SimpleDateFormat(str);
            String mytime = sd.format(sendTime);
            return mytime;
        } else {
            String str = "MM-dd HH:mm";
            SimpleDateFormat sd = new SimpleDateFormat(str);
            String mytime = sd.format(sendTime);
            return mytime;
        }
    }

    @Override
    protected void bindItem(
            ConversationBinding conversationBinding,
            ConversationMessage conversationMessage,
            int position) {
        if (conversationMessage.isActivityCenter()) {
            conversationBinding.avatarView.setImage(R.drawable.bp);
            conversationBinding.timeText.setVisibility(View.GONE);
        } else {
            conversationBinding.avatarView.setImageSquareDp(conversationMessage.getOtherPhoto(), 44);
            TextView tvTime = conversationBinding.timeText;
            tvTime.setText(formatTime(conversationMessage.getSendTimestamp()));
            tvTime.setVisibility(View.VISIBLE);
        }
        conversationBinding.contentText.setText(conversationMessage.getContent());

        // The count text is set even when the badge is hidden for counts of zero or less.
        long count = conversationMessage.getUnreadCount();
        conversationBinding.unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        TextView form = conversationBinding.unreadBadge;
        form.setText(String.valueOf(count));

        TextView nickname = conversationBinding.nicknameText;

        nickname.setText(conversationMessage.getOtherNickname());
    }

}
