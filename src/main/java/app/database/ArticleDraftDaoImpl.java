/*
 * Stores ArticleDraft rows in the article_draft table through a RoomDatabase. Writes go through
 * three statement adapters built once in the constructor, and each write runs in its own
 * transaction, which is rolled back if the statement throws. Reads map cursor columns by name back
 * into ArticleDraft. The images list becomes one text column and back through the shared
 * ImagesConverter, so whatever fromImages writes must be readable by toImages. insert and
 * findByArticleId are suspending calls run by CoroutinesRoom, delete and update run on the calling
 * thread, and observeAll returns a LiveData that requeries when article_draft changes.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import app.converter.ImagesConverter;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.live.model.ArticleDraft;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ArticleDraftDaoImpl implements ArticleDraftDao {
   /**
    * Database that every adapter, query and transaction below runs against; supplied by the caller
    * of the constructor.
    */
   private final androidx.room.RoomDatabase database;
   private final androidx.room.EntityInsertionAdapter<ArticleDraft> insertionAdapter;
   /**
    * Delete and update both match a row by id; handle returns how many rows changed, 0 when no row
    * has that id.
    */
   private final androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft> deletionAdapter;
   private final androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft> updateAdapter;
   /**
    * Shared by the insert and update binders and by both read paths, so images are encoded and
    * decoded the same way throughout this class.
    */
   private final ImagesConverter converter = new ImagesConverter();

   /**
    * Builds the three adapters once; every later write reuses them instead of building new ones
    * per call.
    */
   public ArticleDraftDaoImpl(androidx.room.RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ArticleDraft>(__db) {
         @Override
         public String createQuery() {
            // Columns are listed in bind order 1 to 7. nullif(?, 0) turns an id of 0 into NULL, so
            // a new draft with id 0 gets the next row id from SQLite. An id such as 5 is inserted
            // as 5, and if row 5 already exists, OR ABORT makes the insert fail with a constraint
            // error.
            return "INSERT OR ABORT INTO `article_draft` (`id`,`images`,`title`,`content`,`original`,`time`,`articleId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ArticleDraft entity) {
            // Positions must line up with the column list above; getId() is widened to long for
            // bindLong.
            stmt.bindLong(1, (long)entity.getId());
            // A null images list is stored as NULL without calling the converter; otherwise the
            // list is encoded to one string, and a null result from the converter is stored as
            // NULL too.
            String _tmp = entity.getImages() == null ? null : ArticleDraftDaoImpl.this.converter.fromImages(entity.getImages());
            if (_tmp == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, _tmp);
            }

            if (entity.getTitle() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getTitle());
            }

            if (entity.getContent() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.getContent());
            }

            // original, time and articleId are bound as plain numbers; an articleId of 0 is what
            // observeAll treats as a draft not yet linked to an article.
            stmt.bindLong(5, (long)entity.getOriginal());
            stmt.bindLong(6, entity.getTime());
            stmt.bindLong(7, (long)entity.getArticleId());
         }
      };
      this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft>(__db) {
         @Override
         public String createQuery() {
            // Matches on the primary key alone; every other field of the passed draft is ignored.
            return "DELETE FROM `article_draft` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ArticleDraft entity) {
            stmt.bindLong(1, (long)entity.getId());
         }
      };
      this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft>(__db) {
         @Override
         public String createQuery() {
            // Rewrites every column of the row whose id equals bind 8, with id also set to itself
            // at bind 1. A draft whose id matches no row changes nothing, and handle returns 0.
            return "UPDATE OR ABORT `article_draft` SET `id` = ?,`images` = ?,`title` = ?,`content` = ?,`original` = ?,`time` = ?,`articleId` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ArticleDraft entity) {
            stmt.bindLong(1, (long)entity.getId());
            String _tmp = entity.getImages() == null ? null : ArticleDraftDaoImpl.this.converter.fromImages(entity.getImages());
            if (_tmp == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, _tmp);
            }

            if (entity.getTitle() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getTitle());
            }

            if (entity.getContent() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.getContent());
            }

            stmt.bindLong(5, (long)entity.getOriginal());
            stmt.bindLong(6, entity.getTime());
            stmt.bindLong(7, (long)entity.getArticleId());
            // The WHERE id is bound last so that it fills the eighth placeholder, after the seven
            // SET values.
            stmt.bindLong(8, (long)entity.getId());
         }
      };
   }

   /**
    * The database has to supply no converter class, because ImagesConverter is created directly in
    * the converter field.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public int delete(ArticleDraft entity) {
      // Room throws here when the current thread is inside a suspending transaction, because this
      // method opens a plain blocking transaction on the current thread.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      int count = 0;
      try {
         // count ends as 1 when a row with the draft's id was removed and 0 when none matched. If
         // handle throws, setTransactionSuccessful is skipped and nothing changes.
         count = count + this.deletionAdapter.handle(entity);
         this.database.setTransactionSuccessful();
      } finally {
         // Always runs: it commits when the transaction was marked successful and rolls back
         // otherwise.
         this.database.endTransaction();
      }

      return count;
   }

   @Override
   public int update(ArticleDraft entity) {
      // Same guard as delete, since update is also a blocking call on the caller's thread.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      int count = 0;
      try {
         // Adds 1 for an updated row and 0 when the id is not in the table.
         count = count + this.updateAdapter.handle(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return count;
   }

   @Override
   public Object insert(final ArticleDraft articleDraft, Continuation<? super Long> completion) {
      // The true argument makes CoroutinesRoom run the callable as a transactional write, away
      // from the caller's thread.
      return CoroutinesRoom.execute(this.database, true, (Callable)(new Callable<Long>() {
         @Override
         public Long call() {
            // The explicit transaction makes the insert all-or-nothing, so an abort on a duplicate
            // id leaves no partial row.
            ArticleDraftDaoImpl.this.database.beginTransaction();

            Long rowId;
            try {
               // insertAndReturnId returns the SQLite row id. Because id is the integer primary
               // key, that is the draft's own id, or the newly assigned one when the id was 0.
               rowId = ArticleDraftDaoImpl.this.insertionAdapter.insertAndReturnId(articleDraft);
               ArticleDraftDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               ArticleDraftDaoImpl.this.database.endTransaction();
            }

            return rowId;
         }
      }), completion);
   }

   @Override
   public Object findByArticleId(final int articleId, Continuation<? super ArticleDraft> completion) {
      // A fresh statement is acquired on each call and released in the finally below after its one
      // use.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM article_draft WHERE articleId = ?", 1);
      _statement.bindLong(1, (long)articleId);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, (Callable)(new Callable<ArticleDraft>() {
         @Override
         public ArticleDraft call() {
            // The cursor holds every row with this articleId, in no stated order.
            Cursor _cursor = DBUtil.query(ArticleDraftDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            ArticleDraft _result;
            String _tmpContent;
            try {
               // Looking indexes up by name keeps the mapping right whatever the table's column
               // order; a missing column throws.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
               // No matching row yields null. When several drafts share the articleId, only the
               // first row the cursor returns is read.
               if (!_cursor.moveToFirst()) {
                  return null;
               }

               long _tmpId = _cursor.getLong(_cursorIndexOfId);
               String _tmp;
               // NULL images stay null, and only a stored string is passed to toImages, so the
               // converter never receives NULL.
               if (_cursor.isNull(_cursorIndexOfImages)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfImages);
               }

               List _tmpImages;
               if (_tmp == null) {
                  _tmpImages = null;
               } else {
                  _tmpImages = ArticleDraftDaoImpl.this.converter.toImages(_tmp);
               }

               String _tmpTitle;
               if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
               }

               if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
               } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
               }

               // These columns are read without NULL checks and passed straight to the
               // ArticleDraft constructor as primitive values.
               int _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal);
               long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
               int _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
               _result = new ArticleDraft(_tmpId, _tmpImages, _tmpTitle, _tmpContent, _tmpOriginal, _tmpTime, _tmpArticleId);
            } finally {
               // Runs on both the early null return and the normal path, so the cursor is closed
               // and the statement released either way.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }), completion);
   }

   @Override
   public LiveData<List<ArticleDraft>> observeAll() {
      // Selects only drafts with articleId 0, sorted by id from highest to lowest, so with
      // auto-assigned ids the latest insert comes first. The statement is acquired once and reused
      // on every requery.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM article_draft WHERE articleId == 0 order by id desc", 0);
      // While the LiveData has active observers, call re-runs each time article_draft is written;
      // false means the query is not wrapped in a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"article_draft"}, false, new Callable<List<ArticleDraft>>() {
         @Override
         protected void finalize() {
            _statement.release();
         }

         @Override
         public List<ArticleDraft> call() {
            Cursor _cursor = DBUtil.query(ArticleDraftDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<ArticleDraft> _list;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
               // Presized to the row count; an empty table yields an empty list, never null.
               List<ArticleDraft> _result = new ArrayList<>(_cursor.getCount());

               while(true) {
                  // The loop ends once the cursor passes the last row, and rows are added in the
                  // query's id desc order.
                  if (!_cursor.moveToNext()) {
                     _list = _result;
                     break;
                  }

                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfImages)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfImages);
                  }

                  List _tmpImages;
                  if (_tmp == null) {
                     _tmpImages = null;
                  } else {
                     _tmpImages = ArticleDraftDaoImpl.this.converter.toImages(_tmp);
                  }

                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String _tmpContent;
                  if (_cursor.isNull(_cursorIndexOfContent)) {
                     _tmpContent = null;
                  } else {
                     _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  }

                  int _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  int _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                  // Same column mapping as findByArticleId, including a null images list when the
                  // column is NULL.
                  ArticleDraft _item = new ArticleDraft(_tmpId, _tmpImages, _tmpTitle, _tmpContent, _tmpOriginal, _tmpTime, _tmpArticleId);
                  _result.add(_item);
               }
            } finally {
               // Only the cursor is closed here; the statement stays open for later requeries.
               _cursor.close();
            }

            return _list;
         }
      });
   }
}
