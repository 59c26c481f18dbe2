package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ScopeViewModel;

import java.util.List;

import app.http.RxHttp;
import app.live.model.ActivityInfo;
import app.live.model.UserInfoHolder;
import io.reactivex.rxjava3.core.Observable;
import response.ListResponse;

/**
 * The user's running activities, from the same request that ActivityListDialogFragment.fetchAndShow makes;
 * the room shows its activity entry while the list is not empty.
 */
public final class UserViewModel extends ScopeViewModel {
    private MutableLiveData<List<ActivityInfo>> activityList;

    public UserViewModel(Application application) {
        super(application);
    }

    /** Loaded once, on the first call; a failed request leaves the value unset. */
    public MutableLiveData<List<ActivityInfo>> getActivityList() {
        if (activityList == null) {
            activityList = new MutableLiveData<>();
            Observable<ListResponse<ActivityInfo>> request = RxHttp.get("/Living/GetTispActive")
                    .add("useridx", UserInfoHolder.get().getIdx())
                    .toObservable(TypeToken.getParameterized(ListResponse.class, ActivityInfo.class).getType());
            KotlinExtensionKt.life(request.map(ListResponse::getList), this)
                    .subscribe(activityList::postValue, throwable -> { });
        }
        return activityList;
    }
}
