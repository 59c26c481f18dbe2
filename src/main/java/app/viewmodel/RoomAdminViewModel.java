/*
 * Holds the live room's administrator list. load fetches all admins for the current user's room in
 * one GET, and removeAdmin drops one entry locally. The reply is a plain list with no paging
 * totals, so ListSuccess forwards it straight to onLoadSuccess and maxPage is never written here.
 * ListError passes failures with their page to onLoadError.
 */
package app.viewmodel;

import android.app.Application;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import java.util.List;

import app.http.RxHttp;

import app.live.model.JoinedRoomUser;
import app.live.model.UserInfoHolder;
import app.viewmodel2.PagedListViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 直播间管理员列表
 */
public final class RoomAdminViewModel extends PagedListViewModel<JoinedRoomUser> {

    public RoomAdminViewModel(Application application) {
        super(application);
    }

    @Override
    public void load(int page, int size) {
        // The only query parameter is the room id from UserInfoHolder; page and size are not sent.
        // The reply is parsed as List<JoinedRoomUser>.
        Observable request = RxHttp.get("/Living/GetRoomAdministrator").add("roomid", UserInfoHolder.get().getRoomId()).toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(JoinedRoomUser.class)))));
        Observable flowable = request;
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(flowable, this);
        Function1 onSuccess = new ListSuccess(page);
        // lifeOnMain binds the subscription to this view model and delivers results on the main
        // thread.
        rxLifeScope.subscribe((Consumer) obj -> consumeAdminResult(onSuccess, obj), obj -> consumeAdminError(new ListError(page), obj));
    }

    /**
     * List.remove(Object) drops the first element equal to the given user and does nothing if none
     * match; the same list instance is then posted.
     */
    public final void removeAdmin(JoinedRoomUser black) {//从管理员列表内移除
        List listData = getList();
        listData.remove(black);
        // postValue hands the update to the main thread, so this may be called from a background
        // thread.
        getLiveData().postValue(listData);
    }

    private static void consumeAdminResult(Function1 fn, Object o) {
        fn.invoke(o);
    }

    private static void consumeAdminError(Function1 fn, Object o) {
        fn.invoke(o);
    }

    public static void forwardList(RoomAdminViewModel vm, int page, List list) {
        vm.onLoadSuccess(page, list);
    }

    public static void forwardError(RoomAdminViewModel vm, int page, Throwable e) {
        vm.onLoadError(page, e);
    }

    class ListSuccess extends Lambda implements Function1 {
        private final int page;

        ListSuccess(int page) {
            super(1);
            this.page = page;
        }

        public void invoke(List resp) {
            forwardList(RoomAdminViewModel.this, page, resp);
        }

        @Override
        public Object invoke(Object item) {
            this.invoke((List) item);
            return Unit.INSTANCE;
        }
    }

    class ListError extends Lambda implements Function1 {
        private final int page;

        @Override
        public Object invoke(Object o) {
            this.invoke((Throwable) o);
            return Unit.INSTANCE;
        }

        ListError(int page) {
            super(1);
            this.page = page;
        }

        public void invoke(Throwable err) {
            forwardError(RoomAdminViewModel.this, page, err);

        }
    }
}
