/*
 * Loads the user's collected articles page by page into the inherited list. load takes a cursor
 * from the last loaded article, posts it with a fixed size, and hands the reply's items to
 * onLoadSuccess. It also records the reply's total page count in maxPage. Failures go to
 * onLoadError. onLoadSuccess rebuilds the list on page 1, merges the fresh items, advances
 * currentPage and publishes the list.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import response.ListResponse;

import java.util.List;

import app.live.model.Article;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import app.http.RxHttp;

import kotlin.jvm.internal.Reflection;

import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class CollectListViewModel extends PagedListViewModel {
    public CollectListViewModel(Application application) {
        super(application);
    }

    private long userIdx;

    {
        // Read once at construction, after super(application) returns, so a later change in
        // UserInfoHolder is not picked up here.
        userIdx = UserInfoHolder.get().getIdx();
    }

    @Override
    public void load(int page, int pageSize) {
        // Page 1 sends lastId 0, and later pages send the id of the last loaded article. The page
        // number itself is never sent, and size is always 20 whatever pageSize is.
        int lastId = 0;
        if (page > 1) {
            Article last = (Article) kotlin.collections.CollectionsKt.lastOrNull(getList());
            if (last != null) {
                lastId = last.getId();
            }
        }
        // lifeOnMain ties the request to this view model and delivers results on the main thread,
        // which the setValue in onLoadSuccess depends on.
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(RxHttp.post("http://api.app.example/essay/v1/collectList").add("lastId", lastId).add("size", 20)
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class,
                        kotlin.reflect.KTypeProjection.Companion.invariant(Reflection.typeOf(Article.class))))), this);
        scope.subscribe((Consumer<? super Object>) value -> {
            ListResponse<Article> response = (ListResponse<Article>) value;
            maxPage = response.getTotalPage();
            onLoadSuccess(page, response.getList());
        }, (Consumer<? super Throwable>) throwable -> onLoadError(page, throwable));
    }

    @Override
    protected void onLoadSuccess(int page, List freshList) {
        List<Article> currentList = getList();
        // On a refresh the first existing article survives only if its unread count is above zero.
        // For example, [A(unread 2), B] plus fresh [C, D] keeps A ahead of the merged C and D.
        if (page == 1) {
            Article last = (Article) kotlin.collections.CollectionsKt.firstOrNull(currentList);
            currentList.clear();
            if (last != null && last.getUnreadCount() > 0) {
                currentList.add(last);
            }
        }
        CommonUtils.addAllUnique(currentList, freshList);
        currentPage++;
        getLiveData().setValue(currentList);
    }
}
