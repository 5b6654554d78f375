/*
 * Shows the empty-password, max-attempts and server errors and the reset result in a single status
 * TextView, so each call replaces the text before it; showMessage alone goes to a toast.
 */
package app.account;

import android.app.Activity;
import android.widget.TextView;

/**
 * The login screen's password form: errors and results in its status line, messages as toasts.
 */
public class ResetPasswordViewImpl extends LoginViewImpl implements ResetPasswordView {
    private final TextView status;

    public ResetPasswordViewImpl(Activity activity) {
        super(activity);
        // The activity's layout must contain login_status, since the view is looked up once, here.
        status = activity.findViewById(R.id.login_status);
    }

    @Override
    public void showEmptyPasswordError() {
        status.setText(R.string.login_password_empty);
    }

    @Override
    public void showMaxAttemptsError() {
        status.setText(R.string.login_max_attempts);
    }

    @Override
    public void showError(String message) {
        status.setText(message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(activity, message);
    }

    @Override
    public void showResetResult(boolean resetRequested, boolean pending) {
        // A true resetRequested shows the reset-sent text, and false shows the login-success text.
        status.setText(resetRequested ? R.string.reset_password_sent : R.string.login_success);
    }
}
