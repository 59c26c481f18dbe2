package jx.db;

import androidx.room.RoomDatabase;

import app.database.ArticleDraftDao;
import app.database.ChatDetailDao;
import app.database.ChatSessionDao;
import app.database.LoginUserDao;
import app.database.MessageDao;
import app.database.PurchaseInfoDao;
import app.database.TopicBrowseRecordDao;

/**
 * The app's Room database (schema version 6, file "app_db"); AppDatabase_Impl creates its tables
 * and DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ArticleDraftDao getArticleDraftDao();

    public abstract MessageDao getChatListDao();

    public abstract ChatDetailDao getChatDetailDao();

    public abstract ChatSessionDao getDynamicMessageDao();

    public abstract LoginUserDao getLoginUserDao();

    public abstract PurchaseInfoDao getPurchaseDao();

    public abstract TopicBrowseRecordDao getTopicBrowseDao();
}
