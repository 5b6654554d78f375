/*
 * Keeps at most one progress dialog for an activity: showLoading replaces any open dialog with a
 * new "please wait" one, and hideLoading dismisses it and forgets it.
 */
package app.account;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The login screen's view: its loading dialog.
 */
public class LoginViewImpl implements LoginView {
    protected final Activity activity;
    ProgressDialog loading;

    public LoginViewImpl(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        // An open dialog is dismissed first, so repeated calls never stack two.
        hideLoading();
        loading = ProgressDialog.show(activity, null, activity.getString(R.string.please_wait));
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
