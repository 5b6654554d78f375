package app.account;

/**
 * Values of the app's list screens.
 */
public enum InfoModuleType {
    Article
}
