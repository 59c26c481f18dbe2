/*
 * Shares one ArticleDraft through a LiveData for a dialog. It has no logic of its own, so the code
 * that sets the value and the code that observes it communicate only through getLiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.live.model.ArticleDraft;
import app.viewmodel2.DialogViewModel;

public final class ValueViewModel extends DialogViewModel {
    private final MutableLiveData<ArticleDraft> liveData = new MutableLiveData<>();

    public ValueViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public final MutableLiveData<ArticleDraft> getLiveData() {
        return liveData;
    }
}
