/*
 * Holds one article for a detail screen and changes it in response to network calls. loadArticle
 * fetches the article and publishes it in articleData. addComment, deleteComment and the article
 * branch of like change that same Post in place, then set it again so observers redraw. collect,
 * cancelCollect and the comment branch of like change only the objects passed in. Responses are
 * handled on the Android main thread, and nothing is sent until the caller subscribes to the
 * returned stream.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.FansApi;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Unit;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import app.http.RxHttp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;

import app.live.model.Post;
import app.live.model.UserProfile2;
import app.live.model.UserInfoHolder;
import app.viewmodel2.DialogViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

public final class ArticleDetailViewModel extends DialogViewModel {

    public ArticleDetailViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    /**
     * Current article. setValue must run on the main thread, which the response handlers already
     * do after observeOn or lifeOnMain, so callers of addComment must be on the main thread too.
     */
    private final MutableLiveData<Post> articleData = new MutableLiveData<>();

    /**
     * Receives the numeric code that ErrorToaster.getErrorCode derives from a loadArticle failure.
     */
    private final MutableLiveData<Integer> errorCodeData = new MutableLiveData<>();

    private final MutableLiveData<Integer> statusData = new MutableLiveData<>();

    /**
     * Passes a loadArticle failure to its handler. This helper and the five after it each require
     * the function to be non-null and then invoke it with the single value.
     */
    private static void onArticleError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void onArticleLoaded(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void onCancelCollectNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void onCollectNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void onDeleteNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void onLikeNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * A comment is inserted only when an article is loaded and its id equals id. One meant for
     * another article, or one arriving before loadArticle finishes, is dropped. Setting the same
     * mutated Post instance again is what notifies observers.
     */
    public final void addComment(final Post.Comment comment, int id) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Post value = this.articleData.getValue();
        if (value == null) {
            return;
        }
        if (value.getId() != id) {
            return;
        }
        value.insertComment(comment);
        this.articleData.setValue(value);
    }

    /**
     * Posts the article's id to un-collect it. On each success value the current user's idx, boxed
     * as Long, is removed from the article's collects. articleData is not set again, so only
     * holders of this Post see the change.
     */
    public final Observable<String> cancelCollect(final Post article) {
        Intrinsics.checkNotNullParameter(article, "article");
        Observable k = RxHttp.post("http://proxy.example/essay/v1/cancelCollect").add("id", String.valueOf(article.getId())).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))).observeOn(AndroidSchedulers.mainThread());
        final class CancelCollectCallback extends Lambda implements Function1 {
            CancelCollectCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }

            public final void handle(String str) {
                article.getCollects().remove(Long.valueOf(UserInfoHolder.get().getIdx()));
            }
        }
        final Function1 function1 = new CancelCollectCallback();
        Observable i = k.doOnNext(obj -> ArticleDetailViewModel.onCancelCollectNext(function1, obj));
        Intrinsics.checkNotNullExpressionValue(i, "article: ArticleDetail):….remove(User.get().idx) }");
        return i;
    }

    /**
     * Mirrors cancelCollect: on success the current user's idx is added to the article's collects.
     * The returned Observable is not bound to this view model with lifeOnMain, so the caller owns
     * the subscription and its disposal.
     */
    public final Observable<String> collect(final Post article) {
        Intrinsics.checkNotNullParameter(article, "article");
        Observable k = RxHttp.post("http://proxy.example/essay/v1/collect").add("id", String.valueOf(article.getId())).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))).observeOn(AndroidSchedulers.mainThread());
        final class CollectCallback extends Lambda implements Function1 {
            CollectCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }

            public final void handle(String str) {
                article.getCollects().add(Long.valueOf(UserInfoHolder.get().getIdx()));
            }
        }
        final Function1 function1 = new CollectCallback();
        Observable i = k.doOnNext(obj -> ArticleDetailViewModel.onCollectNext(function1, obj));
        Intrinsics.checkNotNullExpressionValue(i, "article: ArticleDetail):…cts.add(User.get().idx) }");
        return i;
    }

    /**
     * Deletes comment id of article through FansApi. The local removal and the re-publish run only
     * after the server call emits, so a failed call leaves the article as it was. lifeOnMain binds
     * the stream to this view model.
     */
    public final ObservableLife<String> deleteComment(final Post article, final int id) {
        Intrinsics.checkNotNullParameter(article, "article");
        Observable C = FansApi.INSTANCE.deleteComment(article.getId(), id).observeOn(AndroidSchedulers.mainThread());
        final class DeleteCommentCallback extends Lambda implements Function1 {
            DeleteCommentCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }

            public final void handle(String str) {
                article.delComment(id);
                // The passed article is published, replacing whatever articleData held, even if
                // that was a different Post.
                ArticleDetailViewModel.this.getArticle().setValue(article);
            }
        }
        final Function1 function1 = new DeleteCommentCallback();
        Observable i = C.doOnNext(obj -> ArticleDetailViewModel.onDeleteNext(function1, obj));
        Intrinsics.checkNotNullExpressionValue(i, "fun delComment(article: …}\n            .life(this)");
        return KotlinExtensionKt.lifeOnMain(i, this);
    }

    public final MutableLiveData<Integer> getErrorCode() {
        return this.errorCodeData;
    }

    public final MutableLiveData<Post> getArticle() {
        return this.articleData;
    }

    public final MutableLiveData<Integer> getStatus() {
        return this.statusData;
    }

    /**
     * Likes the given comment when comment is not null, otherwise the article itself. When comment
     * is null, String.valueOf yields the text "null" for reply and the trailing flag passed with
     * it is false.
     */
    public final ObservableLife<String> like(final Post article, final Post.Comment comment) {
        Intrinsics.checkNotNullParameter(article, "article");
        Observable k = RxHttp.post("http://proxy.example/essay/v1/like").add("id", String.valueOf(article.getId())).add("reply", String.valueOf(comment != null ? Integer.valueOf(comment.getId()) : null), comment != null).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))).observeOn(AndroidSchedulers.mainThread());
        final class LikeCallback extends Lambda implements Function1 {
            LikeCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }

            public final void handle(String str) {
                UserProfile2 userProfile2;
                // A comment like updates only the comment's like users and its animation flag. It
                // returns without touching the article's counter or setting articleData again.
                if (comment != null) {
                    comment.getLikeUsers().add(Long.valueOf(UserInfoHolder.get().getIdx()));
                    comment.setShowLikeAnim(true);
                    return;
                }
                // An article like raises the count by one, so 7 becomes 8. A profile built from
                // the current user's idx, nickname and big picture is inserted into the like
                // users, and then the article is published again.
                Post post = article;
                post.setLikeCount(post.getLikeCount() + 1);
                article.setShowLikeAnim(true);
                userProfile2 = new UserProfile2();
                Post post2 = article;
                userProfile2.setUserIdx(UserInfoHolder.get().getIdx());
                userProfile2.setNickname(UserInfoHolder.get().getNickname());
                userProfile2.setHeadPic(UserInfoHolder.get().getBigPic());
                post2.insertLikeUser(userProfile2);
                ArticleDetailViewModel.this.getArticle().setValue(article);
            }
        }
        final Function1 function1 = new LikeCallback();
        Observable i = k.doOnNext(obj -> ArticleDetailViewModel.onLikeNext(function1, obj));
        Intrinsics.checkNotNullExpressionValue(i, "fun onLike(\n        arti…        .life(this)\n    }");
        return KotlinExtensionKt.lifeOnMain(i, this);
    }

    /**
     * Fetches the article by articleId as a list response. lifeOnMain binds the request to this
     * view model and delivers both callbacks on the main thread, where their setValue calls must
     * run.
     */
    public final void loadArticle(int articleId) {
        Observable k = RxHttp.post("http://proxy.example/essay/v1/view").add("id", String.valueOf(articleId)).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, kotlin.reflect.KTypeProjection.Companion.invariant(Reflection.typeOf(Post.class)))));
        ObservableLife j = KotlinExtensionKt.lifeOnMain(k, this);
        final class ArticleLoadSuccessCallback extends Lambda implements Function1 {
            ArticleLoadSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ListResponse<Post>) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ListResponse<Post> response) {
                Intrinsics.checkNotNullExpressionValue(response.getList(), "it.list");
                // Every post in the list is given the response's base URL before the first one is
                // published. An empty list makes get(0) throw IndexOutOfBoundsException.
                Iterator it = response.getList().iterator();
                while (it.hasNext()) {
                    ((Post) it.next()).setBaseUrl(response.getBaseUrl());
                }
                ArticleDetailViewModel.this.getArticle().setValue(response.getList().get(0));
            }
        }
        final Function1 successCallback = new ArticleLoadSuccessCallback();
        Consumer onSuccess = value -> {
            ArticleDetailViewModel.onArticleLoaded(successCallback, value);
        };
        final class ArticleLoadErrorCallback extends Lambda implements Function1 {
            ArticleLoadErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((Throwable) obj);
                return Unit.INSTANCE;
            }

            /**
             * Publishes the error code for observers first, then shows a toast built from the
             * throwable and a string resource.
             */
            public final void handle(Throwable e) {
                MutableLiveData<Integer> errorCode = ArticleDetailViewModel.this.getErrorCode();
                Intrinsics.checkNotNullExpressionValue(e, "it");
                errorCode.setValue(ErrorToaster.getErrorCode(e));
                ErrorToaster.showToast(e, jx.lv.gt.R.string.iz);
            }
        }
        final Function1 errorCallback = new ArticleLoadErrorCallback();
        j.subscribe(onSuccess, value -> {
            ArticleDetailViewModel.onArticleError(errorCallback, value);
        });
    }
}
