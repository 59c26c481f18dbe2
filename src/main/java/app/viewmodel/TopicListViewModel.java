/*
 * Loads pages of Topic from one of three sources chosen by the id of the current TopicTag. Id -1
 * posts a request for followed topics, -2 reads all locally stored topics from the topic DAO, and
 * any other id, or no tag, requests the topic square for that tag. Network results copy the
 * response's base URL onto each topic, while the local list is wrapped by WrapListAsPage. All
 * three sources feed one subscription that updates maxSize and maxPage and passes the list to the
 * paging base class.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.List;

import app.database.DataRepository;

import app.http.RxHttp;

import app.live.model.Topic;
import app.live.model.TopicTag;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

public final class TopicListViewModel extends PagedListViewModel<Topic> {
    private TopicTag topicTag;

    public TopicListViewModel(Application app) {
        super(app);
    }

    /**
     * 加载数据
     */
    @Override
    public void load(int startIndex, int reload) {
        // A null tag gives a null id, which the checks below treat like an ordinary tag, so it
        // falls through to the topic square.
        Integer id = topicTag == null ? null : topicTag.getId();

        Observable<ListResponse<Topic>> listResponseFlowable;
        if (id == null || id != -1) {  //不是关注
            if (id == null || id != -2) { //不是浏览记录
                // With no tag, null is sent as the tag parameter; the page size is fixed at 20 and
                // startIndex is sent as the page index.
                listResponseFlowable = RxHttp.get("http://proxy.backend.example/TopicSquare")
                        .addParam("tag", topicTag == null ? null : topicTag.getTag())
                        .addParam("pageIndex", startIndex)
                        .addParam("pageSize", 20)
                        .<ListResponse<Topic>>toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Topic.class)))))
                        .doOnNext(it -> {
                            List<Topic> list = it.getList();
                            for (Topic topic : list) {
                                topic.setBaseUrl(it.getBaseUrl());
                            }
                        });


            } else { //浏览记录
                // Ignores startIndex and returns every stored topic in one response;
                // WrapListAsPage sets only the list, so the totals read below are whatever a fresh
                // ListResponse holds.
                listResponseFlowable = DataRepository.getTopicDao().getAllTopics()
                        .map(WrapListAsPage.INSTANCE::invoke);
            }

        } else { //关注
            // Sends no paging parameters, so every startIndex produces the same request.
            listResponseFlowable = RxHttp.post("http://proxy.backend.example/MyFollowTopic")
                    .<ListResponse<Topic>>toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Topic.class)))))
                    .doOnNext(it -> {
                        List<Topic> list = it.getList();
                        for (Topic topic : list) {
                            topic.setBaseUrl(it.getBaseUrl());
                        }
                    });
        }

        KotlinExtensionKt.lifeOnMain(listResponseFlowable, this)
                .subscribe(listResponse -> {
                    // Both limits are overwritten on each successful load, whichever source
                    // produced it.
                    maxSize = listResponse.getTotalNum();
                    maxPage = listResponse.getTotalPage();
                    onLoadSuccess(startIndex, listResponse.getList());
                }, throwable -> {
                    onLoadError(startIndex, throwable);
                });
    }

    public void setTopicTag(TopicTag topicTag) {
        this.topicTag = topicTag;
    }
}
