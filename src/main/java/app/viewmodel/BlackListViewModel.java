/*
 * Loads the blocked users of the current user's room and lets one be unblocked. load fetches the
 * whole list for the room id held by UserInfoHolder and passes it to the paged base tagged with
 * the requested page. removeBlackUser posts the removal, and only when the server answers does it
 * drop the entry from the shown list, update BlackListManager and show a toast.
 */
package app.viewmodel;

import android.app.Application;

import com.rxjava.rxlife.KotlinExtensionKt;

import app.core.BlackListManager;

import app.error.ErrorToaster;

import java.util.List;

import app.http.RxHttp;

import app.live.model.LiveRecord;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import app.util.ToastUtils;

public final class BlackListViewModel extends PagedListViewModel<LiveRecord> {

    public BlackListViewModel(Application application) {
        super(application);
    }

    @Override
    public void load(final int page, int pageSize) {
        // Only the room id is sent, so page serves only to tag the result passed to onLoadSuccess
        // or onLoadError.
        Observable<List<LiveRecord>> query = RxHttp.get("/Living/GetBlackUser").add("roomid", UserInfoHolder.get().getRoomId())
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(LiveRecord.class)))));
        KotlinExtensionKt.lifeOnMain(query, this).subscribe(list -> onLoadSuccess(page, list), throwable -> onLoadError(page, throwable));
    }

    public void removeBlackUser(final LiveRecord black) {
        Observable<String> query = RxHttp.post("/Living/DelBlackUsers").add("roomid", UserInfoHolder.get().getRoomId()).add("useridx", black.getUseridx())
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)));

        // The shown list, BlackListManager and the toast change only after success; on failure the
        // list is left as it was and an error toast is shown.
        KotlinExtensionKt.lifeOnMain(query, this).subscribe(s -> {
            removeFromList(black);
            BlackListManager.INSTANCE.remove(black.getUseridx());
            ToastUtils.showShortResource(R.string.e0);
        }, throwable -> ErrorToaster.showError(throwable, R.string.du));
    }

    private void removeFromList(LiveRecord black) {
        List<LiveRecord> list = getList();
        // Removal relies on LiveRecord equality; the same list instance is set again so that
        // observers are notified, and setValue needs the main thread, where lifeOnMain delivers.
        list.remove(black);
        getLiveData().setValue(list);
    }
}
