/*
 * Pages through the current user's essays of the kind set by pageType into PagedListViewModel's
 * list. load posts the type, the page index and a fixed page size of 20, then stores the total
 * page count in maxPage. It hands the items to this class's own onLoadSuccess. That method
 * rebuilds the list on page 1 and appends on later pages, then advances currentPage and publishes
 * the list.
 */
package app.viewmodel;

import android.app.Application;

import kotlin.collections.CollectionsKt;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.http.RxHttp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import app.live.model.Article;
import app.viewmodel2.PagedListViewModel;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class MyEssayListViewModel extends PagedListViewModel<Article> {
    /**
     * Sent as the type field of every request, so it must be set before load to take effect. A new
     * instance starts at 0.
     */
    private int pageType;

    public MyEssayListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * These static bridges let the local callback classes reach onLoadError and maxPage.
     */
    public static final void handleLoadError(MyEssayListViewModel viewModel, int page, Throwable e) {
        viewModel.onLoadError(page, e);
    }

    public static final void setTotalPage(MyEssayListViewModel viewModel, int totalPage) {
        viewModel.maxPage = totalPage;
    }

    private static void dispatchError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void dispatchSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    protected void onLoadSuccess(int page, List data) {
        List mutable = getList();
        if (page == 1) {
            // On the first page keep the previous leading entry while it still has unread items
            Article article = (Article) CollectionsKt.firstOrNull(mutable);
            mutable.clear();
            if (article != null && article.getUnreadCount() > 0) {
                mutable.add(article);
            }
        }
        CommonUtils.addAllUnique(mutable, data);
        // currentPage advances on every successful load, whatever page number was requested.
        this.currentPage++;
        getLiveData().setValue(mutable);
    }

    @Override
    public void load(final int page, int pageSize) {
        // Page index and size are sent as strings, so load(2, ...) posts pageIndex "2" with
        // pageSize "20".
        Observable k = RxHttp.post("http://proxy.example/essay/v2/myEssayList").add("type", String.valueOf(this.pageType)).add("pageIndex", String.valueOf(page)).add("pageSize", "20").toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, kotlin.reflect.KTypeProjection.Companion.invariant(Reflection.typeOf(Article.class)))));
        ObservableLife j = KotlinExtensionKt.lifeOnMain(k, this);
        final class PageSuccessCallback extends Lambda implements Function1 {
            PageSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ListResponse<Article>) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ListResponse<Article> response) {
                // maxPage is set from the response before onLoadSuccess rebuilds and publishes the
                // list.
                MyEssayListViewModel.setTotalPage(MyEssayListViewModel.this, response.getTotalPage());
                MyEssayListViewModel.this.onLoadSuccess(page, response.getList());
            }
        }
        final Function1 successCallback = new PageSuccessCallback();
        Consumer onSuccess = (Object value) -> {
            MyEssayListViewModel.dispatchSuccess(successCallback, value);
        };
        final class PageErrorCallback extends Lambda implements Function1 {
            PageErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable e) {
                MyEssayListViewModel myEssayListViewModel = MyEssayListViewModel.this;
                int i = page;
                Intrinsics.checkNotNullExpressionValue(e, "it");
                MyEssayListViewModel.handleLoadError(myEssayListViewModel, i, e);
            }
        }
        final Function1 errorCallback = new PageErrorCallback();
        j.subscribe(onSuccess, (Object value) -> {
            MyEssayListViewModel.dispatchError(errorCallback, value);
        });
    }

    public final void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
