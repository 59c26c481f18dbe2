package app.viewmodel2;

import android.app.Application;

import androidx.fragment.app.DialogFragment;

import com.rxjava.rxlife.ScopeViewModel;

public class DialogViewModel extends ScopeViewModel {

    public DialogViewModel(Application application) {
        super(application);
    }

    /**
     * Skips a null array and null entries, and dismisses every other given fragment.
     */
    protected final void dismiss(DialogFragment... fragment) {
        if (fragment != null && fragment.length != 0) {
            for (DialogFragment dialog : fragment) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
