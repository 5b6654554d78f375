/*
 * Shows loading and alert dialogs on whichever activity LifecycleRegistrar reports as current, and
 * does nothing when there is none. At most one loading dialog is tracked at a time.
 */
package app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * Dialogs shown on the activity in front (see {@link LifecycleRegistrar}).
 */
public final class DialogHelper {
    static Dialog currentDialog;
    static ProgressDialog loading;

    public static void showLoading(String message) {
        // Closes any earlier loading dialog first, so only one stays open and the field never
        // loses track of one.
        hideLoading();
        Activity activity = LifecycleRegistrar.current();
        if (activity != null) {
            loading = ProgressDialog.show(activity, null, message);
        }
    }

    public static void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public static void showAlert(String title, String message, String button) {
        Activity activity = LifecycleRegistrar.current();
        if (activity != null) {
            setCurrentDialog(new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(button, null).show());
        }
    }

    public static void showDialog(String title, String message) {
        // The button label is the platform's OK string, and the button only closes the dialog.
        showAlert(title, message, ShopApplication.getInstance().getString(android.R.string.ok));
    }

    public static void setCurrentDialog(Dialog dialog) {
        currentDialog = dialog;
    }
}
