package app.database;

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

/**
 * DAO over article_draft. Its column lists must match the table built by the migrations in
 * DataRepository.
 */
public final class ArticleDraftDaoImpl implements ArticleDraftDao {
   private final androidx.room.RoomDatabase database;
   private final androidx.room.EntityInsertionAdapter<ArticleDraft> insertionAdapter;
   private final androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft> deletionAdapter;
   private final androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft> updateAdapter;
   private final ImagesConverter converter = new ImagesConverter();

   public ArticleDraftDaoImpl(androidx.room.RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ArticleDraft>(__db) {
         @Override
         public String d() {
            // nullif(?, 0) binds NULL for an id of 0, so SQLite assigns the INTEGER PRIMARY KEY. A
            // nonzero id is kept, and under OR ABORT it fails if that id already exists.
            return "INSERT OR ABORT INTO `article_draft` (`id`,`images`,`title`,`content`,`original`,`time`,`articleId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void g(y0.n_2 stmt, ArticleDraft entity) {
            // Bind indexes 1 to 7 follow the column order in the statement above.
            stmt.V(1, (long)entity.getId());
            // A null image list, or a null from the converter, binds SQL NULL.
            String _tmp = entity.getImages() == null ? null : ArticleDraftDaoImpl.this.converter.fromImages(entity.getImages());
            if (_tmp == null) {
               stmt.o0(2);
            } else {
               stmt.z(2, _tmp);
            }

            if (entity.getTitle() == null) {
               stmt.o0(3);
            } else {
               stmt.z(3, entity.getTitle());
            }

            if (entity.getContent() == null) {
               stmt.o0(4);
            } else {
               stmt.z(4, entity.getContent());
            }

            stmt.V(5, (long)entity.getOriginal());
            stmt.V(6, entity.getTime());
            stmt.V(7, (long)entity.getArticleId());
         }
      };
      this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft>(__db) {
         @Override
         public String d() {
            return "DELETE FROM `article_draft` WHERE `id` = ?";
         }

         @Override
         public void g(y0.n_2 stmt, ArticleDraft entity) {
            stmt.V(1, (long)entity.getId());
         }
      };
      this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ArticleDraft>(__db) {
         @Override
         public String d() {
            // Sets id to its own value; the eighth parameter selects the row by that same id.
            return "UPDATE OR ABORT `article_draft` SET `id` = ?,`images` = ?,`title` = ?,`content` = ?,`original` = ?,`time` = ?,`articleId` = ? WHERE `id` = ?";
         }

         @Override
         public void g(y0.n_2 stmt, ArticleDraft entity) {
            stmt.V(1, (long)entity.getId());
            String _tmp = entity.getImages() == null ? null : ArticleDraftDaoImpl.this.converter.fromImages(entity.getImages());
            if (_tmp == null) {
               stmt.o0(2);
            } else {
               stmt.z(2, _tmp);
            }

            if (entity.getTitle() == null) {
               stmt.o0(3);
            } else {
               stmt.z(3, entity.getTitle());
            }

            if (entity.getContent() == null) {
               stmt.o0(4);
            } else {
               stmt.z(4, entity.getContent());
            }

            stmt.V(5, (long)entity.getOriginal());
            stmt.V(6, entity.getTime());
            stmt.V(7, (long)entity.getArticleId());
            stmt.V(8, (long)entity.getId());
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public int delete(ArticleDraft entity) {
      // i() sits in finally, so it runs even when the adapter throws.
      this.database.d();
      this.database.e();

      // The count is whatever the adapter reports for this single entity.
      int count = 0;
      try {
         count = count + this.deletionAdapter.h(entity);
         this.database.D();
      } finally {
         this.database.i();
      }

      return count;
   }

   @Override
   public int update(ArticleDraft entity) {
      this.database.d();
      this.database.e();

      int count = 0;
      try {
         count = count + this.updateAdapter.h(entity);
         this.database.D();
      } finally {
         this.database.i();
      }

      return count;
   }

   @Override
   public Object insert(final ArticleDraft articleDraft, Continuation<? super Long> completion) {
      return t0.f_2.b(this.database, true, (Callable)(new Callable<Long>() {
         @Override
         public Long call() {
            ArticleDraftDaoImpl.this.database.e();

            Long rowId;
            try {
               // This value is handed to completion as a Long.
               rowId = ArticleDraftDaoImpl.this.insertionAdapter.i(articleDraft);
               ArticleDraftDaoImpl.this.database.D();
            } finally {
               ArticleDraftDaoImpl.this.database.i();
            }

            return rowId;
         }
      }), completion);
   }

   @Override
   public Object findByArticleId(final int articleId, Continuation<? super ArticleDraft> completion) {
      // Only the first cursor row is read, so extra drafts with the same articleId are ignored.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.l("SELECT * FROM article_draft WHERE articleId = ?", 1);
      _statement.V(1, (long)articleId);
      CancellationSignal _cancellationSignal = DBUtil.a();
      return t0.f_2.a(this.database, false, _cancellationSignal, (Callable)(new Callable<ArticleDraft>() {
         @Override
         public ArticleDraft call() {
            Cursor _cursor = DBUtil.c(ArticleDraftDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            ArticleDraft _result;
            String _tmpContent;
            try {
               int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
               int _cursorIndexOfImages = CursorUtil.e(_cursor, "images");
               int _cursorIndexOfTitle = CursorUtil.e(_cursor, "title");
               int _cursorIndexOfContent = CursorUtil.e(_cursor, "content");
               int _cursorIndexOfOriginal = CursorUtil.e(_cursor, "original");
               int _cursorIndexOfTime = CursorUtil.e(_cursor, "time");
               int _cursorIndexOfArticleId = CursorUtil.e(_cursor, "articleId");
               if (!_cursor.moveToFirst()) {
                  return null;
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
                  // A NULL images column stays a null list, not an empty one.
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

               int _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal);
               long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
               int _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
               _result = new ArticleDraft(_tmpId, _tmpImages, _tmpTitle, _tmpContent, _tmpOriginal, _tmpTime, _tmpArticleId);
            } finally {
               // The cursor is always closed and B() is always called on the statement, even if a
               // read throws.
               _cursor.close();
               _statement.B();
            }

            return _result;
         }
      }), completion);
   }

   @Override
   public LiveData<List<ArticleDraft>> observeAll() {
      // articleId == 0 keeps only drafts not linked to an article, with the highest id first.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.l("SELECT * FROM article_draft WHERE articleId == 0 order by id desc", 0);
      return this.database.m().e(new String[]{"article_draft"}, false, new Callable<List<ArticleDraft>>() {
         @Override
         protected void finalize() {
            // The statement is shared by every call and released only here.
            _statement.B();
         }

         @Override
         public List<ArticleDraft> call() {
            Cursor _cursor = DBUtil.c(ArticleDraftDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<ArticleDraft> _list;
            try {
               int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
               int _cursorIndexOfImages = CursorUtil.e(_cursor, "images");
               int _cursorIndexOfTitle = CursorUtil.e(_cursor, "title");
               int _cursorIndexOfContent = CursorUtil.e(_cursor, "content");
               int _cursorIndexOfOriginal = CursorUtil.e(_cursor, "original");
               int _cursorIndexOfTime = CursorUtil.e(_cursor, "time");
               int _cursorIndexOfArticleId = CursorUtil.e(_cursor, "articleId");
               // Capacity is sized from the row count, so the list never grows while rows are
               // read.
               List<ArticleDraft> _result = new ArrayList<>(_cursor.getCount());

               while(true) {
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
                  ArticleDraft _item = new ArticleDraft(_tmpId, _tmpImages, _tmpTitle, _tmpContent, _tmpOriginal, _tmpTime, _tmpArticleId);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _list;
         }
      });
   }
}
