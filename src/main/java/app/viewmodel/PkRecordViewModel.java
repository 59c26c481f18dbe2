/*
 * Loads the current user's PK records page by page, filtered by type, and publishes the overall
 * standing alongside them. Each response sets standing, then maxPage, then hands its list to
 * onLoadSuccess, so standing holds the value of the latest page loaded.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.http.RxHttp;

import app.live.model.PkSettlement;
import app.live.model.PkStandingPage;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

public final class PkRecordViewModel extends PagedListViewModel<PkSettlement> {

    /**
     * Sent as "type" on each load; setType does not reload, so a new value applies from the next
     * load.
     */
    private int type = 1;
    private final MutableLiveData<PkStandingPage.PkStanding> standing = new MutableLiveData<>();

    public PkRecordViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(final int page, int pageSize) {
        Observable<PkStandingPage> query = RxHttp.post("PkInfo/GetMyPkRecords").add("useridx", UserInfoHolder.get().getIdx()).add("type", type).add("page", page)
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(PkStandingPage.class)));
        KotlinExtensionKt.lifeOnMain(query, this).subscribe(standingPage -> {
            // Replaced on every page, later pages included.
            getStanding().setValue(standingPage.getStanding());
            maxPage = standingPage.getTotalPage();
            onLoadSuccess(page, standingPage.getList());
        }, throwable -> onLoadError(page, throwable));
    }

    public MutableLiveData<PkStandingPage.PkStanding> getStanding() {
        return standing;
    }

    public void setType(int type) {
        this.type = type;
    }
}
