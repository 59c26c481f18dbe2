/*
 * Builds the multipart request that publishes a moment with attached pictures and reports upload
 * progress. The familyId set through setFamilyId is sent with every request and is 0 if it was
 * never set.
 */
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

    private long familyId;

    /**
     * Returns the request without subscribing, so nothing is sent until the caller subscribes.
     * Entries from param follow useridx and familyId, every file goes under the "picture" field,
     * and progress is delivered on the main thread.
     */
    public final Observable<String> publishMoment(Map<String, ? extends Object> param, ArrayList<File> fileList, Consumer<Progress> progress) {
        Observable myParam = RxHttp.postForm("http://server.example/AddMoments").add("useridx", UserInfoHolder.get().getIdx()).add("familyId", this.familyId)
                .addAll(param).addFiles("picture", fileList).setMultiForm().toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(String.class))).onMainProgress(progress);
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
