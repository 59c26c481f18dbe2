/*
 * Every member is static, and each request's state lives in its own Builder. The host builds a
 * request with with, from or builder and calls request(), which finds the activity through
 * PermissionUtils.getActivity2. If everything is already held, it reports the result at once.
 * Otherwise it asks the system, first through a rationale dialog when one is set and advised. The
 * host passes the system's answer to onRequestPermissionsResult or one of its aliases, which
 * splits it into granted and denied lists for the callbacks. A host that is denied can then call
 * showDeniedDialog to offer the settings page, which comes back under SETTINGS_REQUEST_CODE.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for activities and fragments: checks, requests (with a rationale dialog where the
 * system advises one), the dispatch of the results to {@link PermissionCallbacks}, and the dialog that
 * leads to the app's settings page once a permission is denied for good.
 */
public final class PermissionHelper {

    /** The request code the settings page returns with, in the host's onActivityResult. */
    public static final int SETTINGS_REQUEST_CODE = 16061;

    /**
     * The class only holds static helpers, so it is never instantiated.
     */
    private PermissionHelper() {
    }

    /** Implemented by the activity or fragment that asks; called from the result dispatch. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Below Marshmallow, as PermissionUtils judges it, every permission counts as held. Otherwise
     * it returns false at the first permission that is not granted, and true for an empty list.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (!PermissionUtils.isOverMarshmallow()) return true;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Builder with(Object host) {
        return new Builder(host);
    }

    /**
     * Same as with; builder below is another name for it.
     */
    public static Builder from(Object host) {
        return with(host);
    }

    public static Builder builder(Object host) {
        return with(host);
    }

    /** One request: host, request code, permissions and the rationale shown before asking again. */
    public static final class Builder {
        private final Object host;
        /**
         * Stays 0 unless set, so a request that never sets a code reports to the callbacks with
         * code 0.
         */
        private int requestCode;
        /**
         * Starts empty: request() then finds everything "held" and dispatches empty arrays, so no
         * callback runs.
         */
        private String[] permissions = new String[0];
        private String rationale;

        Builder(Object host) {
            this.host = host;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            return requestCode(requestCode);
        }

        public Builder permissions(String... permissions) {
            // The varargs array is stored as given and is used for the check, the request and the
            // dispatch.
            this.permissions = permissions;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            return permissions(permissions);
        }

        public Builder rationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setRationale(String rationale) {
            return rationale(rationale);
        }

        /**
         * Does nothing when the host resolves to no activity, and then no callback is called
         * either.
         */
        public void request() {
            Activity activity = PermissionUtils.getActivity2(host);
            if (activity == null) return;
            if (hasPermissions(activity, permissions)) {
                // Already held: the host hears of it as of a granted request.
                int[] results = new int[permissions.length];
                // Every entry is granted, so the dispatch calls onPermissionsGranted with the
                // whole list and never onPermissionsDenied.
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                onRequestPermissionsResult(host, requestCode, permissions, results);
                return;
            }
            // The rationale is due if at least one permission advises it, because the flags are
            // OR-ed together.
            boolean showRationale = false;
            for (String perm : permissions) {
                showRationale |= PermissionUtils.shouldShowRationale(host, perm);
            }
            // With no rationale text, the code asks directly even when the system advises a
            // rationale.
            if (showRationale && rationale != null) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> ask())
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                            // Cancel reports every requested permission as denied, in a new
                            // mutable list, without asking the system.
                            if (host instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode,
                                        new ArrayList<>(Arrays.asList(permissions)));
                            }
                        })
                        .show();
            } else {
                ask();
            }
        }

        private void ask() {
            // A fragment host asks through the fragment, so the answer reaches the fragment's own
            // onRequestPermissionsResult; any other host asks through its activity.
            if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(permissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(PermissionUtils.getActivity2(host), permissions, requestCode);
            }
        }
    }

    /** Splits the results into granted and denied and tells the host (if it implements PermissionCallbacks). */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // The loop stops at the shorter array. For permissions [A, B] with results [GRANTED], A is
        // granted and B lands in neither list.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Without callbacks the split is computed but nobody is told.
        if (!(host instanceof PermissionCallbacks)) return;
        PermissionCallbacks callbacks = (PermissionCallbacks) host;
        // Granted is reported before denied, and each only when it is non-empty, so a mixed answer
        // calls both.
        if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
    }

    /**
     * This method and the next two only forward to onRequestPermissionsResult.
     */
    public static void handleResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(host, requestCode, permissions, grantResults);
    }

    public static void handleRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(host, requestCode, permissions, grantResults);
    }

    public static void dispatchResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(host, requestCode, permissions, grantResults);
    }

    /**
     * After a denial: where a permission was denied for good (the system advises no rationale any more),
     * shows the dialog whose positive button opens the app's settings page and returns true; else false.
     */
    public static boolean showDeniedDialog(Object host, String rationale, int positiveButton, int negativeButton,
                                           DialogInterface.OnClickListener onNegative, List<String> deniedPerms) {
        // At most one dialog opens: at the first permission for which shouldShowRationale is
        // false. An empty list, or one where every permission still advises a rationale, returns
        // false and shows nothing.
        for (String perm : deniedPerms) {
            if (!PermissionUtils.shouldShowRationale(host, perm)) {
                // The fixed code lets the host recognise the return from settings in
                // onActivityResult.
                openSettingsDialog(host, rationale, positiveButton, negativeButton, onNegative, SETTINGS_REQUEST_CODE);
                return true;
            }
        }
        return false;
    }

    /**
     * Alias of showDeniedDialog, as is showRationaleDialog.
     */
    public static boolean showSettingsDialog(Object host, String rationale, int positiveButton, int negativeButton,
                                             DialogInterface.OnClickListener onNegative, List<String> deniedPerms) {
        return showDeniedDialog(host, rationale, positiveButton, negativeButton, onNegative, deniedPerms);
    }

    public static boolean showRationaleDialog(Object host, String rationale, int positiveButton, int negativeButton,
                                              DialogInterface.OnClickListener onNegative, List<String> deniedPerms) {
        return showDeniedDialog(host, rationale, positiveButton, negativeButton, onNegative, deniedPerms);
    }

    /** The settings dialog with its message from a string resource. */
    public static void showPermissionDialog(Object host, int rationale, int positiveButton, int negativeButton,
                                            DialogInterface.OnClickListener onNegative, int requestCode) {
        // Unlike showDeniedDialog, this opens the dialog unconditionally, with the caller's
        // request code.
        Activity activity = PermissionUtils.getActivity2(host);
        if (activity == null) return;
        openSettingsDialog(host, activity.getString(rationale), positiveButton, negativeButton, onNegative, requestCode);
    }

    private static void openSettingsDialog(Object host, String rationale, int positiveButton, int negativeButton,
                                           DialogInterface.OnClickListener onNegative, int requestCode) {
        Activity activity = PermissionUtils.getActivity2(host);
        if (activity == null) return;
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    // A "package" URI with this app's package name opens its own details page in
                    // the system settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    // As in ask(), a fragment host starts settings itself, so the result comes
                    // back to the fragment.
                    if (host instanceof Fragment) {
                        ((Fragment) host).startActivityForResult(intent, requestCode);
                    } else {
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(negativeButton, onNegative)
                .show();
    }
}
