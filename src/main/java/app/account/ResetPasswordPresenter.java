/*
 * Presenter for login and password reset that starts API requests and shows their results on a
 * ResetPasswordView. login and resetPassword each show loading, set resetRequested, and subscribe
 * a result subscriber that later reads the presenter's flags and view. The shop id sent is 1388
 * when the session has member info and -1 otherwise. onAttemptFailed picks between a max-attempts
 * error and the server message.
 */
package app.account;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class ResetPasswordPresenter implements ResetPasswordContract {
    private final String tag = "ResetPassword";

    AccountNavigator helper;
    ResetPasswordView view;
    /**
     * false after login and true after resetPassword; LoginResultSubscriber passes it to
     * showResetResult.
     */
    boolean resetRequested;
    boolean pending;
    private Context context;

    /**
     * Reached at 5 failures: a count of 4 shows the server message, 5 or more shows the
     * max-attempts error.
     */
    private final int maxAttempts = 5;

    public ResetPasswordPresenter(FragmentActivity activity, ResetPasswordViewImpl resetPasswordView) {
        context = activity;
        view = resetPasswordView;
        helper = new AccountNavigator(activity, resetPasswordView);
    }

    /**
     * A null or blank password stops before any request, so no subscriber runs and loading is
     * hidden here.
     */
    @Override
    public final void login(String account, String password) {
        view.showLoading();
        resetRequested = false;
        if (password == null || "".equals(password.trim())) {
            view.hideLoading();
            view.showEmptyPasswordError();
            return;
        } else {
            // The shop id and token are both read from the same session member info and are only
            // set when it exists.
            int shopId = -1;
            if (SessionManager.getInstance().memberInfo != null) {
                shopId = 1388;
            }
            SessionManager sessionManager = SessionManager.getInstance();
            String token = null;
            if (sessionManager.memberInfo != null) {
                token = sessionManager.memberInfo.getToken();
            }
            // The subscription is not kept, so it runs until the request ends.
            TorlaNixApiClient.loginTorlaNixMember(account, password, shopId, "AndroidApp", "Mobile", token).subscribe(new LoginResultSubscriber(this));
            return;
        }
    }

    @Override
    public final void resetPassword(String account) {
        view.showLoading();
        // Set before the request so the result subscriber can tell a reset from a login.
        resetRequested = true;
        TorlaNixApiClient.resetPassword(account, SessionManager.getInstance().memberInfo != null ? 1388 : -1)
                .subscribe(new ResetPasswordSubscriber(this));
    }

    /**
     * Also hides loading, since the failure ends the request.
     */
    @Override
    public final void onAttemptFailed(int attempts, String message) {
        view.hideLoading();
        if (attempts >= maxAttempts) {
            view.showMaxAttemptsError();
        } else {
            view.showError(message);
        }
    }
}
