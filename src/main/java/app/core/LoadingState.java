package app.core;

import androidx.lifecycle.MutableLiveData;

public class LoadingState {
    private static LoadingState instance;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private Boolean requested;


    static public LoadingState getInstance() {
        if (instance == null) {
            synchronized (LoadingState.class) {
                if (instance == null) {
                    instance = new LoadingState();
                }
            }
        }

        return instance;
    }

    /**
     * postValue allows calls from any thread. The post is skipped when the last requested value
     * already equals the request, so posts still pending are taken into account.
     */
    private synchronized void setLoading(boolean isLoading) {
        Boolean isRingShow = requested;
        if (isRingShow == null || !isRingShow.equals(isLoading)) {
            requested = isLoading;
            loading.postValue(isLoading);
        }
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /** getLoading, under the name LiveApplication calls it by. */
    public MutableLiveData<Boolean> getState() {
        return loading;
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void showLoading() {
        setLoading(true);
    }
}
