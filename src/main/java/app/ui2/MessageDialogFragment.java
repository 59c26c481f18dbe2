/*
 * Shows an AlertDialog with an optional title, a message and two buttons. newInstance packs the
 * values into arguments, onCreate copies them into fields, and onCreateDialog builds the dialog
 * from those fields. The arguments must therefore be set before the fragment is created.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MessageDialogFragment extends DialogFragment {
    private int titleRes;
    private int negativeTextRes;
    private int positiveTextRes;
    private String message;
    /**
     * Shared by both buttons; the which argument tells them apart. It is kept only in this field,
     * not in the arguments, so it has to be set on each instance before the dialog is built.
     */
    private DialogInterface.OnClickListener clickListener;

    /**
     * A zero negative or positive resource is replaced by the platform cancel or ok string, so
     * callers can pass 0 to get the defaults. A zero title is kept and means the dialog has no
     * title.
     */
    public static MessageDialogFragment newInstance(int titleRes, String message, int negativeRes, int positiveTextRes) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", titleRes);
        args.putString("message", message);
        args.putInt("cancel", negativeRes == 0 ? android.R.string.cancel : negativeRes);
        args.putInt("ok", positiveTextRes == 0 ? android.R.string.ok : positiveTextRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(this.message)
                .setNegativeButton(this.negativeTextRes, clickListener)
                .setPositiveButton(this.positiveTextRes, clickListener);
        if (this.titleRes != 0) {
            builder.setTitle(this.titleRes);
        }
        return builder.create();
    }

    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Tags the fragment with its simple class name. commit throws if the manager's state has
        // already been saved.
        transaction.add(this, getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the fields keep their default values.
        if (args != null) {
            this.titleRes = args.getInt("title");
            this.message = args.getString("message");
            this.negativeTextRes = args.getInt("cancel");
            this.positiveTextRes = args.getInt("ok");
        }
    }

}
