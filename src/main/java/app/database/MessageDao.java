package app.database;

import androidx.lifecycle.LiveData;

import app.live.model.ConversationMessage;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 聊天记录
 */
public interface MessageDao {

    /**
     * 获取聊天信息列表
     */
    LiveData<List<ConversationMessage>> observeConversations(long userIdx);

    /**
     * Varargs. DataRepository inserts one conversation only when findConversation returned no
     * rows.
     */
    void insert(ConversationMessage... messages);

    int update(ConversationMessage... messages);

    LiveData<List<ConversationMessage>> observeMessages(long userIdx, long otherIdx);

    List<ConversationMessage> findConversation(long userIdx, long otherIdx);

    /**
     * DataRepository ignores the returned count.
     */
    int clearUnread(long userIdx, long otherIdx);

    Single<Integer> markAsRead(final long userId, final long opponentId, final int type);

}
