package app.account;

/**
 * Account steps that move on to the next screen.
 */
public enum AccountAction {
    TorlaNixRegist, TorlaNixReset
}
