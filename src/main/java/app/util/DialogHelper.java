/*
 * Shows one fixed confirmation dialog and dismisses open dialogs or dialog fragments. The
 * confirmation's click listener does nothing, so a button press runs no action here and the caller
 * gets no answer back.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import jx.lv.gt.R;

import app.ui2.MessageDialogFragment;

public class DialogHelper {

    /**
     * Builds the dialog from four string resources, resolving the second to text first, shows it
     * on the given manager, and always returns true.
     */
    public static boolean showConfirmDialog(FragmentManager fragmentManager, Context context) {
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(R.string.a46,
                context.getResources().getString(R.string.vv), R.string.u0, R.string.mz);

        dialogFragment.setClickListener((dialog, which) -> DialogHelper.ignoreDialogClick(dialog, which));
        dialogFragment.show(fragmentManager);

        return true;
    }

    private static void ignoreDialogClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * Null or empty varargs return at once. Null entries and dialogs that are not showing are
     * skipped, so any mix can be passed.
     */
    public static void dismissDialogs(Dialog... dialogs) {
        if (dialogs == null || dialogs.length == 0) {
            return;
        }
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A null manager returns at once. dismissAllowingStateLoss lets this run after the activity
     * has saved its state without throwing.
     */
    public static void dismissDialogFragments(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }

        // Only dialog fragments that show as dialogs are dismissed: the app's pages share their
        // base class (BaseFragment) but sit in a container. A null or empty list ends early.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (CommonUtils.isEmptyList(fragments)) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof androidx.fragment.app.DialogFragment)
                    || !((androidx.fragment.app.DialogFragment) fragment).getShowsDialog()) {
                continue;
            }
            ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
