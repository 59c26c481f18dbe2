/*
 * Keeps a history of browsed topics in the topic_browse_record table. insert and update are
 * suspending calls. Each hands a callable to CoroutinesRoom.execute, which runs it in a
 * transaction away from the caller and resumes the continuation with the new row id or the
 * changed-row count. getAllTopics returns an Observable that reruns its query whenever the table
 * changes and emits a new list with the latest time first. Insert and update bind the same seven
 * columns in the same order, and update binds the id once more for its WHERE clause.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.rxjava3.RxRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.live.model.Topic;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Observable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicBrowseRecordDaoImpl implements TopicBrowseRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Topic> __insertionAdapterOfTopic;

  // Updates the row chosen by id; its binder fills the last placeholder with that same id.
  private final EntityDeletionOrUpdateAdapter<Topic> __updateAdapterOfTopic;

  public TopicBrowseRecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopic = new EntityInsertionAdapter<Topic>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict throws instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `topic_browse_record` (`id`,`topic`,`intro`,`num`,`baseUrl`,`headpic`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Topic value) {
        stmt.bindLong(1, value.getId());
        if (value.getTopic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopic());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntro());
        }
        stmt.bindLong(4, value.getNum());
        if (value.getBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBaseUrl());
        }
        if (value.getHeadpic() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadpic());
        }
        stmt.bindLong(7, value.getTime());
      }
    };
    this.__updateAdapterOfTopic = new EntityDeletionOrUpdateAdapter<Topic>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched with the same value, so a row's id never changes. A topic
        // whose id is absent from the table changes nothing.
        return "UPDATE OR ABORT `topic_browse_record` SET `id` = ?,`topic` = ?,`intro` = ?,`num` = ?,`baseUrl` = ?,`headpic` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Topic value) {
        stmt.bindLong(1, value.getId());
        if (value.getTopic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopic());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntro());
        }
        stmt.bindLong(4, value.getNum());
        if (value.getBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBaseUrl());
        }
        if (value.getHeadpic() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadpic());
        }
        stmt.bindLong(7, value.getTime());
        // Placeholder 8 is the WHERE id. With getId() returning 42, the row with id 42 is
        // overwritten with every field of topic, including null strings.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Topic topic, final Continuation<? super Long> continuation) {
    // The true argument makes Room run the callable on its transaction executor. The Long result
    // reaches the caller through the continuation, and the returned Object is what the suspending
    // call hands back to the coroutine machinery.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the row id SQLite assigned to the new row. A conflict throws instead, and
          // endTransaction then rolls the insert back.
          final Long _result = __insertionAdapterOfTopic.insertAndReturnId(topic);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Topic topic, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count starts at 0, so an update that matches no row returns 0.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows this topic updated.
          _total +=__updateAdapterOfTopic.handle(topic);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Observable<List<Topic>> getAllTopics() {
    // time is bound as a long, so the largest time comes first.
    final String _sql = "SELECT * FROM topic_browse_record order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query does not run in a transaction. The Observable emits once
    // on subscription and again after every write to topic_browse_record, reusing the statement
    // bound here.
    return RxRoom.createObservable(__db, false, new String[] {"topic_browse_record"}, new Callable<List<Topic>>() {
      @Override
      public List<Topic> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
          final int _cursorIndexOfHeadpic = CursorUtil.getColumnIndexOrThrow(_cursor, "headpic");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Topic _item;
            final int _tmpId;
            // id is written as a long but read with getInt, so it round-trips only within int
            // range.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpTopic = null;
            } else {
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpBaseUrl;
            if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
              _tmpBaseUrl = null;
            } else {
              _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            }
            final String _tmpHeadpic;
            if (_cursor.isNull(_cursorIndexOfHeadpic)) {
              _tmpHeadpic = null;
            } else {
              _tmpHeadpic = _cursor.getString(_cursorIndexOfHeadpic);
            }
            // The constructor takes every column except time, so time is set afterwards; without
            // setTime the stored time would be lost.
            _item = new Topic(_tmpId,_tmpTopic,_tmpIntro,_tmpNum,_tmpBaseUrl,_tmpHeadpic);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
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

  // All columns are strings or numbers, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
