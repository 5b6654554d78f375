package app.account;

/**
 * State shared by the settings screens.
 */
public final class SettingsState {
    private static final SettingsState INSTANCE = new SettingsState();
    /** Set when the user confirmed the debug dialog. */
    public boolean dataChanged;

    public static SettingsState getInstance() {
        return INSTANCE;
    }
}
