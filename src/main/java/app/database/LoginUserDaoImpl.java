/*
 * Keeps saved login users in the login_user table of a Room database. insert and getAll run at
 * once on the calling thread. updateUser and deleteByIdx return a Single that does nothing until
 * subscribed and then runs its statement in a transaction. Those two statements are compiled once
 * in the constructor and shared: each run acquires one, binds it, executes it and releases it.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.live.model.LoginUser;

import io.reactivex.rxjava3.core.Single;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginUserDaoImpl implements LoginUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginUser> __insertionAdapterOfLoginUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdx;

  public LoginUserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginUser = new EntityInsertionAdapter<LoginUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `login_user` (`idx`,`password`,`loginType`,`loginTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LoginUser value) {
        stmt.bindLong(1, value.getIdx());
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        stmt.bindLong(3, value.getLoginType());
        stmt.bindLong(4, value.getLoginTime());
      }
    };
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are password, then loginType, then idx; loginTime is left unchanged by
        // an update.
        final String _query = "UPDATE login_user SET password = ?, loginType=? WHERE idx = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdx = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM login_user WHERE idx = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Integer> deleteByIdx(final long idx) {
    // Each subscription reruns the callable, so subscribing twice deletes twice; the second run
    // simply reports 0 rows.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired per run and released in finally, so it returns for
        // reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdx.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idx);
        __db.beginTransaction();
        try {
          // This is the number of rows removed. It is 0 when no user has this idx, which still
          // succeeds rather than erroring.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByIdx.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateUser(final long idx, final String password, final int type) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
        // Arguments bind by placeholder position, not by name: password fills slot 1, type fills
        // the loginType slot 2, and idx fills the WHERE slot 3. Swapping them would change the
        // wrong column or row.
        int _argIndex = 1;
        if (password == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, password);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, idx);
        __db.beginTransaction();
        try {
          // This is the number of rows changed; it is 0 when idx matches no user.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUser.release(_stmt);
        }
      }
    });
  }

  @Override
  public void insert(final LoginUser... loginUsers) {
    // The same thread rules apply as for the other blocking writes: not inside a suspending
    // transaction, and not on the main thread unless main-thread queries are allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict on any user aborts and rolls back the whole batch.
      __insertionAdapterOfLoginUser.insert(loginUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LoginUser> getAll() {
    // loginTime is bound as a long, so the user with the largest login time comes first.
    final String _sql = "SELECT * FROM login_user order by loginTime desc";
    // This statement takes zero arguments and serves a single read, unlike the reactive queries.
    // It is therefore released in the finally below together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final List<LoginUser> _result = new ArrayList<LoginUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginUser _item;
        _item = new LoginUser();
        final long _tmpIdx;
        _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        _item.setIdx(_tmpIdx);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpLoginType;
        _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        _item.setLoginType(_tmpLoginType);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All columns are primitives or strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
