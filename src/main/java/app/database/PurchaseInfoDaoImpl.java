/*
 * Stores purchase records in the purchase_info table and reads them back per user. Writes go
 * through two adapters built in the constructor: an insert that writes all four columns, and a
 * delete that matches rows by signature alone. getPurchasesByUser and observePurchasesByUser run
 * the same SELECT and the same row mapping. The first yields a Single that queries once per
 * subscription; the second yields a LiveData that reruns the query whenever purchase_info changes.
 * Blocking writes run in a transaction on the calling thread.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.rxjava3.RxRoom;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.live.model.PurchaseInfo;

import io.reactivex.rxjava3.core.Single;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseInfoDaoImpl implements PurchaseInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseInfo> __insertionAdapterOfPurchaseInfo;

  // Deletes by signature only; the other fields of the passed record are ignored.
  private final EntityDeletionOrUpdateAdapter<PurchaseInfo> __deletionAdapterOfPurchaseInfo;

  public PurchaseInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseInfo = new EntityInsertionAdapter<PurchaseInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict fails the insert with an exception instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `purchase_info` (`signature`,`originalJson`,`currency`,`userId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PurchaseInfo value) {
        if (value.getSignature() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSignature());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalJson());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrency());
        }
        stmt.bindLong(4, value.getUserId());
      }
    };
    this.__deletionAdapterOfPurchaseInfo = new EntityDeletionOrUpdateAdapter<PurchaseInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `purchase_info` WHERE `signature` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PurchaseInfo value) {
        // A null signature binds NULL, and signature = NULL is never true in SQL, so such a record
        // deletes 0 rows.
        if (value.getSignature() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSignature());
        }
      }
    };
  }

  @Override
  public void insert(final PurchaseInfo... purchaseInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict on any purchase throws before the transaction is marked successful, so the
      // whole batch is rolled back.
      __insertionAdapterOfPurchaseInfo.insert(purchaseInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<PurchaseInfo>> getPurchasesByUser(final long userId) {
    // An unknown userId gives an empty list, not an error.
    final String _sql = "SELECT * FROM purchase_info WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // RxRoom.createSingle runs the callable only when the Single is subscribed, once per
    // subscription, and it does not emit again on later table changes. The statement bound above
    // is reused by every subscription.
    return RxRoom.createSingle(new Callable<List<PurchaseInfo>>() {
      @Override
      public List<PurchaseInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<PurchaseInfo> _result = new ArrayList<PurchaseInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseInfo _item;
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpOriginalJson;
            if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
              _tmpOriginalJson = null;
            } else {
              _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // PurchaseInfo is built through its four-argument constructor in the order signature,
            // originalJson, currency, userId. Reordering the string arguments would silently store
            // them in the wrong fields.
            _item = new PurchaseInfo(_tmpSignature,_tmpOriginalJson,_tmpCurrency,_tmpUserId);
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

  @Override
  public int delete(final PurchaseInfo purchaseInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no stored row has this
      // signature.
      final int _total = __deletionAdapterOfPurchaseInfo.handle(purchaseInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PurchaseInfo>> observePurchasesByUser(final long userId) {
    final String _sql = "SELECT * FROM purchase_info WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The tracker watches the whole purchase_info table, so a write for any user reruns this query
    // and emits a fresh list, even if this user's rows did not change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"purchase_info"}, false, new Callable<List<PurchaseInfo>>() {
      @Override
      public List<PurchaseInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // A user with no purchases gets an empty list.
          final List<PurchaseInfo> _result = new ArrayList<PurchaseInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseInfo _item;
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpOriginalJson;
            if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
              _tmpOriginalJson = null;
            } else {
              _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new PurchaseInfo(_tmpSignature,_tmpOriginalJson,_tmpCurrency,_tmpUserId);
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

  // All columns are strings or a long, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
