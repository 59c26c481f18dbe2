/*
 * Keeps the set of blocked user ids in LiveData and syncs it with the server for the current room.
 * do_lookback loads the server list and replaces the set. removeBlackUser deletes on the server
 * first and then locally. addBlackUser only updates locally and publishes the id through
 * lastBlackUser. The same set instance is mutated and re-published with setValue, which must run
 * on the main thread, so server results are observed there.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import app.error.ErrorToaster;
import app.util.ToastUtils;

import java.util.HashSet;
import java.util.List;

import app.live.model.LiveRecord;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

/** 对用户实施社交拉黑操作，并提供相关接口来管理已被拉黑的用户信息。 */
public final class BlackListManager {

    public static final BlackListManager INSTANCE = new BlackListManager();

    private BlackListManager() {
    }

    /**
     * Most recent id blocked through addBlackUser; several getters expose it.
     */
    private static final MutableLiveData<Long> lastBlackUser = new MutableLiveData<>();
    private static final MutableLiveData<HashSet<Long>> blackList = new MutableLiveData<>();
    /**
     * Holds the blacklist request so do_lookback does not start another while it is still active.
     */
    private static io.reactivex.rxjava3.disposables.Disposable disposable;

    /**
     * Refills the existing set, so the server list fully replaces local entries; duplicate ids
     * collapse into one.
     */
    private static void replaceBlackList(List<LiveRecord> list) {
        HashSet<Long> set = getBlackSet();
        set.clear();
        for (LiveRecord i : list) {
            set.add(i.getUseridx());
        }
        blackList.setValue(set);
    }

    /**
     * When nothing has been published yet, a fresh set is returned but not stored, so reads see it
     * empty and only a later setValue keeps it.
     */
    private static HashSet<Long> getBlackSet() {
        HashSet<Long> set = blackList.getValue();
        if (set == null) {
            set = new HashSet<>();
        }
        return set;
    }

    public void add(long idx) {
        HashSet<Long> set = getBlackSet();
        set.add(idx);
        blackList.setValue(set);
    }

    public void remove(long idx) {
        HashSet<Long> set = getBlackSet();
        // Publishes only when the id was present, so removing an unknown id notifies no observer.
        if (set.remove(idx)) {
            blackList.setValue(set);
        }
    }


    /** 订阅黑名单列表，加载最新的黑名单 */
    public static void do_lookback () {
        if (!com.rxjava.rxlife.RxLife.isDisposed(disposable)) {
            return;
        }
        // Errors are ignored, leaving the current set as it was.
        disposable = app.http.RxHttp.get("/Living/GetBlackUser").add("roomid", UserInfoHolder.get().getRoomId())
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(kotlin.jvm.internal.Reflection.mutableCollectionType(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(LiveRecord.class))))))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> BlackListSyncHandler.INSTANCE.invoke(o), e -> { });
    }

    private static final class BlackListSyncHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final BlackListSyncHandler INSTANCE = new BlackListSyncHandler();

        private BlackListSyncHandler() {
            super(1);
        }

        public final void onBlackListLoaded( List<LiveRecord> list) {
            BlackListManager.replaceBlackList(list);
        }

        @Override
        public Object invoke(Object o) {
            onBlackListLoaded((List) o);
            return kotlin.Unit.INSTANCE;
        }
    }

    public static boolean isBlocked(long userIdx) {
        HashSet<Long> set = getBlackSet();
        return set.contains(userIdx);
    }

    public static void removeBlackUser(final long idx) {
        // The local set changes and the confirmation toast appears only after the server accepts
        // the deletion; failures go to BlackListErrorHandler.
        app.http.RxHttp.post("/Living/DelBlackUsers").add("roomid", UserInfoHolder.get().getRoomId())
                        .add("useridx", idx)
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(kotlin.jvm.internal.Reflection.typeOf(String.class)))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    BlackListManager.INSTANCE.remove(idx);
                    ToastUtils.showShortResource( R.string.e0);
                }, e -> BlackListErrorHandler.INSTANCE.invoke(e));
    }

    public static void clearBlackList() {
        // Unlike getBlackSet, this does nothing when no set exists yet, so no empty value gets
        // published.
        HashSet<Long> set = blackList.getValue();
        if (set == null) return;
        set.clear();
        blackList.setValue(set);
    }

    public static void addBlackUser(final long idx) {
        // just(idx) with observeOn moves the update to the main thread, so the setValue inside add
        // is valid from any caller thread.
        io.reactivex.rxjava3.core.Observable.just(idx)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(val -> {
                    BlackListManager.INSTANCE.add(idx);
                    getLastBlockedUserIdx().postValue(val);
                });
    }

    /** isBlocked, getLastBlockedUserIdx: under the names RoomActivity and UserDynamicFragment call them by. */
    public static boolean isBlacklisted(long userIdx) {
        return isBlocked(userIdx);
    }

    public static MutableLiveData<Long> blacklistChanges() {
        return getLastBlockedUserIdx();
    }

    public static MutableLiveData<Long> getBlockedByMe() {
        return getLastBlockedUserIdx();
    }

    public static MutableLiveData<Long> getLastBlockedUserIdx() {
        return lastBlackUser;
    }

    private static final class BlackListErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final BlackListErrorHandler INSTANCE = new BlackListErrorHandler();

        private BlackListErrorHandler() {
            super(1);
        }

        public final void invoke( Throwable th) {
            ErrorToaster.show(th, R.string.du);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Throwable) o);
            return kotlin.Unit.INSTANCE;
        }
    }

    public boolean isBlackListEmpty() {
        return getBlackSet().isEmpty();
    }
}
