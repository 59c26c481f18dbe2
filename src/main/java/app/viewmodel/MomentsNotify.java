package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.util.PrefsHelper;

import app.http.RxHttp;
import app.http.RxHttpJsonParam;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.TypesJVMKt;

public final class MomentsNotify {
    public static final MomentsNotify INSTANCE = new MomentsNotify();

    private MomentsNotify() {
    }

    public static final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public static void fetchNotifyCount() {
        RxHttpJsonParam request = RxHttp.post("http://api.app.example/GetMomentsNotify");
        request = request.add("id", String.valueOf(PrefsHelper.readInt("new_dynamic_id", 0)));
        ParseStatusFunction parseFn = ParseStatusFunction.INSTANCE;
        PostUnreadFunction postFn = PostUnreadFunction.INSTANCE;
        request.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class)))
                .map(value -> parseStatus(parseFn, value))
                .subscribe(value -> dispatch(postFn, value));
    }

    private static Integer parseStatus(Function1 function, Object value) {
        return (Integer) function.invoke(value);
    }

    private static void dispatch(Function1 function, Object value) {
        function.invoke(value);
    }
}
