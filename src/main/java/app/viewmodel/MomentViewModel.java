/*
 * Drives the moments feed. load pages through it with a cursor taken from the last loaded post.
 * ListSuccess stamps and filters each page before onLoadSuccess merges it into the shared list.
 * The like, delete and comment methods send requests whose success handlers change posts in that
 * same list and republish it. The list from getList is always edited in place and pushed again
 * through postList or the LiveData.
 */
package app.viewmodel;

import android.app.Application;

import app.api.FansApi;
import response.ListResponse;
import app.core.BlackListManager;
import app.util.CommonUtils;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import app.http.RxHttp;
import app.http.RxHttpJsonParam;
import app.http.RxHttpNoBodyParam;

import app.live.model.FeedPost;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 动态模块
 */
public final class MomentViewModel extends PagedListViewModel<FeedPost> {

    /**
     * Sent by load as the familyId query value.
     */
    private long lastTime;
    /**
     * Sent by load as the useridx query value.
     */
    private long firstTime;

    public MomentViewModel(Application application) {
        super(application);
    }

    /**
     * Inserts the comment into the first post whose id equals momentId and republishes the list
     * once. If no post matches, nothing is posted.
     */
    public final void addComment(final FeedPost.PostComment comment, int momentId) {
        Iterator iterator = this.getList().iterator();
        while (true) {
            if (iterator.hasNext()) {
                FeedPost dyn = (FeedPost) iterator.next();

                if (dyn.getId() == (momentId)) {
                    dyn.insertComment(comment);
                    postList();
                    break;
                }
                continue;
            }

            break;
        }

    }

    /**
     * Only the server call happens here. The comment is removed locally in DeleteCommentSuccess
     * after the server confirms, and failures go to DeleteCommentErrorHandler.
     */
    public final void deleteComment(final int momentId, final int commentId) {
        Observable flowable = FansApi.INSTANCE.deleteComment(momentId, commentId);
        Observable request = flowable;
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(request, this);
        Function1 onSuccess = new DeleteCommentSuccess(momentId, commentId);
        rxLifeScope.subscribe((Consumer) obj -> consumeDelCommentResult(onSuccess, obj), obj -> consumeDelCommentError(DeleteCommentErrorHandler.INSTANCE, obj));
    }

