/*
 * Declares the draft-box operations on ArticleDraft: a suspending insert that yields the row id,
 * delete and update that return affected-row counts, and a LiveData of drafts not linked to an
 * article. loadAll forwards unchanged to observeAll.
 */
package app.database;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.live.model.ArticleDraft;

/**
 * 草稿箱
 */
public interface ArticleDraftDao {

    /**
     * 添加草稿
     */
    Object insert(final ArticleDraft draft, Continuation<? super Long> completion);

    /**
     * 删除草稿
     */
    int delete(ArticleDraft draft);


    /**
     * 更新草稿
     */
    int update(ArticleDraft draft);

    /**
     * 获取未关联文章的草稿，按id倒序
     */
    LiveData<List<ArticleDraft>> observeAll();

    /** observeAll, under the name MyTopicListFragment calls it by. */
    default LiveData<List<ArticleDraft>> loadAll() {
        return observeAll();
    }

    /**
     * Suspending lookup of the draft tied to an article; ArticleDraftDaoImpl yields null when no
     * row matches.
     */
    Object findByArticleId(final int articleId, Continuation<? super ArticleDraft> completion);
}
