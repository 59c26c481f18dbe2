package app.viewmodel2;

import android.app.Application;

import androidx.fragment.app.e_2;

import com.rxjava.rxlife.p_2;

public class DialogViewModel extends p_2 {

    public DialogViewModel(Application application) {
        super(application);
    }

    /**
     * Skips a null array and null entries, and calls O2 on every other given fragment.
     */
    protected final void dismiss(e_2... fragment) {
        if (fragment != null && fragment.length != 0) {
            for (e_2 dialog : fragment) {
                if (dialog != null) {
                    dialog.O2();
                }
            }
        }
    }
}
