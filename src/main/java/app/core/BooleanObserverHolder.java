/*
 * Holds one process-wide Boolean LiveData and at most one observer attached to it at a time.
 * observeFlag detaches the observer stored by the previous call before storing and attaching the
 * new one, so flag changes reach only the most recent observer.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class BooleanObserverHolder
{
    private static Observer<Boolean> flagObserver;
    private static MutableLiveData<Boolean> flagLiveData;
    
    static {
        BooleanObserverHolder.flagLiveData = new MutableLiveData();
    }
    
    // Replaces the previously registered observer with the given one.
    public static void observeFlag(final Observer<Boolean> flagObserver) {
        BooleanObserverHolder.flagLiveData.removeObserver(BooleanObserverHolder.flagObserver);
        BooleanObserverHolder.flagObserver = flagObserver;
        // observeForever is not bound to a lifecycle, so this observer stays attached until the
        // next observeFlag call removes it.
        BooleanObserverHolder.flagLiveData.observeForever(flagObserver);
    }
}
