/*
 * Builds an about dialog whose body is a padded TextView with the app's name and version name; the
 * caller sets viewId, callback and cancelable before show. build returns the same object, so
 * fields set before or after it both count.
 */
package app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

/**
 * The about dialog: the app's name and version in a view with the given id, and a confirm
 * button that runs the callback.
 */
public final class DialogBuilder {
    public int viewId;
    public ConfirmCallback callback;
    public boolean cancelable;

    public static DialogBuilder newInstance() {
        return new DialogBuilder();
    }

    public DialogBuilder build() {
        return this;
    }

    public AlertDialog show(Activity activity) {
        TextView view = new TextView(activity);
        view.setId(viewId);
        view.setPadding(48, 32, 48, 0);
        // If the package manager cannot find this package, the text falls back to the app name
        // alone.
        try {
            view.setText(activity.getString(R.string.app_name) + " " + activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            view.setText(R.string.app_name);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, callback)
                .setCancelable(cancelable)
                .create();
        // cancelable also governs taps outside the dialog, so false keeps it open until the
        // confirm button is pressed.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }
}
