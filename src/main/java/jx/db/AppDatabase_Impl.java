/*
 * Room database implementation for seven tables: it defines their schema, checks an existing file
 * against that schema, and hands out one lazily built DAO per table family. createOpenHelper wraps
 * a RoomOpenHelper.Delegate (schema version 6) in a SupportSQLiteOpenHelper made by the configured
 * factory. The delegate's hooks create or drop every table, validate each table against an
 * expected TableInfo, and on open store the database and start invalidation tracking. The
 * superclass state mDatabase and mCallbacks is shared with those hooks, and the volatile DAO
 * fields are filled at most once per instance by the synchronized getters.
 */
package jx.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.ArticleDraftDao;
import app.database.ArticleDraftDaoImpl;
import app.database.ChatDetailDao;
import app.database.ChatDetailDaoImpl;
import app.database.ChatListDaoImpl;
import app.database.ChatSessionDao;
import app.database.DynamicMessageDaoImpl;
import app.database.LoginUserDao;
import app.database.LoginUserDaoImpl;
import app.database.MessageDao;
import app.database.PurchaseInfoDao;
import app.database.PurchaseInfoDaoImpl;
import app.database.TopicBrowseRecordDao;
import app.database.TopicBrowseRecordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class is final, and every override below repeats the same seven table names, so adding or
 * renaming a table means editing createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so that the unlocked null check in its getter sees a fully
  // constructed object when another thread created it inside the synchronized block.
  private volatile ArticleDraftDao _articleDraftDao;

  // Declared as MessageDao but filled with a ChatListDaoImpl by getChatListDao; the same type
  // pairing appears in getRequiredTypeConverters.
  private volatile MessageDao chatListDao;

  private volatile ChatDetailDao chatDetailDao;

  // Declared as ChatSessionDao but filled with a DynamicMessageDaoImpl by getDynamicMessageDao.
  private volatile ChatSessionDao dynamicMessageDao;

  private volatile LoginUserDao _loginUserDao;

  private volatile PurchaseInfoDao _purchaseInfoDao;

  private volatile TopicBrowseRecordDao _topicBrowseRecordDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 6 passed to the delegate is the schema version RoomOpenHelper compares with the file's
    // stored version. The first hash string after the delegate must equal the one createAllTables
    // writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables keyed by `id INTEGER PRIMARY KEY AUTOINCREMENT` get their ids from SQLite, and a
        // deleted id is never reused. login_user, purchase_info and topic_browse_record instead
        // take keys supplied by the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_detail_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginIdx` INTEGER NOT NULL, `type` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `content` TEXT, `fromIdx` INTEGER NOT NULL, `toIdx` INTEGER NOT NULL, `sendTimestamp` INTEGER NOT NULL, `showTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_list_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginIdx` INTEGER NOT NULL, `type` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `otherIdx` INTEGER NOT NULL, `otherPhoto` TEXT, `otherNickname` TEXT, `content` TEXT, `unreadCount` INTEGER NOT NULL, `sendTimestamp` INTEGER NOT NULL, `serialNumber` INTEGER NOT NULL, `userNickname` TEXT, `userPhoto` TEXT)");
        // The primary key idx has no AUTOINCREMENT, so each row's idx comes from the inserted
        // object, and two rows with the same idx cannot coexist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `login_user` (`idx` INTEGER NOT NULL, `password` TEXT, `loginType` INTEGER NOT NULL, `loginTime` INTEGER NOT NULL, PRIMARY KEY(`idx`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `time` TEXT, `serialNumber` INTEGER NOT NULL, `fromIdx` INTEGER NOT NULL, `fromNickname` TEXT, `fromPhoto` TEXT, `toIdx` INTEGER NOT NULL, `toNickname` TEXT, `toPhoto` TEXT, `userIdx` INTEGER NOT NULL, `userNickname` TEXT, `userPhoto` TEXT, `momentId` INTEGER NOT NULL, `momentType` INTEGER NOT NULL, `momentContent` TEXT)");
        // The key is the NOT NULL text column signature, so a purchase row cannot be stored
        // without one. originalJson is also NOT NULL, while currency may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_info` (`signature` TEXT NOT NULL, `originalJson` TEXT NOT NULL, `currency` TEXT, `userId` INTEGER NOT NULL, PRIMARY KEY(`signature`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `images` TEXT, `title` TEXT, `content` TEXT, `original` INTEGER NOT NULL, `time` INTEGER NOT NULL, `articleId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `topic_browse_record` (`id` INTEGER NOT NULL, `topic` TEXT NOT NULL, `intro` TEXT, `num` INTEGER NOT NULL, `baseUrl` TEXT, `headpic` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity that RoomOpenHelper checks on later opens.
        // It is created in the same pass as the data tables, so a fresh file is never left without
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 combined with INSERT OR REPLACE keeps exactly one identity row, even
        // if this method runs again after dropAllTables.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89e8f7df575adf988fce413106186dbd')");
      }

      // Drops only the seven data tables; room_master_table stays and is overwritten when
      // createAllTables runs next.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `chat_detail_info`");
        db.execSQL("DROP TABLE IF EXISTS `chat_list_info`");
        db.execSQL("DROP TABLE IF EXISTS `login_user`");
        db.execSQL("DROP TABLE IF EXISTS `dynamic_message`");
        db.execSQL("DROP TABLE IF EXISTS `purchase_info`");
        db.execSQL("DROP TABLE IF EXISTS `article_draft`");
        db.execSQL("DROP TABLE IF EXISTS `topic_browse_record`");
        // mCallbacks may be null when no callbacks were registered, so every callback loop is
        // guarded. Each loop reads the size once and walks by index.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables; it just forwards to any
      // registered callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be assigned before the tracker is initialised and before callbacks run,
        // because both operate on the database that has just been opened.
        AppDatabase_Impl.this.mDatabase = db;
        // Prepares change tracking for the tables listed in createInvalidationTracker on this
        // connection. Without it, observers would not hear of writes.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs preparing before migrations run.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // After migrations, removes any leftover FTS content-sync triggers. None of the seven tables
      // here declares FTS.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table in the file with the expected shape and stops at the first one that
      // differs. On failure, the returned message names the table and the class in parentheses,
      // followed by the expected and found descriptions.
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The map capacity of 9 equals the column count. Each Column gives name, type, not-null
        // flag, position in the primary key, default value and origin. For example, id is INTEGER,
        // not null, position 1; content is TEXT, nullable, position 0, meaning it is not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsChatDetailInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsChatDetailInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatDetailInfo.put("loginIdx", new TableInfo.Column("loginIdx", "INTEGER", true, 0, null, 1));
        _columnsChatDetailInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsChatDetailInfo.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
        _columnsChatDetailInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsChatDetailInfo.put("fromIdx", new TableInfo.Column("fromIdx", "INTEGER", true, 0, null, 1));
        _columnsChatDetailInfo.put("toIdx", new TableInfo.Column("toIdx", "INTEGER", true, 0, null, 1));
        _columnsChatDetailInfo.put("sendTimestamp", new TableInfo.Column("sendTimestamp", "INTEGER", true, 0, null, 1));
        _columnsChatDetailInfo.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the table declares no foreign keys and no indices. A file
        // whose table had an extra index would therefore fail the equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatDetailInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatDetailInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatDetailInfo = new TableInfo("chat_detail_info", _columnsChatDetailInfo, _foreignKeysChatDetailInfo, _indicesChatDetailInfo);
        // Reads the table as it actually exists in the file. If the table is missing, the result
        // has no columns and cannot equal the expected shape.
        final TableInfo _existingChatDetailInfo = TableInfo.read(db, "chat_detail_info");
        // Any difference in a column's name, type, nullability or key position fails here, and the
        // tables after this one are not examined.
        if (!_infoChatDetailInfo.equals(_existingChatDetailInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_detail_info(jx.en.Conversation).\n"
                  + " Expected:\n" + _infoChatDetailInfo + "\n"
                  + " Found:\n" + _existingChatDetailInfo);
        }
        // The capacity of 13 matches the thirteen columns created for chat_list_info. Only id is
        // in the key, and the text columns are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsChatListInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsChatListInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatListInfo.put("loginIdx", new TableInfo.Column("loginIdx", "INTEGER", true, 0, null, 1));
        _columnsChatListInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsChatListInfo.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
        _columnsChatListInfo.put("otherIdx", new TableInfo.Column("otherIdx", "INTEGER", true, 0, null, 1));
        _columnsChatListInfo.put("otherPhoto", new TableInfo.Column("otherPhoto", "TEXT", false, 0, null, 1));
        _columnsChatListInfo.put("otherNickname", new TableInfo.Column("otherNickname", "TEXT", false, 0, null, 1));
        _columnsChatListInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsChatListInfo.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsChatListInfo.put("sendTimestamp", new TableInfo.Column("sendTimestamp", "INTEGER", true, 0, null, 1));
        _columnsChatListInfo.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, 1));
        _columnsChatListInfo.put("userNickname", new TableInfo.Column("userNickname", "TEXT", false, 0, null, 1));
        _columnsChatListInfo.put("userPhoto", new TableInfo.Column("userPhoto", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatListInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatListInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatListInfo = new TableInfo("chat_list_info", _columnsChatListInfo, _foreignKeysChatListInfo, _indicesChatListInfo);
        final TableInfo _existingChatListInfo = TableInfo.read(db, "chat_list_info");
        if (!_infoChatListInfo.equals(_existingChatListInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_list_info(jx.en.ChatListInfo).\n"
                  + " Expected:\n" + _infoChatListInfo + "\n"
                  + " Found:\n" + _existingChatListInfo);
        }
        // Four columns with idx as the sole key column at position 1; password is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLoginUser = new HashMap<String, TableInfo.Column>(4);
        _columnsLoginUser.put("idx", new TableInfo.Column("idx", "INTEGER", true, 1, null, 1));
        _columnsLoginUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsLoginUser.put("loginType", new TableInfo.Column("loginType", "INTEGER", true, 0, null, 1));
        _columnsLoginUser.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginUser = new TableInfo("login_user", _columnsLoginUser, _foreignKeysLoginUser, _indicesLoginUser);
        final TableInfo _existingLoginUser = TableInfo.read(db, "login_user");
        if (!_infoLoginUser.equals(_existingLoginUser)) {
          return new RoomOpenHelper.ValidationResult(false, "login_user(jx.en.SimpleUser).\n"
                  + " Expected:\n" + _infoLoginUser + "\n"
                  + " Found:\n" + _existingLoginUser);
        }
        // Seventeen columns. Here time is nullable TEXT, whereas article_draft and
        // topic_browse_record store time as a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDynamicMessage = new HashMap<String, TableInfo.Column>(17);
        _columnsDynamicMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDynamicMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsDynamicMessage.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("fromIdx", new TableInfo.Column("fromIdx", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("fromNickname", new TableInfo.Column("fromNickname", "TEXT", false, 0, null, 1));
        _columnsDynamicMessage.put("fromPhoto", new TableInfo.Column("fromPhoto", "TEXT", false, 0, null, 1));
        _columnsDynamicMessage.put("toIdx", new TableInfo.Column("toIdx", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("toNickname", new TableInfo.Column("toNickname", "TEXT", false, 0, null, 1));
        _columnsDynamicMessage.put("toPhoto", new TableInfo.Column("toPhoto", "TEXT", false, 0, null, 1));
        _columnsDynamicMessage.put("userIdx", new TableInfo.Column("userIdx", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("userNickname", new TableInfo.Column("userNickname", "TEXT", false, 0, null, 1));
        _columnsDynamicMessage.put("userPhoto", new TableInfo.Column("userPhoto", "TEXT", false, 0, null, 1));
        _columnsDynamicMessage.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("momentType", new TableInfo.Column("momentType", "INTEGER", true, 0, null, 1));
        _columnsDynamicMessage.put("momentContent", new TableInfo.Column("momentContent", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicMessage = new TableInfo("dynamic_message", _columnsDynamicMessage, _foreignKeysDynamicMessage, _indicesDynamicMessage);
        final TableInfo _existingDynamicMessage = TableInfo.read(db, "dynamic_message");
        if (!_infoDynamicMessage.equals(_existingDynamicMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "dynamic_message(jx.en.DynamicMessage).\n"
                  + " Expected:\n" + _infoDynamicMessage + "\n"
                  + " Found:\n" + _existingDynamicMessage);
        }
        // The key column is signature, of type TEXT, with position 1 and not null. If a column in
        // the file were declared nullable while this map says not null, the check would fail.
        final HashMap<String, TableInfo.Column> _columnsPurchaseInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsPurchaseInfo.put("signature", new TableInfo.Column("signature", "TEXT", true, 1, null, 1));
        _columnsPurchaseInfo.put("originalJson", new TableInfo.Column("originalJson", "TEXT", true, 0, null, 1));
        _columnsPurchaseInfo.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsPurchaseInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseInfo = new TableInfo("purchase_info", _columnsPurchaseInfo, _foreignKeysPurchaseInfo, _indicesPurchaseInfo);
        final TableInfo _existingPurchaseInfo = TableInfo.read(db, "purchase_info");
        if (!_infoPurchaseInfo.equals(_existingPurchaseInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_info(jx.en.PurchaseInfo).\n"
                  + " Expected:\n" + _infoPurchaseInfo + "\n"
                  + " Found:\n" + _existingPurchaseInfo);
        }
        // Seven columns. original is checked as a NOT NULL INTEGER, so it must have been created
        // that way in older files too.
        final HashMap<String, TableInfo.Column> _columnsArticleDraft = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArticleDraft.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsArticleDraft.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsArticleDraft.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsArticleDraft.put("original", new TableInfo.Column("original", "INTEGER", true, 0, null, 1));
        _columnsArticleDraft.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsArticleDraft.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleDraft = new TableInfo("article_draft", _columnsArticleDraft, _foreignKeysArticleDraft, _indicesArticleDraft);
        final TableInfo _existingArticleDraft = TableInfo.read(db, "article_draft");
        if (!_infoArticleDraft.equals(_existingArticleDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "article_draft(jx.en.ArticleDraft).\n"
                  + " Expected:\n" + _infoArticleDraft + "\n"
                  + " Found:\n" + _existingArticleDraft);
        }
        // id is the key but carries no AUTOINCREMENT, matching the CREATE statement. Only topic
        // among the text columns is not null.
        final HashMap<String, TableInfo.Column> _columnsTopicBrowseRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsTopicBrowseRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTopicBrowseRecord.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, 1));
        _columnsTopicBrowseRecord.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, 1));
        _columnsTopicBrowseRecord.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsTopicBrowseRecord.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", false, 0, null, 1));
        _columnsTopicBrowseRecord.put("headpic", new TableInfo.Column("headpic", "TEXT", false, 0, null, 1));
        _columnsTopicBrowseRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicBrowseRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicBrowseRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicBrowseRecord = new TableInfo("topic_browse_record", _columnsTopicBrowseRecord, _foreignKeysTopicBrowseRecord, _indicesTopicBrowseRecord);
        final TableInfo _existingTopicBrowseRecord = TableInfo.read(db, "topic_browse_record");
        if (!_infoTopicBrowseRecord.equals(_existingTopicBrowseRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "topic_browse_record(jx.en.Topic).\n"
                  + " Expected:\n" + _infoTopicBrowseRecord + "\n"
                  + " Found:\n" + _existingTopicBrowseRecord);
        }
        // Reached only when all seven tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89e8f7df575adf988fce413106186dbd", "3503e252498083fcd66d22cf793ccd0c");
    // The helper configuration reuses the context and name from the database configuration and
    // installs the RoomOpenHelper as its callback. This is what routes create, upgrade and open
    // events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper type is whatever the configured factory builds; this method only supplies its
    // configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are only told about changes to tables listed in this tracker. Both maps are empty
  // because the schema has no FTS shadow tables and no views.
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_detail_info","chat_list_info","login_user","dynamic_message","purchase_info","article_draft","topic_browse_record");
  }

  // Empties every table but keeps the schema, the version and the identity row.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because deleting and vacuuming are blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all seven DELETEs in one transaction means that a failure in any of them rolls
      // back the others.
      super.beginTransaction();
      // The names are wrapped in backticks to match the quoting used when the tables were created.
      for (String _table : new String[] {"chat_detail_info", "chat_list_info", "login_user", "dynamic_message", "purchase_info", "article_draft", "topic_browse_record"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Without this call, endTransaction would roll back all the deletes.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if a DELETE throws, so the transaction is always closed before
      // the checkpoint and VACUUM.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs.
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDetailDao.class, ChatDetailDaoImpl.getRequiredConverters());
    // The key is MessageDao while the value comes from ChatListDaoImpl, consistent with the type
    // of getChatListDao.
    _typeConvertersMap.put(MessageDao.class, ChatListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LoginUserDao.class, LoginUserDaoImpl.getRequiredConverters());
    // The key is ChatSessionDao while the value comes from DynamicMessageDaoImpl, consistent with
    // the type of getDynamicMessageDao.
    _typeConvertersMap.put(ChatSessionDao.class, DynamicMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseInfoDao.class, PurchaseInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDraftDao.class, ArticleDraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TopicBrowseRecordDao.class, TopicBrowseRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty mutable set because no auto-migration spec classes are declared.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Ignores the spec map it receives and returns no auto-migrations. Moving from an older schema
  // version therefore relies only on whatever the database configuration provides.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments yields a fixed-size empty list, so callers cannot add to it.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  // Double-checked lazy creation of the DAO. The first read avoids locking once the field is set;
  // the second check inside the lock stops two threads that both saw null from building two
  // instances.
  @Override
  public ArticleDraftDao getArticleDraftDao() {
    if (_articleDraftDao != null) {
      return _articleDraftDao;
    } else {
      // The lock is the database object itself, which every DAO getter shares, so creating one DAO
      // briefly blocks the creation of the others.
      synchronized(this) {
        if(_articleDraftDao == null) {
          _articleDraftDao = new ArticleDraftDaoImpl(this);
        }
        return _articleDraftDao;
      }
    }
  }

  // Same lazy pattern as getArticleDraftDao, returning a ChatListDaoImpl typed as MessageDao and
  // built once per database instance.
  @Override
  public MessageDao getChatListDao() {
    if (chatListDao != null) {
      return chatListDao;
    } else {
      synchronized(this) {
        if(chatListDao == null) {
          chatListDao = new ChatListDaoImpl(this);
        }
        return chatListDao;
      }
    }
  }

  // Same lazy pattern, building a ChatDetailDaoImpl bound to this database on the first call only.
  @Override
  public ChatDetailDao getChatDetailDao() {
    if (chatDetailDao != null) {
      return chatDetailDao;
    } else {
      synchronized(this) {
        if(chatDetailDao == null) {
          chatDetailDao = new ChatDetailDaoImpl(this);
        }
        return chatDetailDao;
      }
    }
  }

  // Same lazy pattern, returning a DynamicMessageDaoImpl typed as ChatSessionDao.
  @Override
  public ChatSessionDao getDynamicMessageDao() {
    if (dynamicMessageDao != null) {
      return dynamicMessageDao;
    } else {
      synchronized(this) {
        if(dynamicMessageDao == null) {
          dynamicMessageDao = new DynamicMessageDaoImpl(this);
        }
        return dynamicMessageDao;
      }
    }
  }

  // Same lazy pattern for LoginUserDaoImpl; later calls return the cached instance without
  // locking.
  @Override
  public LoginUserDao getLoginUserDao() {
    if (_loginUserDao != null) {
      return _loginUserDao;
    } else {
      synchronized(this) {
        if(_loginUserDao == null) {
          _loginUserDao = new LoginUserDaoImpl(this);
        }
        return _loginUserDao;
      }
    }
  }

  // Same lazy pattern. The getter name says Purchase while the field and class say PurchaseInfo,
  // and all three refer to the same DAO.
  @Override
  public PurchaseInfoDao getPurchaseDao() {
    if (_purchaseInfoDao != null) {
      return _purchaseInfoDao;
    } else {
      synchronized(this) {
        if(_purchaseInfoDao == null) {
          _purchaseInfoDao = new PurchaseInfoDaoImpl(this);
        }
        return _purchaseInfoDao;
      }
    }
  }

  // Same lazy pattern for TopicBrowseRecordDaoImpl, the last of the seven cached DAOs.
  @Override
  public TopicBrowseRecordDao getTopicBrowseDao() {
    if (_topicBrowseRecordDao != null) {
      return _topicBrowseRecordDao;
    } else {
      synchronized(this) {
        if(_topicBrowseRecordDao == null) {
          _topicBrowseRecordDao = new TopicBrowseRecordDaoImpl(this);
        }
        return _topicBrowseRecordDao;
      }
    }
  }
}
