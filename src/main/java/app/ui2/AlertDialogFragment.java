/*
 * Shows an alert with a title and message from string resources that neither back press nor an
 * outside touch can close.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jx.lv.gt.R;

public class AlertDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.is)
                .setMessage(R.string.iq)
                .setCancelable(false)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DialogFragment pushes its own cancelable flag onto the dialog, so without this call the
        // builder's setting would be overridden.
        setCancelable(false);
    }
}
