/*
 * Conversation-list access keyed by the login user's idx and the other party's idx. It offers
 * LiveData queries for observing, a synchronous lookup, insert and update, unread-count writes and
 * an RxJava Single variant. DataRepository pairs findConversation with insert or update, and calls
 * clearUnread when a chat is cleared. updateStatus, loadConversations and liveUnreadList are
 * further aliases that forward unchanged.
 */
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

    void insert(ConversationMessage... messages);

    int update(ConversationMessage... messages);

    LiveData<List<ConversationMessage>> observeMessages(long userIdx, long otherIdx);

    List<ConversationMessage> findConversation(long userIdx, long otherIdx);

    int clearUnread(long userIdx, long otherIdx);

    Single<Integer> setUnreadCount(final long userId, final long opponentId, final int type);

    /** setUnreadCount, under the name ActivityFeedFragment calls it by. */
    default Single<Integer> updateState(long userId, long opponentId, int type) {
        return setUnreadCount(userId, opponentId, type);
    }

    default Single<Integer> updateStatus(long userId, long opponentId, int type) {
        return setUnreadCount(userId, opponentId, type);
    }

    /** observeConversations, under the names MessageFragment, ContactsFragment and MainActivity call it by. */
    default LiveData<List<ConversationMessage>> getConversations(long userIdx) {
        return observeConversations(userIdx);
    }

    default LiveData<List<ConversationMessage>> loadConversations(long userIdx) {
        return observeConversations(userIdx);
    }

    default LiveData<List<ConversationMessage>> liveUnreadList(long userIdx) {
        return observeConversations(userIdx);
    }

}
