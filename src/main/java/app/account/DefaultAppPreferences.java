package app.account;

/**
 * The preferences that {@link ShopApplication} hands out.
 */
public class DefaultAppPreferences implements AppPreferences {
}
