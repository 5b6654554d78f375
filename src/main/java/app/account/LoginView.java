package app.account;

/**
 * A screen of the account flow: it can take its loading indicator down.
 */
public interface LoginView {
    void hideLoading();
}
