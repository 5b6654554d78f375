package app.account;

import android.support.v4.app.FragmentActivity;

/**
 * Moves an account screen on once its step is done: to the login screen, closing the screen.
 */
public final class AccountNavigator {
    private final FragmentActivity activity;
    private final LoginView view;

    public AccountNavigator(FragmentActivity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
    }

    public void navigate(AccountAction action) {
        view.hideLoading();
        activity.startActivity(LoginActivity.intent(activity).putExtra("com.torlanix.extra.accountAction", action.name()));
        activity.finish();
    }
}
