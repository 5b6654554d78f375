package app.account;

/**
 * Values of the app's list screens.
 */
public enum ListMode {
    List
}
