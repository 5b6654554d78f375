package app.account;

/**
 * Something that hands out the app's preferences.
 */
public interface AppPreferencesOwner {
    AppPreferences getPreferences();
}
