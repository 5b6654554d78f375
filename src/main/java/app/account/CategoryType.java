package app.account;

/**
 * Values of the app's list screens.
 */
public enum CategoryType {
    Shop
}
