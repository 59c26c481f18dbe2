/*
 * Loads one page of ranking entries from the "/Rank/totalRankData" endpoint and hands each result
 * or error to the paged-list base class. Requests are filtered by the rank type and time type held
 * in this object, so the setters must be called before load for a new filter to apply. The request
 * is tied to this ViewModel's lifecycle.
 */
package app.viewmodel;

import android.app.Application;

import app.http.RxHttp;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.live.model.RankEntry;
import app.viewmodel2.PagedListViewModel;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;
import response.ListResponse;

/**
 * 榜单数据
 */
public final class RankListViewModel extends PagedListViewModel<RankEntry> {
    public RankListViewModel(Application application) {
        super(application);
    }

    /**
     * The Kotlin reflection call builds the generic type ListResponse<RankEntry> so the body can
     * be parsed into that type; a failure goes to onLoadError with the same page number.
     */
    @Override
    public void load(int page, int pageSize) {
        // 绑定到当前 ViewModel 的生命周期
        KotlinExtensionKt.lifeOnMain(RxHttp.get("/Rank/totalRankData")
                .add("ranktype", rankType)
                .add("timetype", timeType)
                .add("page", page)
                .add("pagesize", 20)
                .<ListResponse<RankEntry>>toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(RankEntry.class))))), this)
                .subscribe(response -> {
                    // maxPage is set before onLoadSuccess runs, so any use of it there already
                    // sees this response's page count.
                    maxPage = response.getTotalPage();
                    onLoadSuccess(page, response.getList());
                }, throwable -> onLoadError(page, throwable));
    }

    /**
     * Starts at 1, while rankType starts at the int default of 0.
     */
    private int timeType = 1;//时间分组

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    // 分类
    private int rankType;

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
