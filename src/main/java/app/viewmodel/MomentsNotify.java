package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.util.PrefsHelper;

import app.http.RxHttp;
import app.http.w_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.TypesJVMKt;

public final class MomentsNotify {
    public static final MomentsNotify INSTANCE = new MomentsNotify();

    private MomentsNotify() {
    }

    public static final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public static void fetchNotifyCount() {
        w_2 request = RxHttp.j.c("http://api.app.example/GetMomentsNotify");
        request = w_2.M(request, "id",
                String.valueOf(PrefsHelper.readInt("new_dynamic_id", 0)), false, 4, null);
        ParseStatusFunction parseFn = ParseStatusFunction.INSTANCE;
        PostUnreadFunction postFn = PostUnreadFunction.INSTANCE;
        request.k(TypesJVMKt.f(Reflection.k(String.class)))
                .B(value -> parseStatus(parseFn, value))
                .K(value -> dispatch(postFn, value));
    }

    private static Integer parseStatus(Function1 function, Object value) {
        return (Integer) function.invoke(value);
    }

    private static void dispatch(Function1 function, Object value) {
        function.invoke(value);
    }
}
