package app.viewmodel;

import android.app.Application;

import gi.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.http.RxHttp;

import app.live.model.UserSession;
import app.viewmodel2.DialogViewModel;

import nf.Reflection;

import reactive.n_2;

import tf.p_2;

import app.functional.Consumer;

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
    public final n_2<String> publishMoment(Map<String, ? extends Object> param, ArrayList<File> fileList, Consumer<Progress> progress) {
        n_2 myParam = RxHttp.Companion.postForm("http://server.example/AddMoments").K("useridx", UserSession.get().getIdx()).K("familyId", this.familyId)
                .L(param).R("picture", fileList).U().k(p_2.f(Reflection.k(String.class))).W(progress);
        n_2 flowable = myParam;
        return flowable;
    }

    public MomentPublishViewModel(Application application) {
        super(application);
    }

    public final void setFamilyId(long familyId) {
        this.familyId = familyId;
    }
}
