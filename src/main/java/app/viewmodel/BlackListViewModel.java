package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.e_2;

import app.core.BlackListManager;

import errors.ErrorToaster;

import java.util.List;

import app.http.s_2;
import app.http.w_2;
import app.http.x_2;

import app.live.model.LiveRecord;
import app.live.model.UserSession;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import nf.z_2;

import reactive.n_2;

import tf.l_2;
import tf.p_2;

import app.util.ToastUtils;

public final class BlackListViewModel extends PagedListViewModel<LiveRecord> {

    public BlackListViewModel(Application application) {
        super(application);
    }

    @Override
    public void load(final int page, int pageSize) {
        // The whole blacklist comes in one request. page is not sent and maxPage is never set.
        n_2<List<LiveRecord>> query = x_2.M(s_2.j.b("/Living/GetBlackUser"), "roomid", UserSession.get().getRoomId(), false, 4, null)
                .k(p_2.f(z_2.l(List.class, l_2.c.a(z_2.k(LiveRecord.class)))));
        // Every page call delivers the full list again.
        e_2.j(query, this).c(list -> onLoadSuccess(page, list), throwable -> onLoadError(page, throwable));
    }

    public void removeBlackUser(final LiveRecord black) {
        n_2<String> query = w_2.M(w_2.M(s_2.j.c("/Living/DelBlackUsers"), "roomid",
                UserSession.get().getRoomId(), false, 4, null), "useridx", black.getUseridx(), false, 4, null)
                .k(p_2.f(z_2.k(String.class)));

        e_2.j(query, this).c(s -> {
            // Local list and BlackListManager change only after the server confirms removal.
            removeFromList(black);
            BlackListManager.INSTANCE.removeUser(black.getUseridx());
            ToastUtils.showShortResource(R.string.e0);
        }, throwable -> ErrorToaster.showError(throwable, R.string.du));
    }

    private void removeFromList(LiveRecord black) {
        List<LiveRecord> list = getList();
        // List.remove matches by equals and drops only the first match. It does nothing if the
        // entry is absent.
        list.remove(black);
        // Sets the same list instance again and must run on the main thread.
        getLiveData().setValue(list);
    }
}
