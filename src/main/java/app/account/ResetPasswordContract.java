package app.account;

/**
 * What the password login screen asks of its presenter.
 */
public interface ResetPasswordContract {
    void login(String account, String password);

    void resetPassword(String account);

    void onAttemptFailed(int attempts, String message);
}
