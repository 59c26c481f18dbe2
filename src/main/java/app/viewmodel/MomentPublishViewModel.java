package app.viewmodel;

import android.app.Application;

import rxhttp.wrapper.entity.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.http.RxHttp;

import app.live.model.UserInfoHolder;
import app.viewmodel2.DialogViewModel;

import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import kotlin.reflect.TypesJVMKt;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 动态发布
 */
public final class MomentPublishViewModel extends DialogViewModel {

    /**
     * Sent with every publish. It stays 0 until setFamilyId is called.
     */
    private long familyId;

    /**
     * The request is only built and returned here; the caller subscribes and handles the result.
     * Each file is sent under "picture", and progress goes to the given consumer.
     */
    public final Observable<String> publishMoment(Map<String, ? extends Object> param, ArrayList<File> fileList, Consumer<Progress> progress) {
        Observable myParam = RxHttp.Companion.postForm("http://server.example/AddMoments").K("useridx", UserInfoHolder.get().getIdx()).K("familyId", this.familyId)
                .L(param).R("picture", fileList).U().k(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))).W(progress);
        Observable flowable = myParam;
        return flowable;
    }

    public MomentPublishViewModel(Application application) {
        super(application);
    }

    public final void setFamilyId(long familyId) {
        this.familyId = familyId;
    }
}
