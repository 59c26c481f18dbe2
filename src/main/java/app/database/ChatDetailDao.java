package app.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.live.model.ChatMessage2;

/**
 * Stores and reads chat_detail_info messages for a pair of users, scoped to one login.
 */
public interface ChatDetailDao {

    void insertDetails(ChatMessage2... items);

    /**
     * Deletes the messages exchanged between the two users, stored for the first one.
     */
    int deleteChatDetails(long whoSend, long whoReceive);

    LiveData<List<ChatMessage2>> loadMessages(long whoSend, long whoReceive);

    ChatMessage2 getLatestChatDetail(long whoSend, long whoReceive);

}
