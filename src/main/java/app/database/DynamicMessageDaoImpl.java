/*
 * Stores message records in the dynamic_message table of a Room database and reads them back per
 * recipient. insertItems writes a batch of records through the insertion adapter inside one
 * transaction, so either every row lands or none does. queryByUser returns a LiveData whose query
 * reruns whenever the table changes, and it maps each cursor row column by column back into a
 * MessageRecord. The RoomDatabase passed to the constructor is shared by every statement, and the
 * statements compiled there are reused for the life of the object.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.live.model.MessageRecord;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DynamicMessageDaoImpl implements ChatSessionDao {
  // Database that every statement here runs against; its transactions wrap the writes, and its
  // invalidation tracker drives the LiveData query.
  private final RoomDatabase __db;

  // Compiles the insert once and reuses it for each record; bind fills its 17 placeholders from
  // one MessageRecord in column-list order.
  private final EntityInsertionAdapter<MessageRecord> __insertionAdapterOfMessageRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatSession;

  public DynamicMessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageRecord = new EntityInsertionAdapter<MessageRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. A record whose id was never set is therefore inserted
        // with a NULL id, which lets SQLite choose the key when id is an integer primary key; any
        // other id is stored as given. OR ABORT makes a constraint conflict fail the statement
        // with an exception.
        return "INSERT OR ABORT INTO `dynamic_message` (`id`,`type`,`contentType`,`time`,`serialNumber`,`fromIdx`,`fromNickname`,`fromPhoto`,`toIdx`,`toNickname`,`toPhoto`,`userIdx`,`userNickname`,`userPhoto`,`momentId`,`momentType`,`momentContent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MessageRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getContentType());
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        stmt.bindLong(5, value.getSerialNumber());
        stmt.bindLong(6, value.getFromIdx());
        if (value.getFromNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromNickname());
        }
        if (value.getFromPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromPhoto());
        }
        stmt.bindLong(9, value.getToIdx());
        if (value.getToNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToNickname());
        }
        if (value.getToPhoto() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToPhoto());
        }
        stmt.bindLong(12, value.getUserIdx());
        if (value.getUserNickname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserNickname());
        }
        if (value.getUserPhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserPhoto());
        }
        stmt.bindLong(15, value.getMomentId());
        int _tmp;
        // momentType comes from the getter as an int and is widened to a long for binding.
        _tmp = value.getMomentType();
        stmt.bindLong(16, _tmp);
        if (value.getMomentContent() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMomentContent());
        }
      }
    };
    this.__preparedStmtOfDeleteChatSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_message WHERE toIdx=? and fromIdx = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertItems(final MessageRecord... strings) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    // beginTransaction also refuses the main thread unless the database allows main-thread
    // queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any record hits a conflict, insert throws before setTransactionSuccessful, so
      // endTransaction rolls back the rows this call already wrote. For example, with three
      // records and a clash on the second, none of the three remain.
      __insertionAdapterOfMessageRecord.insert(strings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MessageRecord>> queryByUser(final long toIdx) {
    // time is written as a string, so the descending order follows SQLite's comparison of the
    // stored values, not a parsed date.
    final String _sql = "SELECT * FROM dynamic_message WHERE toIdx=? order by time desc";
    // The query is acquired and bound once here, and the callable below reuses this bound
    // statement every time it reruns. The toIdx filter is therefore fixed for the life of this
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, toIdx);
    // The tracker reruns the callable whenever a write invalidates dynamic_message, and the
    // LiveData then emits the new list. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"dynamic_message"}, false, new Callable<List<MessageRecord>>() {
      @Override
      public List<MessageRecord> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, so an exception during mapping
        // cannot leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, before the row loop. A column that
          // is absent throws here instead of the loop reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfFromIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "fromIdx");
          final int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
          final int _cursorIndexOfFromPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPhoto");
          final int _cursorIndexOfToIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "toIdx");
          final int _cursorIndexOfToNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "toNickname");
          final int _cursorIndexOfToPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "toPhoto");
          final int _cursorIndexOfUserIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdx");
          final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
          final int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
          final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "momentId");
          final int _cursorIndexOfMomentType = CursorUtil.getColumnIndexOrThrow(_cursor, "momentType");
          final int _cursorIndexOfMomentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "momentContent");
          // The list is presized to the row count; a user with no messages gets an empty list,
          // never null.
          final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageRecord _item;
            _item = new MessageRecord();
            final int _tmpId;
            // id and momentId are read with getInt, so they come back correctly only while the
            // stored values fit in an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpTime;
            // String columns check isNull first so that a stored NULL stays null on the record.
            // Numeric columns have no such check and map straight to primitives.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final long _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getLong(_cursorIndexOfSerialNumber);
            _item.setSerialNumber(_tmpSerialNumber);
            final long _tmpFromIdx;
            _tmpFromIdx = _cursor.getLong(_cursorIndexOfFromIdx);
            _item.setFromIdx(_tmpFromIdx);
            final String _tmpFromNickname;
            if (_cursor.isNull(_cursorIndexOfFromNickname)) {
              _tmpFromNickname = null;
            } else {
              _tmpFromNickname = _cursor.getString(_cursorIndexOfFromNickname);
            }
            _item.setFromNickname(_tmpFromNickname);
            final String _tmpFromPhoto;
            if (_cursor.isNull(_cursorIndexOfFromPhoto)) {
              _tmpFromPhoto = null;
            } else {
              _tmpFromPhoto = _cursor.getString(_cursorIndexOfFromPhoto);
            }
            _item.setFromPhoto(_tmpFromPhoto);
            final long _tmpToIdx;
            _tmpToIdx = _cursor.getLong(_cursorIndexOfToIdx);
            _item.setToIdx(_tmpToIdx);
            final String _tmpToNickname;
            if (_cursor.isNull(_cursorIndexOfToNickname)) {
              _tmpToNickname = null;
            } else {
              _tmpToNickname = _cursor.getString(_cursorIndexOfToNickname);
            }
            _item.setToNickname(_tmpToNickname);
            final String _tmpToPhoto;
            if (_cursor.isNull(_cursorIndexOfToPhoto)) {
              _tmpToPhoto = null;
            } else {
              _tmpToPhoto = _cursor.getString(_cursorIndexOfToPhoto);
            }
            _item.setToPhoto(_tmpToPhoto);
            final long _tmpUserIdx;
            _tmpUserIdx = _cursor.getLong(_cursorIndexOfUserIdx);
            _item.setUserIdx(_tmpUserIdx);
            final String _tmpUserNickname;
            if (_cursor.isNull(_cursorIndexOfUserNickname)) {
              _tmpUserNickname = null;
            } else {
              _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
            }
            _item.setUserNickname(_tmpUserNickname);
            final String _tmpUserPhoto;
            if (_cursor.isNull(_cursorIndexOfUserPhoto)) {
              _tmpUserPhoto = null;
            } else {
              _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
            }
            _item.setUserPhoto(_tmpUserPhoto);
            final int _tmpMomentId;
            _tmpMomentId = _cursor.getInt(_cursorIndexOfMomentId);
            _item.setMomentId(_tmpMomentId);
            final int _tmpMomentType;
            _tmpMomentType = _cursor.getInt(_cursorIndexOfMomentType);
            _item.setMomentType(_tmpMomentType);
            final String _tmpMomentContent;
            if (_cursor.isNull(_cursorIndexOfMomentContent)) {
              _tmpMomentContent = null;
            } else {
              _tmpMomentContent = _cursor.getString(_cursorIndexOfMomentContent);
            }
            _item.setMomentContent(_tmpMomentContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every mapped column is a primitive or a string, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
