package app.util;

import app.live.model.ChatMessage2;
import jx.lv.gt.R;

import app.base.LiveApplication;

/**
 * 聊天消息Utils
 */
public class ChatMessageUtils {

    /**
     * Changes the message in place, and only the other party's side: the recipient if myIdx sent
     * it, otherwise the sender. A special (official) id becomes id 10000 with the R.string.i3 nickname.
     */
    public static void maskBlockedSender(ChatMessage2 message, long myIdx) {
        if (message.getFromIdx() == myIdx) {
            if (LiveApplication.getInstance().isSpecialId(message.getToIdx())) {
                message.setToIdx(10000L);
                message.setToNickname(LiveApplication.getInstance().getString(R.string.i3));
            }
        } else {
            if (LiveApplication.getInstance().isSpecialId(message.getFromIdx())) {
                message.setFromIdx(10000L);
                message.setFromNickname(LiveApplication.getInstance().getString(R.string.i3));
            }
        }
    }
}
