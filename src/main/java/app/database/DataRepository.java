/*
 * Static entry point to the app's Room database and the DAOs it exposes, plus helpers that keep
 * chat and login tables in step. The class initializer builds the database once, with migrations
 * chained from version 1 up to 6, and every getter and DAO field reads that shared instance.
 * updateConversation and applyMessageToConversation query and write on the calling thread.
 * syncUserData, clearConversation and saveLogin hand their work to the RxJava io scheduler and
 * return at once.
 */
package app.database;

import java.util.List;

import androidx.room.Room;

import app.base.LiveApplication;

import jx.db.AppDatabase;
import app.live.model.ChatMessage2;
import app.live.model.ConversationMessage;
import app.live.model.DetailMessage;
import app.live.model.LoginUser;
import app.live.model.UserInfoHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DataRepository {

    /**
     * Existing purchase rows get userId 0, since SQLite can add a NOT NULL column to a table with
     * rows only when the column has a default.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE purchase_info ADD COLUMN userId INTEGER NOT NULL DEFAULT 0");
        }
    };
    /**
     * currency is nullable, so rows from before this step hold NULL.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE purchase_info ADD COLUMN currency TEXT");
        }
    };
    /**
     * Creates article_draft without articleId or original; the next migration adds those two
     * columns.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `article_draft` (`id` INTEGER NOT NULL, `images` TEXT, `title` TEXT, `content` TEXT, `time` INTEGER NOT NULL,PRIMARY KEY(`id`))");
        }
    };
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Room runs migrations in sequence, so a version 3 database gets 3 to 4, then 4 to 5,
            // then 5 to 6. Drafts that existed before this step receive articleId 0 and original
            // 0, which puts them among the unlinked drafts that observeAll returns.
            database.execSQL("ALTER TABLE article_draft ADD COLUMN articleId INTEGER NOT NULL DEFAULT 0");
            database.execSQL( "ALTER TABLE article_draft ADD COLUMN original INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Column names, types and NOT NULL flags must match what Room expects for this table,
            // since Room checks the schema after migrating.
            db.execSQL("CREATE TABLE topic_browse_record (\n`id` INTEGER NOT NULL, \n`topic` TEXT NOT NULL, \n`intro` TEXT,\n`num` INTEGER NOT NULL,\n`baseUrl` TEXT,\n`headpic` TEXT,\n`time` INTEGER NOT NULL,\nPRIMARY KEY(`id`))");
        }
    };

    static {
        // Runs on first use of DataRepository, so LiveApplication.getInstance() must already
        // return the application by then. The database file is named app_db.
        androidx.room.RoomDatabase roomDatabase = Room.databaseBuilder(LiveApplication.getInstance(), AppDatabase.class, "app_db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3,MIGRATION_3_4,MIGRATION_4_5,MIGRATION_5_6).build();
        // Throws if build() returned null; the string only serves as the error message.
        Intrinsics.checkNotNullExpressionValue(roomDatabase, "databaseBuilder(\n    ER.\u2026_5,MIGRATION_5_6).build()");
        database = (AppDatabase) roomDatabase;
    }

    /**
     * 在后台清除当前用户与指定用户之间的未读数和聊天记录
     */
    public static void syncUserData(long userIdx) {
        // Fire and forget: the caller returns at once, and the clearing runs later on an io
        // thread.
        io.reactivex.rxjava3.core.Observable.fromAction(()-> refreshLoginIdx(userIdx))
                .subscribeOn(Schedulers.io()).subscribe();

    }

    private static void refreshLoginIdx(long userIdx) {

        // The current user's idx is read when the background task runs, not when syncUserData was
        // called.
        long currentIdx = UserInfoHolder.get().getIdx();
        // Resets the unread count for the conversation with userIdx, then deletes the stored chat
        // details between the two users.
        getMessageDao().clearUnread(currentIdx, userIdx);
        getConversationDao().deleteChatDetails(currentIdx, userIdx);

    }

    public static void clearConversation(long loginIdx) {
        long idx = loginIdx;
        LoginUserDao accountDao = getAccountDao();
        // Deletes the stored login record for loginIdx on an io thread; the method returns before
        // the delete finishes.
        accountDao.deleteByIdx(idx).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Each getter asks the shared database for one DAO. The names here differ from AppDatabase's
     * accessor names; for example, getBrowseRecordDao returns getDynamicMessageDao().
     */
    public static ArticleDraftDao getArticleDraftDao() {
        return database.getArticleDraftDao();
    }

    public static MessageDao getMessageDao() {
        return database.getChatListDao();
    }

    public static ChatDetailDao getConversationDao() {
        return database.getChatDetailDao();
    }
    public static ChatSessionDao getBrowseRecordDao() {
        return database.getDynamicMessageDao();
    }

    public static LoginUserDao getAccountDao() {
        return database.getLoginUserDao();
    }

    public static PurchaseInfoDao getFeedDao() {
        return database.getPurchaseDao();
    }

    public static TopicBrowseRecordDao getTopicDao() {
        return database.getTopicBrowseDao();
    }

    public static void updateConversation(ChatMessage2 conversation, long loginIdx) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        conversation.setLoginIdx(loginIdx);
        // The other party is whoever is not the login user: with loginIdx 7, a message from 7 to 9
        // gives 9, and a message from 9 to 7 also gives 9.
        long idx = conversation.getFromIdx() == loginIdx
                ? conversation.getToIdx() : conversation.getFromIdx();
        ChatDetailDao dao = getConversationDao();
        // Latest stored detail between the two users; null when this is their first message.
        ChatMessage2 lastDetails = dao.getLatestChatDetail(loginIdx, idx);
        long lastShowTime = lastDetails == null ? 0 : lastDetails.getSendTimestamp();
        // 与上一条间隔超过5分钟时显示时间
        if (lastShowTime == 0 || conversation.getSendTimestamp()
                - lastShowTime > 5*60*1000) {
            // Example: a last message at 1,000,000 ms and this one at 1,400,000 ms differ by
            // 400,000, which is above 300,000, so the time is shown; a gap of exactly 300,000 is
            // not.
            conversation.setShowTime(1);
        }

        // Inserted only after the check, so the new detail is never compared against itself.
        dao.insertDetails(conversation);

    }

    public static void applyMessageToConversation(DetailMessage detailMessage, long loginIdx) {
        Intrinsics.checkNotNullParameter(detailMessage, "detailMessage");
        long otherIdx;
        String otherAvatar;
        String otherNickname;
        int unread;
        // Outgoing messages describe the other party through the to-fields and add no unread
        // count; incoming ones use the from-fields and add 1.
        if (detailMessage.getFromIdx() == loginIdx) {
            otherIdx = detailMessage.getToIdx();

            otherAvatar = detailMessage.getToPhoto();
            // A null avatar or nickname makes these checks throw before anything is written.
            Intrinsics.checkNotNullExpressionValue(otherAvatar, "detailMessage.toPhoto");
            otherNickname = detailMessage.getToNickname();
            Intrinsics.checkNotNullExpressionValue(otherNickname, "detailMessage.toNickname");
            unread = 0;
        } else {
            otherIdx = detailMessage.getFromIdx();

            otherAvatar = detailMessage.getFromPhoto();
            Intrinsics.checkNotNullExpressionValue(otherAvatar, "detailMessage.fromPhoto");
            otherNickname = detailMessage.getFromNickname();
            Intrinsics.checkNotNullExpressionValue(otherNickname, "detailMessage.fromNickname");
            unread = 1;
        }

        MessageDao dao = getMessageDao();
        List<ConversationMessage> convDaoList = dao.findConversation(loginIdx, otherIdx);

        // Only the first match is used; with no match, a new ConversationMessage is built and
        // inserted below.
        ConversationMessage conversation = (ConversationMessage) kotlin.collections.CollectionsKt.firstOrNull(convDaoList);
        if (conversation == null) {
            conversation = new ConversationMessage();
        }

        conversation.setLoginIdx(loginIdx);
        conversation.setOtherIdx(otherIdx);
        conversation.setOtherPhoto(otherAvatar);
        conversation.setOtherNickname(otherNickname);
        conversation.setUserPhoto(detailMessage.getUserPhoto());
        conversation.setUserNickname(detailMessage.getUserNickname());
        conversation.setContent(detailMessage.getContent());
        conversation.setType(detailMessage.getType());
        conversation.setContentType(detailMessage.getContentType());
        conversation.setSendTimestamp(detailMessage.getSendTimestamp());
        conversation.setSerialNumber(detailMessage.getSerialNumber());
        // Example: an existing conversation with 2 unread becomes 3 for an incoming message and
        // stays at 2 for an outgoing one.
        conversation.setUnreadCount(conversation.getUnreadCount() + unread);

        // Whether to insert or update depends on whether the lookup found a row.
        if (convDaoList.isEmpty()) {
            dao.insert(conversation);
        } else {
            dao.update(conversation);
        }
    }

    /**
     * 更新登录记录，没有更新到任何记录时插入新的登录记录
     */
    public static void saveLogin(final long idx, final String password, final int loginType) {
        Intrinsics.checkNotNullParameter(password, "password");

        // updateUser emits the number of rows it changed; subscribeOn moves both the update and
        // the chained insert onto an io thread.
        io.reactivex.rxjava3.core.Single<Integer> updateResult =
                DataRepository.getAccountDao()
                        .updateUser(idx, password, loginType)
                        .subscribeOn(Schedulers.io());
        // SuccessPredicate passes only a count of 0, meaning no existing login row for idx was
        // updated.
        kotlin.jvm.functions.Function1 successFilter = SuccessPredicate.INSTANCE;
        // When the filter drops the count, nothing more happens; otherwise save inserts a new
        // login row.
        updateResult.filter(o -> invokeFilter(successFilter, o)).subscribe(o -> invokeConsumer(
                new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object value) {
                        this.save((Integer) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void save(Integer count) {
                        LoginUser user = new LoginUser();
                        user.setIdx(idx);
                        user.setPassword(password);
                        user.setLoginType(loginType);
                        // Login time is taken when the insert runs, in milliseconds since the
                        // epoch.
                        user.setLoginTime(System.currentTimeMillis());
                        DataRepository.getAccountDao().insert(user);
                    }
                }, o));
    }

    private static  boolean invokeFilter(kotlin.jvm.functions.Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // Unboxes the Boolean the function returns; a null result would throw
        // NullPointerException.
        return (Boolean)function1.invoke(o);
    }

    /**
     * Calls the function for its side effect and discards the returned value.
     */
    private static  void invokeConsumer(kotlin.jvm.functions.Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    /**
     * Assigned once in the static block above, so every DAO handed out here comes from the same
     * database.
     */
    private static final AppDatabase database;

    /** The DAOs as fields, as Kotlin callers reach them: DataRepository.articleDraftDao. */
    public static final ArticleDraftDao articleDraftDao = getArticleDraftDao();
    /**
     * These fields must stay below the static block, because static initializers run in textual
     * order; placed above it, they would read database while it is still null.
     */
    public static final ChatDetailDao conversationDao = getConversationDao();
    public static final MessageDao messageDao = getMessageDao();

}
