package app.account;

/**
 * Sends a registration (or a password reset) for an account and password.
 */
public interface RegisterSubmitter {
    void submitRegistration(String account, String password, boolean isEmail);
}
