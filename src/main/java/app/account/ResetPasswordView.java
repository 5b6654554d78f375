package app.account;

/**
 * The password login screen as its presenter drives it.
 */
public interface ResetPasswordView extends LoginView {
    void showLoading();

    void showEmptyPasswordError();

    void showMaxAttemptsError();

    void showError(String message);

    void showMessage(String message);

    void showResetResult(boolean resetRequested, boolean pending);
}
