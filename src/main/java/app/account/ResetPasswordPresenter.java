package app.account;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Handles both a login and a reset request. resetRequested records which one ran last so the
 * result handler can tell them apart.
 */
public final class ResetPasswordPresenter implements ResetPasswordContract {
    private final String tag = "ResetPassword";

    AccountNavigator helper;
    ResetPasswordView view;
    boolean resetRequested;
    boolean pending;
    private Context context;

    private final int maxAttempts = 5;

    public ResetPasswordPresenter(FragmentActivity fragmentactivity, ResetPasswordViewImpl resetpasswordviewimpl) {
        context = fragmentactivity;
        view = resetpasswordviewimpl;
        helper = new AccountNavigator(fragmentactivity, resetpasswordviewimpl);
    }

    @Override
    public final void login(String s, String s1) {
        view.showLoading();
        resetRequested = false;
        // A null, empty or whitespace-only password is rejected locally without sending a request.
        if (s1 == null || "".equals(s1.trim())) {
            view.hideLoading();
            view.showEmptyPasswordError();
            return;
        } else {
            // Sends -1 for a guest and 1388 for a signed-in member. resetPassword uses the same
            // rule.
            int i = -1;
            if (SessionManager.getInstance().memberInfo != null) {
                i = 1388;
            }
            SessionManager sessionmanager = SessionManager.getInstance();
            // The token stays null for a guest.
            String s2 = null;
            if (sessionmanager.memberInfo != null) {
                s2 = sessionmanager.memberInfo.getToken();
            }
            TorlaNixApiClient.loginTorlaNixMember(s, s1, i, "AndroidApp", "Mobile", s2).subscribe(new LoginResultSubscriber(this));
            return;
        }
    }

    @Override
    public final void resetPassword(String s) {
        view.showLoading();
        resetRequested = true;
        TorlaNixApiClient.resetPassword(s, SessionManager.getInstance().memberInfo != null ? 1388 : -1)
                .subscribe(new ResetPasswordSubscriber(this));
    }

    @Override
    public final void onAttemptFailed(int i, String s) {
        view.hideLoading();
        // Counts of maxAttempts (5) or more show the limit error instead of the server message.
        if (i >= maxAttempts) {
            view.showMaxAttemptsError();
        } else {
            view.showError(s);
        }
    }
}
