package dialog;

import android.os.Bundle;

import app.binding.PkDfBinding;
import app.fragment.BaseFragment;
import app.live.model.PkRequest;

import io.reactivex.rxjava3.disposables.Disposable;

import jx.lv.gt.R;

/**
 * The PK dialog of a live room. LiveRoomFragment hands it the answer to a PK request and stops its
 * countdown when the PK starts.
 */
public final class PkDialog extends BaseFragment<PkDfBinding> {
    private Disposable countdown;

    /** The other side answered: the wait is over. */
    public final void onPkResponse(PkRequest response) {
        stopCountdown();
    }

    public final void stopCountdown() {
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.pk_df);
    }

    @Override
    public void onDestroy() {
        stopCountdown();
        super.onDestroy();
    }
}
