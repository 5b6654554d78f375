package app.account;

/**
 * The registration screen as its presenter drives it.
 */
public interface AccountView extends LoginView {
    void showError(String message);

    void showMessage(String message);

    void showAlert(String message);

    void showFailure(String message);

    void showProgress();
}
