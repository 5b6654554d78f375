package app.account;

/**
 * Return codes of the shop's API.
 */
public enum ApiReturnCode {
    API0001
}
