package app.account;

/**
 * The app's preferences, as handed out by an {@link AppPreferencesOwner}.
 */
public interface AppPreferences {
}
