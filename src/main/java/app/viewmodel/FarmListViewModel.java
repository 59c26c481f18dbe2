/*
 * Loads pages of FarmUserInfo with a backend POST for the user given to setUserId and the room the
 * application currently holds, and feeds the results to the paging base class. Each response's
 * total page count is stored in maxPage before the page is handed on. Failures are reported with
 * the same start index.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.http.RxHttp;

import app.live.model.FarmUserInfo;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import app.base.LiveApplication;

import response.ListResponse;

public final class FarmListViewModel extends PagedListViewModel<FarmUserInfo> {
    /**
     * Stays 0 until setUserId is called, so set it before the first load.
     */
    private long userId;

    public FarmListViewModel(Application app) {
        super(app);
    }

    /**
     * 加载数据
     */
    @Override
    public void load(int startIndex, int reload) {
        // The Kotlin type reflection builds the generic ListResponse<FarmUserInfo> type so the
        // parser returns typed items; startIndex goes out as the page parameter and reload is not
        // sent.
        KotlinExtensionKt.lifeOnMain(RxHttp.post("http://proxy.backend.example/GetFarmList")
                .addParam("page", startIndex)
                .addParam("useridx", String.valueOf(userId))
                .addParam("roomid", String.valueOf(LiveApplication.getInstance().getRoomInfo().getRoomId()))
                .<ListResponse<FarmUserInfo>>toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(FarmUserInfo.class)))))
                , this)
                .subscribe(listResponse -> {
                    // Stored before onLoadSuccess so the base class can use the updated page limit
                    // while handling this page.
                    maxPage = listResponse.getTotalPage();
                    onLoadSuccess(startIndex, listResponse.getList());
                }, throwable -> {
                    onLoadError(startIndex, throwable);
                });
    }

    public final void setUserId(long v) {
        this.userId = v;
    }
}
