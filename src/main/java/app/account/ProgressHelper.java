/*
 * Keeps at most one loading dialog in a static field: show dismisses any earlier dialog before
 * opening the new one.
 */
package app.account;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading dialog of a screen.
 */
public final class ProgressHelper {
    static ProgressDialog dialog;

    public static void show(String message, Activity activity) {
        dismiss();
        dialog = ProgressDialog.show(activity, null, message);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
