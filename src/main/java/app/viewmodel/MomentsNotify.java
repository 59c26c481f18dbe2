package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.util.PrefsHelper;

import app.http.s_2;
import app.http.w_2;

import mf.l_2;

import nf.z_2;

import tf.p_2;

public final class MomentsNotify {
    public static final MomentsNotify INSTANCE = new MomentsNotify();

    private MomentsNotify() {
    }

    public static final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public static void fetchNotifyCount() {
        w_2 request = s_2.j.c("http://api.app.example/GetMomentsNotify");
        request = w_2.M(request, "id",
                String.valueOf(PrefsHelper.readInt("new_dynamic_id", 0)), false, 4, null);
        ParseStatusFunction parseFn = ParseStatusFunction.INSTANCE;
        PostUnreadFunction postFn = PostUnreadFunction.INSTANCE;
        request.k(p_2.f(z_2.k(String.class)))
                .B(value -> parseStatus(parseFn, value))
                .K(value -> dispatch(postFn, value));
    }

    private static Integer parseStatus(l_2 function, Object value) {
        return (Integer) function.invoke(value);
    }

    private static void dispatch(l_2 function, Object value) {
        function.invoke(value);
    }
}
