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
import app.http.w_2;

import kotlin.jvm.internal.Reflection;

import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class CollectListViewModel extends PagedListViewModel {
    public CollectListViewModel(Application application) {
        super(application);
    }

    private long userIdx;

    {
        userIdx = UserInfoHolder.get().getIdx();
    }

    @Override
    public void load(int page, int pageSize) {
        int lastId = 0;
        if (page > 1) {
            Article last = (Article) kotlin.collections.CollectionsKt.U(getList());
            if (last != null) {
                lastId = last.getId();
            }
        }
        ObservableLife scope = KotlinExtensionKt.j(w_2.M(w_2.M(RxHttp.j.c("http://api.app.example/essay/v1/collectList"),
                        "lastId", lastId, false, 4, null),
                        "size", 20, false, 4, null)
                .k(kotlin.reflect.TypesJVMKt.f(Reflection.l(ListResponse.class,
                        kotlin.reflect.KTypeProjection.c.a(Reflection.k(Article.class))))), this);
        scope.c((Consumer<? super Object>) value -> {
            ListResponse<Article> response = (ListResponse<Article>) value;
            totalPage = response.getTotalPage();
            deliverList(page, response.getList());
        }, (Consumer<? super Throwable>) throwable -> reportError(page, throwable));
    }

    @Override
    protected void deliverList(int page, List freshList) {
        List<Article> currentList = getList();
        if (page == 1) {
            Article last = (Article) kotlin.collections.CollectionsKt.L(currentList);
            currentList.clear();
            if (last != null && last.getUnreadCount() > 0) {
                currentList.add(last);
            }
        }
        CommonUtils.appendList(currentList, freshList);
        currentPage++;
        getLiveData().setValue(currentList);
    }
}
