package error;

import android.app.Activity;

import app.error.ErrorToaster;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error callback of an activity's requests: shows the failure as a toast (the server's message
 * when it sent one) unless the activity is already closing.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    private final Activity activity;

    public ErrorConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        if (activity.isFinishing()) {
            return;
        }
        ErrorToaster.show(throwable);
    }
}
