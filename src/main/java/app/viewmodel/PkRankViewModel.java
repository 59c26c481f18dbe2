/*
 * Shows the ranking of one PK for one user as a single page. The caller sets pkId and userId
 * before a load; both default to 0. load posts them, replaces a failed request with an empty
 * RankResult2, pads the list with blank UserBrief entries up to three, and marks the requested
 * page as the last.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.ArrayList;
import java.util.List;

import app.http.RxHttp;

import app.live.model.RankResult2;
import app.live.model.UserBrief;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;

import response.ListResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

public final class PkRankViewModel extends PagedListViewModel<UserBrief> {

    /**
     * Read when the request is built, so a change takes effect on the next load only.
     */
    private int pkId;
    private long userId;

    public PkRankViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(final int page, int pageSize) {
        Observable<ListResponse<UserBrief>> request = RxHttp.post("PkInfo/GetPkRankById").add("useridx", userId).add("pkid", pkId)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(UserBrief.class)))));
        // On failure an empty page is shown; the ranking always holds at least three entries
        Observable<ListResponse<UserBrief>> query = request
                .onErrorReturn(throwable -> {
                    ListResponse<UserBrief> list = new RankResult2<>();
                    list.setList(new ArrayList<UserBrief>());
                    return list;
                })
                .map(it -> {
                    // Example: one entry returned gives two blank UserBrief appended for three in
                    // all; five entries are left unchanged.
                    while (it.getList().size() < 3) {
                        List<UserBrief> list = it.getList();
                        list.add(new UserBrief());
                    }
                    return it;
                });
        KotlinExtensionKt.lifeOnMain(query, this).subscribe(it -> {
            // The whole ranking comes back in one response, so this page is marked as the last
            // before onLoadSuccess delivers it.
            maxPage = page;
            onLoadSuccess(page, it.getList());
        }, throwable -> onLoadError(page, throwable));
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
