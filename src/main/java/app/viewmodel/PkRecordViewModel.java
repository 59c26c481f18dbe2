package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.e_2;

import app.http.s_2;
import app.http.w_2;

import app.live.model.PkSettlement;
import app.live.model.PkStandingPage;
import app.live.model.UserSession;
import app.viewmodel2.PagedListViewModel;

import nf.z_2;

import reactive.n_2;

import tf.p_2;

public final class PkRecordViewModel extends PagedListViewModel<PkSettlement> {

    /**
     * Defaults to 1. setType takes effect on the next load only.
     */
    private int type = 1;
    private final MutableLiveData<PkStandingPage.PkStanding> standing = new MutableLiveData<>();

    public PkRecordViewModel(Application app) {
        super(app);
    }

    @Override
    public void load(final int page, int pageSize) {
        // page is sent but pageSize is not, so the server's page size applies.
        n_2<PkStandingPage> query = w_2.M(w_2.M(w_2.M(s_2.j.c("PkInfo/GetMyPkRecords"), "useridx",
                UserSession.get().getIdx(), false, 4, null), "type", type, false, 4, null), "page", page, false, 4, null)
                .k(p_2.f(z_2.k(PkStandingPage.class)));
        e_2.j(query, this).c(standingPage -> {
            // Standing is refreshed from every page, including later ones, before the page's items
            // are delivered.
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
