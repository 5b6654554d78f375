/*
 * The version row's action. When the parent activity is set, it builds a cancelable dialog with
 * the aboutsite view id and a ConfirmCallback, and shows it on that activity.
 */
package app.account;

import android.support.v7.app.AppCompatActivity;

final class ShowDialogRunnable implements Runnable {
    private SettingsFragment fragment;

    ShowDialogRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppCompatActivity activity = this.fragment.parentActivity;
        if (activity != null) {
            DialogBuilder builder = DialogBuilder.newInstance();
            builder.viewId = R.id.aboutsite;
            builder.callback = new ConfirmCallback();
            builder.cancelable = true;
            builder.build().show(activity);
        }
    }
}
