/*
 * Paged list of moments (FeedPost) for one topic and type, plus the topic's detail info in
 * dynamicsLive. load uses a last-id cursor and copies the reply's base URL into the topic info and
 * every post before publishing. Like, comment and delete actions either edit the shared list in
 * place and republish it through postList, or send a request whose success and error are handled
 * by the separate function classes. Those classes reach postList through refreshList.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.FansApi;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.Iterator;

import app.http.RxHttp;

import app.live.model.FeedPost;
import app.live.model.Topic;
import app.live.model.TopicDetail;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 动态页的列表视图模型，额外保存 dynamicsLive 以及 type/topic 两个查询参数。
 */
public final class MomentsViewModel extends PagedListViewModel<FeedPost> {
    public MomentsViewModel(Application application) {
        super(application);
    }

    /**
     * Receives the topic info from each successful load, set before the page is handed to
     * onLoadSuccess.
     */
    private final MutableLiveData<Topic> dynamicsLive = new MutableLiveData<>();

    /**
     * topic and type are read by load, so they must be set before the first load for the request
     * to carry them.
     */
    private String topic;
    private int type;

    // 供回调类调用受保护的 postList()
    public static final void refreshList(MomentsViewModel viewModel) {
        viewModel.postList();
    }

    public final MutableLiveData<Topic> getDynamicsLive() {
        return this.dynamicsLive;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final void addComment(FeedPost.PostComment comment, int id) {
        // Only the first post with a matching id gets the comment; with no match nothing is
        // published.
        for (FeedPost dynamic : getList()) {
            if (dynamic.getId() == id) {
                dynamic.insertComment(comment);
                postList();
                break;
            }
        }
    }

    /**
     * On success LikeSuccessFunction bumps the count and adds the current user as a liker; on
     * failure ShowLikeErrorFunction shows a toast.
     */
    public final void like(FeedPost dynamic) {
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(
                RxHttp.post("http://api.app.example/MomentLike").add("useridx", String.valueOf(UserInfoHolder.get().getIdx())).add("momentId", String.valueOf(dynamic.getId()))
                        .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this);
        Function1 onNextFn = new LikeSuccessFunction(dynamic, this);
        Consumer onNext = onNextFn::invoke;
        Function1 onError = ShowLikeErrorFunction.INSTANCE;
        scope.subscribe(onNext, (Consumer<? super Throwable>) onError::invoke);
    }

    public final void removeDynamic(int id) {
        // Unlike addComment this does not stop at the first match, so every post with the id is
        // removed. The list is republished only if at least one was removed.
        Iterator<FeedPost> iterator = getList().iterator();
        boolean updated = false;
        while (iterator.hasNext()) {
            if (iterator.next().getId() == id) {
                iterator.remove();
                updated = true;
            }
        }
        if (updated) {
            postList();
        }
    }

    public final void setTopic(String newTopic) {
        topic = newTopic;
    }

    public final void setType(int newType) {
        type = newType;
    }

    @Override
    public void load(int page, int pageSize) {
        // Page 1 sends lastId 0 and later pages send the last post's id; size is always 20
        // whatever pageSize is.
        int lastId = 0;
        if (page > 1) {
            FeedPost last = (FeedPost) kotlin.collections.CollectionsKt.lastOrNull(getList());
            if (last != null) {
                lastId = last.getId();
            }
        }
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(RxHttp.get("http://api.app.example/GetMomentsOfTopic").add("topic", topic).add("type", type).add("lastId", lastId).add("size", 20)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(TopicDetail.class))), this);
        scope.subscribe((Consumer<? super Object>) value -> {
            TopicDetail detail = (TopicDetail) value;
            // The base URL is copied onto the info and each post before either is published, so
            // observers never see them without it.
            detail.getInfo().setBaseUrl(detail.getBaseurl());
            dynamicsLive.setValue(detail.getInfo());
            for (FeedPost item : detail.getList()) {
                item.setBaseUrl(detail.getBaseurl());
            }
            onLoadSuccess(page, detail.getList());
        }, (Consumer<? super Throwable>) throwable -> onLoadError(page, throwable));
    }

    /**
     * The comment is removed locally only after the server call succeeds. A missing post id leaves
     * the list unchanged; errors show a toast through ShowFetchErrorFunction.
     */
    public final void deleteComment(int dynamicId, int commentId) {
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(
                FansApi.INSTANCE.deleteComment(dynamicId, commentId), this);
        Function1 onNext = new Function1() {
            @Override
            public Object invoke(Object o) {
                this.invoke((String) o);
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(String response) {
                for (FeedPost dynamic : getList()) {
                    if (dynamic.getId() == dynamicId) {
                        dynamic.delComment(commentId);
                        refreshList(MomentsViewModel.this);
                        break;
                    }
                }
            }
        };
        Consumer onNextConsumer = onNext::invoke;
        Function1 onError = ShowFetchErrorFunction.INSTANCE;
        scope.subscribe(onNextConsumer, (Consumer<? super Throwable>) onError::invoke);
    }

    public final void deleteMoment(FeedPost dynamic) {
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(RxHttp.post("http://api.app.example/DelMoments").add("useridx", String.valueOf(UserInfoHolder.get().getIdx())).add("id", String.valueOf(dynamic.getId()))
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))), this);
        // On success the moment is not removed from this list here; DeleteMomentEventFunction only
        // posts a delete event and shows a toast.
        Function1 onSuccess = new DeleteMomentEventFunction(dynamic);
        Consumer<? super Object> onNext = onSuccess::invoke;
        Function1 onError = ShowDeleteErrorFunction.INSTANCE;
        scope.subscribe(onNext, (Consumer<? super Throwable>) onError::invoke);
    }
}