    /**
     * Sends useridx and momentId as strings. The like count is changed only after the reply, in
     * LikeSuccessHandler; failures are shown by LikeErrorHandler.
     */
    public final void likeMoment(final FeedPost dynamic) {
        String baseUrl = "http://server.example";
        String path = "/MomentLike";

        RxHttpJsonParam index ;
        RxHttpJsonParam p = RxHttp.post(baseUrl + path);
        index = p.add("useridx", String.valueOf(UserInfoHolder.get().getIdx()));
        RxHttpJsonParam likeP = index.add("momentId", String.valueOf(dynamic.getId()));

        Observable flowable = likeP.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)));
        Observable myParam = flowable;
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(myParam, this);
        Function1 onSuccess = new LikeSuccessHandler(dynamic, this);
        rxLifeScope.subscribe((Consumer) obj -> consumeLikeResult(onSuccess, obj), obj -> consumeLikeError(LikeErrorHandler.INSTANCE, obj));
    }

    /**
     * This method leaves the list untouched. On success, DeleteMomentSuccessHandler broadcasts a
     * DynamicEvent; removeMoment is the method that drops posts locally.
     */
    public final void deleteMoment(final FeedPost dynamic) {

        String proxy = "http://server.example" + "/DelMoments";

        RxHttpJsonParam index  ;
        RxHttpJsonParam p = RxHttp.post(proxy);
        index = p.add("useridx", String.valueOf(UserInfoHolder.get().getIdx()));
        RxHttpJsonParam myP = index.add("id", String.valueOf(dynamic.getId()));

        Observable flowable = myP.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)));
        Observable request = flowable;
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(request, this);
        Function1 onSuccess = new DeleteMomentSuccessHandler(dynamic);
        Consumer obj1 = obj -> consumeDelMomentResult(onSuccess, obj);
        Consumer consumer = obj1;
        rxLifeScope.subscribe(consumer, obj -> consumeDelMomentError(DeleteMomentErrorHandler.INSTANCE, obj));
    }

    /**
     * Unlike addComment, this keeps scanning and removes every post with the id. The list is
     * republished once, and only if at least one post was removed.
     */
    public final void removeMoment(int momentId) {
        List list = this.getList();
        Iterator<FeedPost> iterator = list.iterator();
        boolean remove = false;

        while (iterator.hasNext()) {
            if (iterator.next().getId() == (momentId)) {
                iterator.remove();
                remove = true;
            }
        }

        if (remove) {
            this.postList();
        }
    }

    public final void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public final void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    /**
     * For page 1 the list is cleared, but the previous first post stays on top when it has unread
     * items, e.g. [A with 2 unread, B, C] becomes [A] before the new page is added. An empty list
     * gives a null first post and is simply cleared.
     */
    @Override
    protected void onLoadSuccess(int page, List<? extends FeedPost> list) {
        List<FeedPost> original = this.getList();
        if (page == 1) {
            FeedPost firstPost = (FeedPost) CollectionsKt.firstOrNull(original);
            original.clear();
            // 第一条有未读数时保留
            if (firstPost != null && firstPost.getUnreadCount() > 0) {
                original.add(firstPost);
            }
        }
        // currentPage advances on every successful page, page 1 included. setValue needs the main
        // thread, which lifeOnMain provides for the load callbacks.
        CommonUtils.addAllUnique(original, list);
        this.currentPage++;
        this.getLiveData().setValue(original);
    }

    @Override
    public void load(int page, int size) {

        RxHttpNoBodyParam p = RxHttp.get("http://server.example" + "/GetNewMoments");
        RxHttpNoBodyParam index = p.add("useridx", this.firstTime);

        int start;

        // The lastId cursor is the id of the last loaded post on later pages and 0 for page 1 or
        // an empty list, e.g. page 2 after a list ending in post 812 sends lastId 812.
        if (page > 1) {
            FeedPost moment = (FeedPost) CollectionsKt.lastOrNull(this.getList());
            if (moment != null) {
                start = moment.getId();
            } else {
                start = 0;
            }
        } else {
            start = 0;
        }
        RxHttpNoBodyParam lastId = index.add("lastId", start);
        RxHttpNoBodyParam familyId = lastId.add("familyId", this.lastTime);
        // A size of 20 and video 1 are sent with every request, whatever size is passed in.
        RxHttpNoBodyParam myParam = familyId.add("size", 20);
        RxHttpNoBodyParam videoParam = myParam.add("video", 1);
        RxHttpNoBodyParam param = videoParam;
        Observable flowable = param.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(FeedPost.class)))));
        Observable request = flowable;
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(request, this);
        Function1 onSuccess = new ListSuccess(page);
        rxLifeScope.subscribe((Consumer) obj -> consumeMomentsResult(onSuccess, obj), obj -> consumeMomentsError(new ListError(page), obj));
    }

    /**
     * These static helpers just invoke the given callback with the emitted value or error.
     */
    private static void consumeMomentsResult(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeMomentsError(Function1 fn, Object o) {
        fn.invoke(o);
    }

    /**
     * Lets the handler classes republish the list through postList.
     */
    public static void refresh(MomentViewModel vm) {
        vm.postList();
    }

    public static void setTotalPage(MomentViewModel vm, int totalPage) {
        vm.maxPage = totalPage;
    }

    public static void forwardError(MomentViewModel vm, int page, Throwable err) {
        vm.onLoadError(page, err);
    }

    private static void consumeLikeResult(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeLikeError(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeDelMomentResult(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeDelMomentError(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeDelCommentResult(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeDelCommentError(Function1 fn, Object o) {
        fn.invoke(o);
    }

    class ListSuccess extends Lambda implements Function1 {
        private final int page;

        ListSuccess(int page) {
            super(1);
            this.page = page;
        }

        /**
         * Sets maxPage first, then copies the response's base URL onto each post. When the
         * blacklist is non-empty it removes posts by blocked authors, then passes getList() to
         * onLoadSuccess.
         */
        public void invoke(ListResponse resp) {
            setTotalPage(MomentViewModel.this, resp.getTotalPage());
            List list = resp.getList();

            FeedPost dyn;
            Iterator iterator;
            // The update clause runs after each next(), so every post gets the base URL, including
            // ones the blacklist filter removes afterwards.
            for (iterator = list.iterator(); iterator.hasNext(); dyn.setBaseUrl(resp.getBaseUrl())) {
                dyn = (FeedPost) iterator.next();
            }
            // With an empty blacklist the scan is skipped, saving one isBlocked call per post.
            if (!BlackListManager.INSTANCE.isBlackListEmpty()) {
                list = resp.getList();
                iterator = ((Iterable) list).iterator();

                // Blocked posts are dropped through the iterator's remove, which avoids a
                // ConcurrentModificationException while iterating.
                while (iterator.hasNext()) {
                    dyn = (FeedPost) iterator.next();
                    if (BlackListManager.isBlocked(dyn.getUseridx()))
                        iterator.remove();
                }
            }

            onLoadSuccess(this.page, resp.getList());
        }

        @Override
        public Object invoke(Object o) {
            this.invoke((ListResponse) o);
            return Unit.INSTANCE;
        }
    }

    class ListError extends Lambda implements Function1 {
        private final int page;

        ListError(int page) {
            super(1);
            this.page = page;
        }

        @Override
        public Object invoke(Object throwable) {
            this.invoke((Throwable) throwable);
            return Unit.INSTANCE;
        }

        /**
         * Forwards the failure with its page number to onLoadError.
         */
        public void invoke( Throwable err) {
            forwardError(MomentViewModel.this, page, err);
        }
    }

    class  DeleteCommentSuccess extends Lambda implements Function1{
        DeleteCommentSuccess(int momentId ,int commentId) {
            super(1);
            this.momentId = momentId;
            this.commentId = commentId;
        }

        @Override
        public Object invoke(Object o) {
            this.invoke((String) o);
            return Unit.INSTANCE;
        }

        /**
         * Removes the comment from the first post with a matching id and republishes. If that post
         * is no longer in the list, the server reply changes nothing locally.
         */
        public void invoke( String s){
            Iterator iterator = MomentViewModel.this.getList().iterator();

            while (iterator.hasNext()) {
                FeedPost  dyn = (FeedPost) iterator.next();
                if (dyn.getId() == (momentId)) {
                    dyn.delComment(commentId);
                    MomentViewModel.refresh(MomentViewModel.this);
                    break;
                }
            }
        }
        private final int momentId;
        private final int commentId;

    }


}
