/*
 * Declares a bulk insert of MessageRecord items and a LiveData lookup taking whoSend.
 */
package app.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.live.model.MessageRecord;

public interface ChatSessionDao {

    LiveData<List<MessageRecord>> queryByUser(long whoSend);

    void insertItems(MessageRecord... items);

}
