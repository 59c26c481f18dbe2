/*
 * Reads and writes chat_list_info rows mapped to ConversationMessage objects, filtered by a
 * loginIdx and an otherIdx. Inserts and whole-object updates go through Room adapters inside one
 * transaction per call, while the two targeted writes each reuse a shared compiled statement that
 * must be acquired and released around a single execution. Reads come in two forms over the same
 * filters: LiveData queries that Room reruns after any write to chat_list_info, and a blocking
 * findConversation that runs on the caller's thread. setUnreadCount alone is deferred behind an
 * RxJava Single and does nothing until subscribed.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.live.model.ConversationMessage;

import io.reactivex.rxjava3.core.Single;

@SuppressWarnings("unchecked")
public final class ChatListDaoImpl implements MessageDao {
    /**
     * Every transaction and statement below runs against this one database instance.
     */
    private final RoomDatabase database;

    /**
     * Turns a ConversationMessage into the 13-column INSERT used by insert.
     */
    private final EntityInsertionAdapter<ConversationMessage> insertAdapter;

    /**
     * Writes every column of a ConversationMessage back to the row with the same id; used by
     * update.
     */
    private final EntityDeletionOrUpdateAdapter<ConversationMessage> updateAdapter;

    /**
     * Compiled UPDATE of unreadCount for one loginIdx and otherIdx pair, reused by setUnreadCount
     * across calls.
     */
    private final SharedSQLiteStatement _stmtUpdateUnreadCount;

    /**
     * Compiled DELETE for one loginIdx and otherIdx pair, reused by clearUnread across calls.
     */
    private final SharedSQLiteStatement _stmtDelete;

    /**
     * Creates the adapters and statements that every write below shares for this object's
     * lifetime.
     */
    public ChatListDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ConversationMessage>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and keeps any other id, e.g. 0 becomes
                // NULL and 15 stays 15. OR ABORT makes a constraint clash throw out of insert,
                // which rolls back the whole batch.
                return "INSERT OR ABORT INTO `chat_list_info` (`id`,`loginIdx`,`type`,`contentType`,`otherIdx`,`otherPhoto`,`otherNickname`,`content`,`unreadCount`,`sendTimestamp`,`serialNumber`,`userNickname`,`userPhoto`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConversationMessage value) {
                // Placeholders 1 to 13 follow the column list of the INSERT, so adding or
                // reordering a column means renumbering every bind below.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getLoginIdx());
                statement.bindLong(3, value.getType());
                statement.bindLong(4, value.getContentType());
                statement.bindLong(5, value.getOtherIdx());
                // Each of the five text columns is checked for null and bound as SQL NULL, while
                // the numeric fields are bound directly as longs.
                if (value.getOtherPhoto() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOtherPhoto());
                }
                if (value.getOtherNickname() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getOtherNickname());
                }
                if (value.getContent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getContent());
                }
                statement.bindLong(9, value.getUnreadCount());
                statement.bindLong(10, value.getSendTimestamp());
                statement.bindLong(11, value.getSerialNumber());
                if (value.getUserNickname() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUserNickname());
                }
                if (value.getUserPhoto() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getUserPhoto());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationMessage>(database) {
            @Override
            public String createQuery() {
                // Every column, id included, is rewritten, and the WHERE picks the row by id, so
                // an object whose id has no stored row changes nothing.
                return "UPDATE OR ABORT `chat_list_info` SET `id` = ?,`loginIdx` = ?,`type` = ?,`contentType` = ?,`otherIdx` = ?,`otherPhoto` = ?,`otherNickname` = ?,`content` = ?,`unreadCount` = ?,`sendTimestamp` = ?,`serialNumber` = ?,`userNickname` = ?,`userPhoto` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConversationMessage value) {
                // Slot 1 writes the id back as its own value; slot 14 is the WHERE key, so both
                // must come from the same getId.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getLoginIdx());
                statement.bindLong(3, value.getType());
                statement.bindLong(4, value.getContentType());
                statement.bindLong(5, value.getOtherIdx());
                if (value.getOtherPhoto() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOtherPhoto());
                }
                if (value.getOtherNickname() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getOtherNickname());
                }
                if (value.getContent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getContent());
                }
                statement.bindLong(9, value.getUnreadCount());
                statement.bindLong(10, value.getSendTimestamp());
                statement.bindLong(11, value.getSerialNumber());
                if (value.getUserNickname() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUserNickname());
                }
                if (value.getUserPhoto() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getUserPhoto());
                }
                // Binds the WHERE id; leaving it out would leave the key placeholder unbound.
                statement.bindLong(14, value.getId());
            }
        };
        this._stmtUpdateUnreadCount = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter order is unreadCount, then loginIdx, then otherIdx, which
                // setUnreadCount must follow when binding.
                final String _query = "UPDATE chat_list_info SET unreadCount = ? WHERE loginIdx = ? and otherIdx = ?";
                return _query;
            }
        };
        this._stmtDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row for the pair, not just one, when several rows share loginIdx
                // and otherIdx.
                final String _query = "DELETE FROM chat_list_info WHERE loginIdx = ? and otherIdx = ?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list: none of the columns mapped here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<ConversationMessage>> observeConversations(long loginIdx) {
        // No ORDER BY, so observers get rows in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM chat_list_info WHERE loginIdx = ?";
        // 1 is the placeholder count in _sql and must match the single bind below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginIdx);
        // Room reruns call() after any write to chat_list_info, even one touching another
        // loginIdx, and pushes the new list to active observers; false runs the query outside a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "chat_list_info" }, false, new Callable<List<ConversationMessage>>() {
            @Override
            public List<ConversationMessage> call() {
                // The same bound _statement serves every rerun, so it is released only in
                // finalize.
                final Cursor _cursor = DBUtil.query(ChatListDaoImpl.this.database, _statement, false, null);
                try {
                    // Indexes are resolved by column name on each run; a renamed or missing column
                    // throws here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLoginIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIdx");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfOtherIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "otherIdx");
                    final int _cursorIndexOfOtherPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPhoto");
                    final int _cursorIndexOfOtherNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNickname");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfSendTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimestamp");
                    final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
                    final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
                    final int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
                    // Presized to the row count; no match gives an empty list rather than null.
                    final List<ConversationMessage> _result = new ArrayList<ConversationMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConversationMessage _item;
                        _item = new ConversationMessage();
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
                        final long _tmpOtherIdx;
                        _tmpOtherIdx = _cursor.getLong(_cursorIndexOfOtherIdx);
                        _item.setOtherIdx(_tmpOtherIdx);
                        final String _tmpOtherPhoto;
                        // Text columns are read through isNull so a NULL cell becomes a Java null;
                        // integer columns are read straight with getInt or getLong.
                        if (_cursor.isNull(_cursorIndexOfOtherPhoto)) {
                            _tmpOtherPhoto = null;
                        } else {
                            _tmpOtherPhoto = _cursor.getString(_cursorIndexOfOtherPhoto);
                        }
                        _item.setOtherPhoto(_tmpOtherPhoto);
                        final String _tmpOtherNickname;
                        if (_cursor.isNull(_cursorIndexOfOtherNickname)) {
                            _tmpOtherNickname = null;
                        } else {
                            _tmpOtherNickname = _cursor.getString(_cursorIndexOfOtherNickname);
                        }
                        _item.setOtherNickname(_tmpOtherNickname);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        _item.setUnreadCount(_tmpUnreadCount);
                        final long _tmpSendTimestamp;
                        _tmpSendTimestamp = _cursor.getLong(_cursorIndexOfSendTimestamp);
                        _item.setSendTimestamp(_tmpSendTimestamp);
                        final int _tmpSerialNumber;
                        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                        _item.setSerialNumber(_tmpSerialNumber);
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

    /**
     * Deletes the chat_list_info rows for the loginIdx and otherIdx pair through _stmtDelete and
     * returns how many were removed, 0 when none matched.
     */
    @Override
    public int clearUnread(long loginIdx, long otherIdx) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared statement; the release in finally must always run so later
        // calls can reuse it.
        final SupportSQLiteStatement _stmt = this._stmtDelete.acquire();
        int _argIndex = 1;
        // Example: clearUnread(10, 20) binds loginIdx 10 and otherIdx 20 and removes every row
        // stored with those two values.
        _stmt.bindLong(_argIndex, loginIdx);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, otherIdx);
        this.database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this._stmtDelete.release(_stmt);
        }
    }

    /**
     * Returns a cold Single: the UPDATE runs only when subscribed, on the subscriber's thread, and
     * again on each new subscription; a failure arrives through onError.
     */
    @Override
    public Single<Integer> setUnreadCount(long loginIdx, long otherIdx, int unreadCount) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement _stmt = ChatListDaoImpl.this._stmtUpdateUnreadCount.acquire();
                int _argIndex = 1;
                // Binding follows the statement's order, unreadCount first; e.g.
                // setUnreadCount(10, 20, 0) binds 0, 10, 20 and sets unreadCount to 0 on every row
                // with loginIdx 10 and otherIdx 20.
                _stmt.bindLong(_argIndex, unreadCount);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, loginIdx);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, otherIdx);
                ChatListDaoImpl.this.database.beginTransaction();
                try {
                    // The changed-row count, boxed for the Single, becomes its success value; 0
                    // means no row matched the pair.
                    final Integer _result = _stmt.executeUpdateDelete();
                    ChatListDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    ChatListDaoImpl.this.database.endTransaction();
                    ChatListDaoImpl.this._stmtUpdateUnreadCount.release(_stmt);
                }
            }
        });
    }

    /**
     * Updates each item by id in one transaction and returns the sum of rows changed; an item with
     * no matching id adds 0.
     */
    @Override
    public int update(ConversationMessage... items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the UPDATE once per item; if any throws, the transaction ends
            // without success and earlier updates in the batch are rolled back.
            _total += this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts all items in a single transaction, so either every item is stored or, on any
     * failure, none is.
     */
    @Override
    public void insert(ConversationMessage... items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<ConversationMessage>> observeMessages(long loginIdx, long otherIdx) {
        // Same filter as findConversation, but observed: only rows whose loginIdx and otherIdx
        // both match.
        final String _sql = "SELECT * FROM chat_list_info WHERE loginIdx = ? and otherIdx = ?";
        // 2 placeholders, bound in order loginIdx then otherIdx.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginIdx);
        _argIndex = 2;
        _statement.bindLong(_argIndex, otherIdx);
        // Room reruns this after any write to chat_list_info, including clearUnread and
        // setUnreadCount calls for the same pair.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "chat_list_info" }, false, new Callable<List<ConversationMessage>>() {
            @Override
            public List<ConversationMessage> call() {
                // The bound _statement is reused across reruns, hence the release in finalize
                // rather than here.
                final Cursor _cursor = DBUtil.query(ChatListDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLoginIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIdx");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfOtherIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "otherIdx");
                    final int _cursorIndexOfOtherPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPhoto");
                    final int _cursorIndexOfOtherNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNickname");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfSendTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimestamp");
                    final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
                    final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
                    final int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
                    // Empty list, not null, when the pair has no row.
                    final List<ConversationMessage> _result = new ArrayList<ConversationMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConversationMessage _item;
                        _item = new ConversationMessage();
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
                        final long _tmpOtherIdx;
                        _tmpOtherIdx = _cursor.getLong(_cursorIndexOfOtherIdx);
                        _item.setOtherIdx(_tmpOtherIdx);
                        final String _tmpOtherPhoto;
                        if (_cursor.isNull(_cursorIndexOfOtherPhoto)) {
                            _tmpOtherPhoto = null;
                        } else {
                            _tmpOtherPhoto = _cursor.getString(_cursorIndexOfOtherPhoto);
                        }
                        _item.setOtherPhoto(_tmpOtherPhoto);
                        final String _tmpOtherNickname;
                        if (_cursor.isNull(_cursorIndexOfOtherNickname)) {
                            _tmpOtherNickname = null;
                        } else {
                            _tmpOtherNickname = _cursor.getString(_cursorIndexOfOtherNickname);
                        }
                        _item.setOtherNickname(_tmpOtherNickname);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        _item.setUnreadCount(_tmpUnreadCount);
                        final long _tmpSendTimestamp;
                        _tmpSendTimestamp = _cursor.getLong(_cursorIndexOfSendTimestamp);
                        _item.setSendTimestamp(_tmpSendTimestamp);
                        final int _tmpSerialNumber;
                        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                        _item.setSerialNumber(_tmpSerialNumber);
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
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the pooled query back to Room when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking counterpart of observeMessages: runs the query once on the calling thread and
     * returns a snapshot list.
     */
    @Override
    public List<ConversationMessage> findConversation(long loginIdx, long otherIdx) {
        final String _sql = "SELECT * FROM chat_list_info WHERE loginIdx = ? and otherIdx = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginIdx);
        _argIndex = 2;
        _statement.bindLong(_argIndex, otherIdx);
        // Fails fast when called inside a suspending Room transaction, since this call blocks.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLoginIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIdx");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfOtherIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "otherIdx");
            final int _cursorIndexOfOtherPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPhoto");
            final int _cursorIndexOfOtherNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNickname");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfSendTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimestamp");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
            final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
            final int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
            // Empty list when nothing matches; the caller never gets null.
            final List<ConversationMessage> _result = new ArrayList<ConversationMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationMessage _item;
                _item = new ConversationMessage();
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
                final long _tmpOtherIdx;
                _tmpOtherIdx = _cursor.getLong(_cursorIndexOfOtherIdx);
                _item.setOtherIdx(_tmpOtherIdx);
                final String _tmpOtherPhoto;
                // NULL text cells map to null fields, so callers must expect null otherPhoto,
                // otherNickname, content, userNickname and userPhoto.
                if (_cursor.isNull(_cursorIndexOfOtherPhoto)) {
                    _tmpOtherPhoto = null;
                } else {
                    _tmpOtherPhoto = _cursor.getString(_cursorIndexOfOtherPhoto);
                }
                _item.setOtherPhoto(_tmpOtherPhoto);
                final String _tmpOtherNickname;
                if (_cursor.isNull(_cursorIndexOfOtherNickname)) {
                    _tmpOtherNickname = null;
                } else {
                    _tmpOtherNickname = _cursor.getString(_cursorIndexOfOtherNickname);
                }
                _item.setOtherNickname(_tmpOtherNickname);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item.setUnreadCount(_tmpUnreadCount);
                final long _tmpSendTimestamp;
                _tmpSendTimestamp = _cursor.getLong(_cursorIndexOfSendTimestamp);
                _item.setSendTimestamp(_tmpSendTimestamp);
                final int _tmpSerialNumber;
                _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                _item.setSerialNumber(_tmpSerialNumber);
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
                _result.add(_item);
            }
            return _result;
        } finally {
            // Unlike the LiveData queries, this statement serves one call, so both the cursor and
            // the pooled query are released here.
            _cursor.close();
            _statement.release();
        }
    }
}
