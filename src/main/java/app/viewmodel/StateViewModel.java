/*
 * Holds two LiveData values for a dialog, an EggResult and a FreeQuota. Other code sets and
 * observes them; this class makes no requests.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.live.model.EggResult;
import app.live.model.FreeQuota;
import app.viewmodel2.DialogViewModel;

public final class StateViewModel extends DialogViewModel {
    private final MutableLiveData<EggResult> valueData = new MutableLiveData<>();
    /**
     * Unlike valueData this field is not final, but nothing in this class reassigns it, so
     * observers from getListData stay attached to the same instance.
     */
    private MutableLiveData<FreeQuota> listData = new MutableLiveData<>();

    public StateViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public final MutableLiveData<EggResult> getValueData() {
        return this.valueData;
    }

    public final MutableLiveData<FreeQuota> getListData() {
        return this.listData;
    }
}
