package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.net.FansApi;

import com.rxjava.rxlife.e_2;
import com.rxjava.rxlife.j_2;

import java.util.Iterator;

import app.http.s_2;
import app.http.w_2;
import app.http.x_2;

import app.live.model.FeedPost;
import app.live.model.Topic;
import app.live.model.TopicDetail;
import app.live.model.UserSession;
import app.viewmodel2.PagedListViewModel;

import mf.l_2;

import nf.z_2;

import tf.p_2;

import app.functional.d_2;

/**
 * 动态页的列表视图模型，额外保存 dynamicsLive 以及 type/topic 两个查询参数。
 */
public final class MomentsViewModel extends PagedListViewModel<FeedPost> {
    public MomentsViewModel(Application application) {
        super(application);
    }

    private final MutableLiveData<Topic> dynamicsLive = new MutableLiveData<>();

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
        for (FeedPost dynamic : getList()) {
            if (dynamic.getId() == id) {
                dynamic.insertComment(comment);
                postList();
                break;
            }
        }
    }

    public final void like(FeedPost dynamic) {
        j_2 scope = e_2.j(
                w_2.M(
                        w_2.M(s_2.j.c("http://api.app.example/MomentLike"),
                                "useridx", String.valueOf(UserSession.get().getIdx()), false, 4, null),
                        "momentId", String.valueOf(dynamic.getId()), false, 4, null)
                        .k(p_2.f(z_2.k(String.class))), this);
        l_2 onNextFn = new LikeSuccessFunction(dynamic, this);
        d_2 onNext = onNextFn::invoke;
        l_2 onError = ShowLikeErrorFunction.INSTANCE;
        scope.c(onNext, (d_2<? super Throwable>) onError::invoke);
    }

    public final void removeDynamic(int id) {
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
        int lastId = 0;
        if (page > 1) {
            FeedPost last = (FeedPost) df.p_2.U(getList());
            if (last != null) {
                lastId = last.getId();
            }
        }
        j_2 scope = e_2.j(x_2.M(x_2.M(x_2.M(x_2.M(s_2.j.b("http://api.app.example/GetMomentsOfTopic"), "topic", topic, false, 4, null), "type", type, false, 4, null), "lastId", lastId, false, 4, null), "size", 20, false, 4, null)
                .k(p_2.f(z_2.k(TopicDetail.class))), this);
        scope.c((d_2<? super Object>) value -> {
            TopicDetail detail = (TopicDetail) value;
            detail.getInfo().setBaseUrl(detail.getBaseurl());
            dynamicsLive.setValue(detail.getInfo());
            for (FeedPost item : detail.getList()) {
                item.setBaseUrl(detail.getBaseurl());
            }
            deliverList(page, detail.getList());
        }, (d_2<? super Throwable>) throwable -> reportError(page, throwable));
    }

    public final void deleteComment(int dynamicId, int commentId) {
        j_2 scope = e_2.j(
                FansApi.INSTANCE.deleteComment(dynamicId, commentId), this);
        l_2 onNext = new l_2() {
            @Override
            public Object invoke(Object o) {
                this.invoke((String) o);
                return cf.z_2.a;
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
        d_2 onNextConsumer = onNext::invoke;
        l_2 onError = ShowFetchErrorFunction.INSTANCE;
        scope.c(onNextConsumer, (d_2<? super Throwable>) onError::invoke);
    }

    public final void deleteMoment(FeedPost dynamic) {
        j_2 scope = e_2.j(w_2.M(w_2.M(s_2.j.c("http://api.app.example/DelMoments"),
                "useridx", String.valueOf(UserSession.get().getIdx()),
                false, 4, null), "id", String.valueOf(dynamic.getId()), false, 4, null)
                .k(p_2.f(z_2.k(String.class))), this);
        l_2 onSuccess = new DeleteMomentEventFunction(dynamic);
        d_2<? super Object> onNext = onSuccess::invoke;
        l_2 onError = ShowDeleteErrorFunction.INSTANCE;
        scope.c(onNext, (d_2<? super Throwable>) onError::invoke);
    }
}
