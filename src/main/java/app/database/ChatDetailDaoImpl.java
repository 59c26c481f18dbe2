/*
 * Stores and reads chat_detail_info rows, each mapped to and from a ChatMessage2, on top of the
 * Room database passed to the constructor. Writes run inside explicit transactions, and the delete
 * reuses one shared compiled statement, while each read builds a pooled query per call. The delete
 * and both reads use the same five-parameter filter: messages in either direction between whoSend
 * and whoReceive, kept only where loginIdx equals whoSend. loadMessages returns LiveData that
 * requeries whenever the table changes, whereas getLatestChatDetail blocks the calling thread and
 * returns one row or null.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.live.model.ChatMessage2;

@SuppressWarnings("unchecked")
public final class ChatDetailDaoImpl implements ChatDetailDao {
  /**
   * Every transaction and statement below runs against this one database instance.
   */
  private final RoomDatabase database;

  /**
   * Turns a ChatMessage2 into the nine-column INSERT; built once in the constructor and reused by
   * insertDetails.
   */
  private final EntityInsertionAdapter<ChatMessage2> insertAdapter;

  /**
   * One compiled DELETE reused across calls; deleteChatDetails must acquire it and always release
   * it, even when the update throws.
   */
  private final SharedSQLiteStatement deleteStatement;

  public ChatDetailDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ChatMessage2>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL and any other id as itself, e.g. 0 becomes NULL
        // and 42 stays 42. OR ABORT makes a constraint clash throw, which ends insertDetails
        // without marking its transaction successful.
        return "INSERT OR ABORT INTO `chat_detail_info` (`id`,`loginIdx`,`type`,`contentType`,`content`,`fromIdx`,`toIdx`,`sendTimestamp`,`showTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Slot numbers follow the column order of the INSERT above, so adding or moving a column
      // means renumbering every bind call.
      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage2 value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getLoginIdx());
        statement.bindLong(3, value.getType());
        statement.bindLong(4, value.getContentType());
        // content is the only text column here; a null string is written as SQL NULL rather than
        // passed to bindString.
        if (value.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContent());
        }
        statement.bindLong(6, value.getFromIdx());
        statement.bindLong(7, value.getToIdx());
        statement.bindLong(8, value.getSendTimestamp());
        statement.bindLong(9, value.getShowTime());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameters 1 and 2 match a message from whoSend to whoReceive, 3 and 4 the reverse
        // direction, and 5 keeps only rows whose loginIdx is whoSend.
        final String query = "\n        DELETE FROM chat_detail_info \n        WHERE (((fromIdx = ? and toIdx = ?) or (toIdx = ? and fromIdx = ?)) \n        and loginIdx = ?)\n    ";
        return query;
      }
    };
  }

  /**
   * Returns an empty list: no type converters are used by the columns mapped here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertDetails(ChatMessage2... items) {
    // Fails fast if called from inside a suspending Room transaction, since this method blocks its
    // thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All items go in one transaction: if any row throws, the finally block ends the transaction
      // without success and nothing from the batch is kept.
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteChatDetails(long whoSend, long whoReceive) {
    database.assertNotSuspendingTransaction();
    // acquire and the release in the finally block must stay paired so the shared statement can be
    // handed out again.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // Example: whoSend 10 and whoReceive 20 bind 10, 20, 10, 20, 10, deleting messages 10→20 and
    // 20→10 whose loginIdx is 10; the same pair stored with loginIdx 20 is untouched.
    stmt.bindLong(_argIndex, whoSend);
    _argIndex = 2;
    stmt.bindLong(_argIndex, whoReceive);
    _argIndex = 3;
    stmt.bindLong(_argIndex, whoSend);
    _argIndex = 4;
    stmt.bindLong(_argIndex, whoReceive);
    _argIndex = 5;
    stmt.bindLong(_argIndex, whoSend);
    database.beginTransaction();
    try {
      // The result is the number of rows deleted, 0 when the pair has no stored messages.
      final int _result = stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<ChatMessage2>> loadMessages(long whoSend, long whoReceive) {
    final String _sql = "\n        SELECT * FROM chat_detail_info \n        WHERE (((fromIdx = ? and toIdx = ?) or (toIdx = ? and fromIdx = ?)) \n        and loginIdx = ?)\n    ";
    // 5 is the number of placeholders in _sql and must match the five bindLong calls below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, whoSend);
    _argIndex = 2;
    _statement.bindLong(_argIndex, whoReceive);
    _argIndex = 3;
    _statement.bindLong(_argIndex, whoSend);
    _argIndex = 4;
    _statement.bindLong(_argIndex, whoReceive);
    _argIndex = 5;
    _statement.bindLong(_argIndex, whoSend);
    // Room runs call() again each time the invalidation tracker sees a write to chat_detail_info,
    // so observers get a fresh list after inserts or deletes; false runs the query outside a
    // transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"chat_detail_info"}, false, new Callable<List<ChatMessage2>>() {
      @Override
      public List<ChatMessage2> call() {
        // The same bound _statement serves every rerun, which is why it is released only in
        // finalize and not after each query.
        final Cursor _cursor = DBUtil.query(ChatDetailDaoImpl.this.database, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws instead of
          // reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLoginIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIdx");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfFromIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "fromIdx");
          final int _cursorIndexOfToIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "toIdx");
          final int _cursorIndexOfSendTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimestamp");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          // The query has no ORDER BY, so list order is whatever SQLite returns; no match yields
          // an empty list, never null.
          final List<ChatMessage2> _result = new ArrayList<ChatMessage2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage2 _item;
            _item = new ChatMessage2();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpLoginIdx;
            _tmpLoginIdx = _cursor.getLong(_cursorIndexOfLoginIdx);
            _item.setLoginIdx(_tmpLoginIdx);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpContent;
            // A NULL content cell becomes a null string on the item.
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final long _tmpFromIdx;
            _tmpFromIdx = _cursor.getLong(_cursorIndexOfFromIdx);
            _item.setFromIdx(_tmpFromIdx);
            final long _tmpToIdx;
            _tmpToIdx = _cursor.getLong(_cursorIndexOfToIdx);
            _item.setToIdx(_tmpToIdx);
            final long _tmpSendTimestamp;
            _tmpSendTimestamp = _cursor.getLong(_cursorIndexOfSendTimestamp);
            _item.setSendTimestamp(_tmpSendTimestamp);
            final int _tmpShowTime;
            _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
            _item.setShowTime(_tmpShowTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the garbage collector finalizes this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ChatMessage2 getLatestChatDetail(long whoSend, long whoReceive) {
    // Newest message first by sendTimestamp, limited to one row; when several rows share the top
    // timestamp, the query does not fix which one comes back.
    final String _sql = "\n        SELECT * FROM chat_detail_info \n        WHERE (((fromIdx = ? and toIdx = ?) or (toIdx = ? and fromIdx = ?)) \n        and loginIdx = ?) order by sendTimestamp desc limit 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, whoSend);
    _argIndex = 2;
    _statement.bindLong(_argIndex, whoReceive);
    _argIndex = 3;
    _statement.bindLong(_argIndex, whoSend);
    _argIndex = 4;
    _statement.bindLong(_argIndex, whoReceive);
    _argIndex = 5;
    _statement.bindLong(_argIndex, whoSend);
    // Runs on the calling thread, unlike loadMessages, so it must not be called from a suspending
    // transaction.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIdx");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "fromIdx");
      final int _cursorIndexOfToIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "toIdx");
      final int _cursorIndexOfSendTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimestamp");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final ChatMessage2 _result;
      // moveToFirst is false when nothing matches, which makes the method return null.
      if (_cursor.moveToFirst()) {
        _result = new ChatMessage2();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpLoginIdx;
        _tmpLoginIdx = _cursor.getLong(_cursorIndexOfLoginIdx);
        _result.setLoginIdx(_tmpLoginIdx);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final long _tmpFromIdx;
        _tmpFromIdx = _cursor.getLong(_cursorIndexOfFromIdx);
        _result.setFromIdx(_tmpFromIdx);
        final long _tmpToIdx;
        _tmpToIdx = _cursor.getLong(_cursorIndexOfToIdx);
        _result.setToIdx(_tmpToIdx);
        final long _tmpSendTimestamp;
        _tmpSendTimestamp = _cursor.getLong(_cursorIndexOfSendTimestamp);
        _result.setSendTimestamp(_tmpSendTimestamp);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result.setShowTime(_tmpShowTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here because this statement serves only
      // this one call.
      _cursor.close();
      _statement.release();
    }
  }
}
